/*
 * Builds a settings fragment with the deprecated preference API from the baiboly_preference XML,
 * and makes the baiboly_init_color_prefs entry reset colours through ResetColorsListener when
 * clicked.
 */
package lorvatra.com.baibolysyfihirana.preference;

import android.os.Bundle;

import lorvatra.com.baibolysyfihirana.R;

@SuppressWarnings("deprecation")
public class BaibolyPreference extends android.preference.PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.baiboly_preference);

        findPreference("baiboly_init_color_prefs").setOnPreferenceClickListener(new ResetColorsListener(this));
    }

}
