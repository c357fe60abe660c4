/*
 * A LinearLayout that is Checkable: setChecked stores the flag and paints the background with
 * either the checked colour or the transparent default. toggle does nothing, so the state changes
 * only through setChecked.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.LinearLayout;

import lorvatra.com.baibolysyfihirana.R;

public class CustomLinearLayout extends LinearLayout implements Checkable {

    private boolean checked = false;
    private Resources resources = null;
    int defaultColor = 0;
    int checkedColor = 0;

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        resources = getResources();
        // Both colours are resolved once here, and setChecked reuses them rather than reading
        // resources on each call.
        defaultColor = resources.getColor(R.color.transparent);
        checkedColor = resources.getColor(R.color.bg_actionbar_narrow_checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked){
            setBackgroundColor(checkedColor);
        }else {
            setBackgroundColor(defaultColor);
        }
    }

    @Override
    public void toggle() {}
}
