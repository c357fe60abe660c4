/*
 * Text watcher that reruns the list search after each edit. In hymn mode it filters the hymn list
 * of the current type by the field text; otherwise it searches the books by the lowercased text.
 * It reads shared static state on the list activity to choose the mode and the target list.
 */
package lorvatra.com.baibolysyfihirana;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final BaibolySyFihiranaListActivity activity;

	SearchTextWatcher(BaibolySyFihiranaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (BaibolySyFihiranaListActivity.isHymnSearch) {

			BaibolySyFihiranaListActivity.hymnList.loadListFiltered(BaibolySyFihiranaListActivity.fihiranaType, activity.searchField.getText().toString());
		} else {
			// Only the book search lowercases the query; the hymn filter gets the text exactly as
			// typed.
			String query = activity.searchField.getText().toString().toLowerCase();
			BaibolySyFihiranaListActivity.bookList.searchBook(query);
		}
	}

}
