/*
 * Turns a tapped row into a 1-based number for the host DialogActivity, so position 0 becomes 1. A
 * null book reports a chapter and any other value reports a verse, and both then dismiss the
 * dialog. The host must be a DialogActivity, or the cast throws.
 */
package lorvatra.com.baibolysyfihirana.dialog;

import android.view.View;
import android.widget.AdapterView;

import lorvatra.com.baibolysyfihirana.DialogActivity;

class VerseItemClickListener implements AdapterView.OnItemClickListener{
	final VerseListDialog owner;
	private final String book;
	
	VerseItemClickListener(VerseListDialog owner,String book){
		this.owner=owner;this.book = book;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		if(book==null){
			((DialogActivity) owner.getActivity()).onChapterSelected(position + 1);
			owner.dialog.dismiss();
		}else{
			((DialogActivity) owner.getActivity()).onVerseSelected(position + 1);
			owner.dialog.dismiss();
		}
	}
	
}
