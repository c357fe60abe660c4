/*
 * Writes fixed values for the baiboly text, background and number colour keys into the default
 * SharedPreferences on click. They equal the fallbacks VerseView.onComplete reads, so a reset
 * gives the same colours as unset keys.
 */
package lorvatra.com.baibolysyfihirana.preference;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

class ResetColorsListener implements Preference.OnPreferenceClickListener {

    final BaibolyPreference preference;

    ResetColorsListener(BaibolyPreference preference) {
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Uses the fragment field, not the clicked Preference parameter of the same name, to reach
        // the Activity.
        final SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(this.preference.getActivity()).edit();
        editor.putInt("baiboly_text_color_key", 0xFF000000);
        editor.putInt("baiboly_background_color_key", 0xFFFFFFFF);
        editor.putInt("num_color_key", -10053172);
        editor.commit();
        return true;
    }
}
