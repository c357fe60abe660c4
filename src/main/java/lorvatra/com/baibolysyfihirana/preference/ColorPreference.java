package lorvatra.com.baibolysyfihirana.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;

import yuku.ambilwarna.a_2;
import yuku.ambilwarna.i;

/**
 * Opens the colour picker on the saved colour and saves the colour picked with Ok.
 */
public class ColorPreference extends Preference implements i {

    // Set from android:defaultValue while the super constructor runs, so it has no initializer.
    private int defaultColor;

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        defaultColor = Color.parseColor(a.getString(index));
        return defaultColor;
    }

    @Override
    protected void onClick() {
        new a_2(getContext(), getPersistedInt(defaultColor), false, this).d();
    }

    @Override
    public void a(a_2 dialog) {
    }

    @Override
    public void a(a_2 dialog, int color) {
        persistInt(color);
    }
}
