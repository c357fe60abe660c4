/*
 * Screen whose whole content is the preference layout; it adds no behaviour beyond setting that
 * view.
 */
package lorvatra.com.baibolysyfihirana;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class PreferenceActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preference);
	}

}
