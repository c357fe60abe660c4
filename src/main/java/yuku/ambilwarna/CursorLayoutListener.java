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
        // Runs once after layout. The alpha cursor and overlay are placed only when alpha is
        // enabled.
        a.a();
        if (a.o) {
            a.c();
        }
        a.b();
        if (a.o) {
            a.j();
        }
        // Removed after the first run, so later layouts never move the cursors.
        b.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
