/*
 * An ImageButton whose checked flag is mirrored into the activated view state, so activated-state
 * drawables show it. toggle leaves the state unchanged.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

public class ImageButton extends android.widget.ImageButton implements Checkable {

    private boolean checked = false;
    private boolean flagged = false;

    public ImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        setActivated(checked);
    }

    @Override
    public void toggle() {
    }}
