/*
 * Shows a single-choice font picker and preselects the index saved under "integer_font_prefs",
 * where -1 means none. FontSelectListener records each tap in selectedIndex, and Ok passes the
 * return-value array to FontConfirmListener, so that array must line up position by position with
 * the display array. Cancel closes the dialog and changes nothing.
 */
package lorvatra.com.baibolysyfihirana.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;

import lorvatra.com.baibolysyfihirana.R;

public class FontDialog extends DialogFragment {

	/**
	 * Stays -1 until the user taps an item, so pressing Ok without a tap saves nothing, even when
	 * a saved font is shown as selected.
	 */
	int selectedIndex = -1;
	private int savedFont = -1;
	private Resources resource;
	

	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
		resource= getResources();
		String[] listPoliceDisplay = resource.getStringArray(R.array.listPoliceDisplay);
		String[] listPoliceReturnValue = resource.getStringArray(R.array.listPoliceReturnValue); 
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        savedFont = prefs.getInt("integer_font_prefs", -1);	
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Changer la Police");
        builder.setSingleChoiceItems(listPoliceDisplay, savedFont, new FontSelectListener(this));
        builder.setNegativeButton("Annuler", null);
        builder.setPositiveButton("Ok", new FontConfirmListener(this,listPoliceReturnValue));
        return builder.create();
    }
}
