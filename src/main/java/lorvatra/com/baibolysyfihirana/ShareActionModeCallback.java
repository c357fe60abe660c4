/*
 * Action mode callback for sharing a verse. It inflates the contextual menu, and a click on any
 * item checks that the Facebook app is installed. If it is, it passes the book, chapter, verse
 * number and text to FacebookActivity and finishes the current activity. If the app is missing, it
 * only shows a toast and returns false.
 */
package lorvatra.com.baibolysyfihirana;

import android.content.Intent;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

class ShareActionModeCallback implements ActionMode.Callback {
	final BaibolyActivity activity;
	ShareActionModeCallback(BaibolyActivity activity,
			String boky, int toko, int andininy, String content) {
		this.activity = activity;
		this.book = boky;
		this.chapter = toko;
		this.verse = andininy;
		this.content = content;
		
	}



	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		boolean state = true;
		// This waiting toast appears on every click, before the install check.
		Toast.makeText(activity, "Miandrasa kely...", Toast.LENGTH_LONG).show();
		if (!activity.isAppInstalled("com.facebook.katana")) {
			Toast.makeText(activity, "Mila Facebook App vo mandeha ny options partage facebook",
					Toast.LENGTH_LONG).show();
			state = false;
			return state;
		}else{
		// The four extra keys are the ones FacebookActivity must read to rebuild the shared verse.
		Intent intent = new Intent(activity, FacebookActivity.class);
		intent.putExtra("sampledev.example.baibolysyfihirana.FacebookActivity.boky", book);
		intent.putExtra("sampledev.example.baibolysyfihirana.FacebookActivity.toko", chapter);
		intent.putExtra("sampledev.example.baibolysyfihirana.FacebookActivity.andininy", verse);
		intent.putExtra("sampledev.example.baibolysyfihirana.FacebookActivity.content", content);
		activity.startActivity(intent);
		state = true;
		activity.finish();
		}
		return state;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.getMenuInflater().inflate(R.menu.menu_contextual, menu);
		return true;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {

	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returning false tells the framework the menu was left unchanged.
		return false;
	}

	/**
	 * Captured at construction, so the share carries the verse chosen when the mode started, not
	 * any later selection.
	 */
	private final int chapter;
	private final int verse;
	private final String book;
	private final String content;

}
