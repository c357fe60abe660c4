/*
 * Progress screen shown as a wrap-content window that, after a fixed delay, lets OpenListTask open
 * the list screen and close this one.
 */
package lorvatra.com.baibolysyfihirana;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

public class ProgressDialogActivity extends FragmentActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress);
		getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		// The 3000 ms delay runs on this thread's looper.
		new Handler().postDelayed(new OpenListTask(this), 3000);
	}
	

}
