/*
 * Touch listener that dismisses the list screen's popup window when a touch lands outside it,
 * consuming that event, and returns false for all other touches.
 */
package lorvatra.com.baibolysyfihirana;

import android.view.MotionEvent;
import android.view.View;

class DismissOnTouchListener implements View.OnTouchListener {
	final BaibolySyFihiranaListActivity activity;

	DismissOnTouchListener(BaibolySyFihiranaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			activity.popupWindow.dismiss();
			return true;
		}
		return false;
	}

}
