package lorvatra.com.baibolysyfihirana.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens the colour picker on the saved colour and saves the colour picked with Ok.
 */
public class ColorPreference extends Preference implements AmbilWarnaDialog.OnAmbilWarnaListener {

    // Set from android:defaultValue while the super constructor runs, so it has no initializer.
    private int defaultColor;

    public ColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // The default must be a colour string that Color.parseColor accepts, such as "#ff0000".
        // Any other value throws IllegalArgumentException.
        defaultColor = Color.parseColor(a.getString(index));
        return defaultColor;
    }

    @Override
    protected void onClick() {
        // Opens on the saved colour, or on the default when nothing is saved. Alpha is off, so the
        // picked colour is opaque.
        new AmbilWarnaDialog(getContext(), getPersistedInt(defaultColor), false, this).show();
    }

    /**
     * Cancel keeps the saved colour.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Saves directly, without consulting a change listener first.
        persistInt(color);
    }
}
