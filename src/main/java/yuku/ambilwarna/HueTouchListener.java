/*
 * Maps a vertical touch on c to a hue and stores it, then updates d's hue, the cursor, the h
 * swatch and the alpha gradient. Other actions return false.
 */
package yuku.ambilwarna;

import android.view.MotionEvent;
import android.view.View;

class HueTouchListener implements View.OnTouchListener {
    final AmbilWarnaDialog a;

    HueTouchListener(AmbilWarnaDialog dialog) {
        this.a = dialog;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE ||
                event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY();
            if (y < 0.f) {
                y = 0.f;
            }
            if (y > a.c.getMeasuredHeight()) {
                y = a.c.getMeasuredHeight() - 0.001f;
            }
            // The top gives 360 and the bottom 0: height 200 and y 50 give 270. A top touch's 360
            // wraps to 0, which is the same hue.
            float hue = 360.f - 360.f / a.c.getMeasuredHeight() * y;
            if (hue == 360.f) {
                hue = 0.f;
            }
            a.setHue(hue);
            a.d.setHue(a.getHue());
            a.moveCursor();
            a.h.setBackgroundColor(a.getColor());
            a.updateAlphaView();
            return true;
        }
        return false;
    }
}
