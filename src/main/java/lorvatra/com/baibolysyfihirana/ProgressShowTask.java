/*
 * Shows the list screen's progress view; it reaches the UI thread through runOnUiThread in
 * onLoadStarted.
 */
package lorvatra.com.baibolysyfihirana;

import android.view.View;

class ProgressShowTask implements Runnable {
	final BaibolySyFihiranaListActivity activity;

	ProgressShowTask(BaibolySyFihiranaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.progress.setVisibility(View.VISIBLE);
	}

}
