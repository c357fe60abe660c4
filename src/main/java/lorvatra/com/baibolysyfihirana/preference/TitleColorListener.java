/*
 * On click, stores opaque black under title_text_color_key and opaque white under
 * background_color_key in the default SharedPreferences.
 */
package lorvatra.com.baibolysyfihirana.preference;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

@SuppressWarnings("deprecation")
class TitleColorListener implements Preference.OnPreferenceClickListener {

    final PreferenceFragment fragment;

    TitleColorListener(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
        editor.putInt("title_text_color_key", 0xFF000000);
        editor.putInt("background_color_key", 0xFFFFFFFF);
        // commit writes to storage before returning, and true tells the preference the click was
        // handled.
        editor.commit();
        return true;
    }
}
