/*
 * Loads the settings from R.xml.preference and attaches click listeners to the preferences keyed
 * init_color_prefs and init_text_size_prefs; both keys must exist in that XML, or findPreference
 * returns null and the call fails.
 */
package lorvatra.com.baibolysyfihirana.preference;

import android.os.Bundle;

import lorvatra.com.baibolysyfihirana.R;

@SuppressWarnings("deprecation")
public class PreferenceFragment extends android.preference.PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preference);

        findPreference("init_color_prefs").setOnPreferenceClickListener(new TitleColorListener(this));
        findPreference("init_text_size_prefs").setOnPreferenceClickListener(new TextSizeListener(this));
    }

}
