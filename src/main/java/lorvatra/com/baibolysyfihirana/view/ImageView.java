/*
 * An ImageView that stores a checked flag and mirrors it through setActivated, so activated-state
 * drawables reflect it. toggle is a no-op.
 */
package lorvatra.com.baibolysyfihirana.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

public class ImageView extends android.widget.ImageView implements Checkable {

    private boolean checked = false;

    public ImageView(Context context, AttributeSet attrs) {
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
    }
}
