/*
 * Sets a new text size in sp on a HymnTextFragment's view and stores it in the shared static
 * field, which onPause later saves.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.util.TypedValue;

class TextSizeRunnable implements Runnable {
    final HymnTextFragment fragment;
    private final float size;
    TextSizeRunnable(HymnTextFragment hymnTextFragment, float size) {
        fragment = hymnTextFragment;
        this.size=size;
    }

    @Override
    public void run() {
        fragment.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        HymnTextFragment.textSize = size;
    }
}
