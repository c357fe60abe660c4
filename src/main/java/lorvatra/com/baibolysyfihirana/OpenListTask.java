/*
 * Runnable that starts the book and hymn list screen and then finishes the progress screen, which
 * removes it from the back stack.
 */
package lorvatra.com.baibolysyfihirana;

import android.content.Intent;

class OpenListTask implements Runnable {
	final ProgressDialogActivity activity;

	OpenListTask(ProgressDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity, BaibolySyFihiranaListActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}

}
