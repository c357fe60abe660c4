/*
 * Shows a numbered list of chapters or verses in a dialog. newInstance stores the book name and
 * the item count as arguments. onCreateDialog inflates the layout and finds the views, then
 * populateList builds the labels and attaches VerseItemClickListener. A null book lists chapters
 * as "Toko N", and any other book lists verses as "Andininy N". The arguments are read without a
 * null check, so the dialog has to be made through newInstance.
 */
package lorvatra.com.baibolysyfihirana.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.R;

public class VerseListDialog extends  DialogFragment {
	
	private ListView listView = null;
	private TextView titleView;
	private String[] verseLabels;
	private ArrayAdapter adapter;
	/**
	 * Package-visible so that VerseItemClickListener can dismiss it; it is set in onCreateDialog.
	 */
	Dialog dialog;
	private int startIndex = 0;
	
	/**
	 * The count becomes the number of rows, so 3 gives labels numbered 1 to 3, and a negative
	 * count makes the label array allocation throw NegativeArraySizeException.
	 */
	public static VerseListDialog newInstance(String boky, int tokoNaAndininy) {
		VerseListDialog v = new VerseListDialog();
		Bundle args = new Bundle();
		args.putString("com.example.baibolyapp.dialog.DialogTokoSyAndiniyList.boky",
				boky);
		args.putInt("com.example.baibolyapp.dialog.DialogTokoSyAndiniyList.tokoNaAndininy",
				tokoNaAndininy);

		v.setArguments(args);
		return v;
	}
	
	/**
	 * Label i reads i + 1, so a count of 3 with a null book gives "Toko 1", "Toko 2" and "Toko 3".
	 * The click listener gets the same bookName, so the list type and the callback it triggers
	 * stay in step.
	 */
	private void populateList(final ListView lv, final String bookName,
			int fromValue, int toValue) {
		if (bookName != null) {
			int tokoNaAndininy = getArguments()
					.getInt("com.example.baibolyapp.dialog.DialogTokoSyAndiniyList.tokoNaAndininy");
			verseLabels = new String[tokoNaAndininy];
			for (int i = 0; i < verseLabels.length; i++) {
				verseLabels[i] = "Andininy "
						+ (i + 1);
			}
			titleView.setText("Listry ny Andininy");
		} else {
			int tokoNaAndininy = getArguments()
					.getInt("com.example.baibolyapp.dialog.DialogTokoSyAndiniyList.tokoNaAndininy");
			verseLabels = new String[tokoNaAndininy];
			for (int i = 0; i < verseLabels.length; i++) {
				verseLabels[i] = "Toko " + (i + 1);
			}
			titleView.setText("Listry ny Toko");
		}
		lv.setOnItemClickListener(new VerseItemClickListener(this,bookName));
		adapter = new ArrayAdapter(getActivity(), R.layout.dialog_list_item, verseLabels);
		lv.setAdapter(adapter);
	}
	
	@Override 
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		String bookName = getArguments().getString("com.example.baibolyapp.dialog.DialogTokoSyAndiniyList.boky");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()); 
		View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_view, null);
		listView = (ListView) v.findViewById(R.id.dialog_list);
		listView.setDivider(new ColorDrawable(getActivity().getResources()
				.getColor(R.color.divider_custom_list_dialog)));
		listView.setDividerHeight(1);
		titleView = (TextView) v.findViewById(R.id.dialog_list_title);
		// Must run after titleView is found, because populateList sets the title text on it.
		populateList(listView, bookName, 0, 0);
		builder.setView(v);
		dialog = builder.create();
		return dialog;
	}
	
}
