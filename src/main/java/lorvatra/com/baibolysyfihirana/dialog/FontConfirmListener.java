package lorvatra.com.baibolysyfihirana.dialog;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import lorvatra.com.baibolysyfihirana.FihiranaActivity;

/**
 * Saves both the font value and its index, then has the activity restyle the hymn text. The host
 * must be a FihiranaActivity or the cast throws.
 */
class FontConfirmListener implements DialogInterface.OnClickListener { 
	 final FontDialog dialog; 
	 private final String[] fonts;
	 FontConfirmListener(FontDialog fontdialog,String[] s){dialog = fontdialog;fonts = s;}
	 public void onClick(DialogInterface dialoginterface, int i) { 
	  // Ok with no item tapped saves nothing, even when an earlier choice is shown checked.
	  if(dialog.selectedIndex != -1) { SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(dialog.getActivity()); 
	  SharedPreferences.Editor editor = prefs.edit(); 
	  editor.putString("font_prefs", fonts[dialog.selectedIndex]); 
	  editor.putInt("integer_font_prefs",dialog.selectedIndex);
	  editor.commit();
	  ((FihiranaActivity)dialog.getActivity()).resetHymnTextFragment();}}}
