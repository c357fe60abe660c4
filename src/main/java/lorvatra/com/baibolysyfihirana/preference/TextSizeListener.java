/*
 * Resets textSizePrefs on click to the R.dimen.text dimension expressed in dp, committing
 * synchronously and returning true to mark the click handled.
 */
package lorvatra.com.baibolysyfihirana.preference;

import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

import lorvatra.com.baibolysyfihirana.R;

@SuppressWarnings("deprecation")
class TextSizeListener implements Preference.OnPreferenceClickListener {

    final PreferenceFragment fragment;

    TextSizeListener(PreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        final SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
        float textPix = fragment.getResources().getDimension(R.dimen.text);
        // getDimension returns pixels, and dividing by density gives dp, so 36 px at density 2.0
        // stores 18.
        float dp = textPix / fragment.getResources().getDisplayMetrics().density;
        editor.putFloat("textSizePrefs", dp);
        editor.commit();
        return true;
    }
}
