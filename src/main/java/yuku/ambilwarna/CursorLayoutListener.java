/*
 * Once the dialog view is first laid out, places the hue cursor, the target and, with alpha
 * enabled, the alpha cursor and gradient. It then unregisters itself so it runs only once.
 */
package yuku.ambilwarna;

import android.view.View;
import android.view.ViewTreeObserver;

class CursorLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AmbilWarnaDialog a;
    private final View b;

    CursorLayoutListener(AmbilWarnaDialog dialog, View view) {
        this.a = dialog;
        this.b = view;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
        a.moveCursor();
        if (a.supportsAlpha) {
            a.moveAlphaCursor();
        }
        a.moveTarget();
        if (a.supportsAlpha) {
            a.updateAlphaView();
        }
        b.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
