package yuku.ambilwarna;

import android.view.MotionEvent;
import android.view.View;

/**
 * Maps a touch on the square to saturation and value, both in [0, 1].
 */
class SatValTouchListener implements View.OnTouchListener {
    final AmbilWarnaDialog a;

    SatValTouchListener(AmbilWarnaDialog dialog) {
        this.a = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Clamps x and y into [0, width) and [0, height), as the strips clamp y.
            if (x < 0.f) {
                x = 0.f;
            }
            if (x > a.d.getMeasuredWidth()) {
                x = a.d.getMeasuredWidth() - 0.001f;
            }
            if (y < 0.f) {
                y = 0.f;
            }
            if (y > a.d.getMeasuredHeight()) {
                y = a.d.getMeasuredHeight() - 0.001f;
            }
            // Saturation grows from left to right, and value from the bottom to the top.
            a.setSat(1.f / a.d.getMeasuredWidth() * x);
            a.setVal(1.f - (1.f / a.d.getMeasuredHeight() * y));
            a.moveTarget();
            // Hue and alpha stay as they were. Only saturation and value change here.
            a.h.setBackgroundColor(a.getColor());
            a.updateAlphaView();
            return true;
        }
        return false;
    }
}
