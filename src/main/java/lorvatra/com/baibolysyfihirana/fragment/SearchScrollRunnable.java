/*
 * Selects the row of BibleBooksFragment's last search match, and runs only after searchBook has
 * found an index other than -1.
 */
package lorvatra.com.baibolysyfihirana.fragment;

class SearchScrollRunnable implements Runnable {
    final BibleBooksFragment fragment;

    SearchScrollRunnable(BibleBooksFragment booksFragment) {
        fragment = booksFragment;
    }

    @Override
    public void run() {
        fragment.listView.setSelection(fragment.selectedIndex);
    }
}
