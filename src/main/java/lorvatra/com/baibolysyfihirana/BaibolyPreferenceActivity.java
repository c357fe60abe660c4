/*
 * Hosts the BaibolyPreference fragment as the whole window content, added only on first creation
 * because a recreated activity gets it back from the fragment manager.
 */
package lorvatra.com.baibolysyfihirana;

import android.app.Activity;
import android.os.Bundle;

import lorvatra.com.baibolysyfihirana.preference.BaibolyPreference;

/**
 * Shows the Bible settings.
 */
public class BaibolyPreferenceActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction().replace(android.R.id.content, new BaibolyPreference()).commit();
		}
	}

}
