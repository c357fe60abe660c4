/*
 * Selects the row for the static verse number in a loaded chapter's list, so verse 1 maps to row
 * 0.
 */
package lorvatra.com.baibolysyfihirana.fragment;

class ListScrollRunnable implements Runnable {
    final BaibolyLoadTask loader;

    ListScrollRunnable(BaibolyLoadTask task) {
        loader = task;
    }

    @Override
    public void run() {
        loader.fragment.listView.setSelection(BibleChapterFragment.verse - 1);
    }
}
