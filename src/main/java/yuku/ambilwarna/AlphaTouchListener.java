/*
 * Converts a vertical touch on the dialog's k_2 view into an alpha value, then moves the alpha
 * cursor and repaints h with the new colour. Other actions return false so they are passed on.
 */
package yuku.ambilwarna;

import android.view.MotionEvent;
import android.view.View;

class AlphaTouchListener implements View.OnTouchListener {
    final AmbilWarnaDialog a;

    AlphaTouchListener(AmbilWarnaDialog dialog) {
        this.a = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            // y is clamped to the range [0, height) so the alpha stays within 0..255.
            float y = event.getY();
            if (y < 0.f) {
                y = 0.f;
            }
            if (y > a.k_2.getMeasuredHeight()) {
                y = a.k_2.getMeasuredHeight() - 0.001f;
            }
            // The top gives 255 and the bottom gives close to 0: height 200 and y 100 give
            // round(255 - 127.5) = 128.
            final int alpha = Math.round(255.f - ((255.f / a.k_2.getMeasuredHeight()) * y));
            a.setAlpha(alpha);
            a.moveAlphaCursor();
            // Pairs the new alpha with the current RGB, giving the same value getColor() now returns.
            final int color = alpha << 24 | (a.getColor() & 0x00ffffff);
            a.h.setBackgroundColor(color);
            return true;
        }
        return false;
    }
}
