/*
 * Copies the tapped position into the owning FontDialog's selectedIndex, where the Ok handler
 * reads it.
 */
package lorvatra.com.baibolysyfihirana.dialog;

import android.content.DialogInterface;

class FontSelectListener implements DialogInterface.OnClickListener {
	 final FontDialog dialog; 
	 FontSelectListener(FontDialog fontdialog){dialog = fontdialog;}
	 public void onClick(DialogInterface dialoginterface, int i) { 
	 dialog.selectedIndex = i; 
	  } }
