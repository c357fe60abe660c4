/*
 * Exercises the hymn and Bible settings screens and the bundled colour picker under Robolectric by
 * tapping preference rows and touching the picker's views. Helpers idle the main looper after each
 * step, so dialogs and preference writes are in place before they are read. Picked colours are
 * checked in SharedPreferences and in a hymn opened afterwards, and the reset rows are checked to
 * restore the stored defaults. The last test drives the picker alone to cover its cursor movement,
 * its alpha and its cancel paths.
 */
package lorvatra.com.baibolysyfihirana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import yuku.ambilwarna.AmbilWarnaDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Idles first so the list is populated, then builds the row view through the adapter and
	 * clicks it at that position, then idles so the dialog or preference write lands.
	 */
	private static void tapRow(android.app.Activity settings, int position) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView rows = (ListView) settings.findViewById(android.R.id.list);
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Sends one ACTION_DOWN at x and y given as fractions of the view's measured size; values
	 * outside 0..1, such as 2 or -1, place the touch beyond the view's edges.
	 */
	private static void touch(AlertDialog picker, int id, float x, float y) {
		View view = picker.findViewById(id);
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * view.getMeasuredWidth(), y * view.getMeasuredHeight(), 0));
	}

	private static void press(AlertDialog picker, int button) {
		picker.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Reads the picker's new-colour preview, the colour it would report on OK.
	 */
	private static int swatch(AlertDialog picker) {
		return ((ColorDrawable) picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_newColor).getBackground()).getColor();
	}

	@Test
	public void hymnSettingsPickColoursAndResetThemForTheNextHymn() throws Exception {
		FihiranaActivity hymn = AppRunner.openHymn(AppRunner.startApp(), 0);
		hymn.findViewById(R.id.option_setting).performClick();
		PreferenceActivity settings = AppRunner.follow(PreferenceActivity.class);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

		tapRow(settings, 0);
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// Hue at half height and saturation/brightness past the right and top edges: for example,
		// half height gives hue 180, cyan, at full saturation and brightness.
		touch(picker, yuku.ambilwarna.R.id.ambilwarna_viewHue, 0, 0.5f);
		touch(picker, yuku.ambilwarna.R.id.ambilwarna_viewSatBri, 2, -1);
		int picked = swatch(picker);
		// ORing in 0x000101 lets the green and blue low bits come out 0xFE or 0xFF after rounding
		// and still match cyan 0xFF00FFFF.
		assertEquals(0xFF00FFFF, picked | 0x000101);
		press(picker, AlertDialog.BUTTON_POSITIVE);
		assertEquals(picked, prefs.getInt("title_text_color_key", 0));

		// A hymn opened after the change, index 1, shows its lyrics in the picked colour, so the
		// setting is read when a hymn opens.
		TextView lyrics = (TextView) AppRunner.openHymn(AppRunner.startApp(), 1).findViewById(R.id.tvText2);
		assertEquals(picked, lyrics.getCurrentTextColor());

		// Text size is set to 40 first, so a reset that restores 18 is visible; tapping rows 2 and
		// 3 then brings title colour, background and size back to their defaults.
		prefs.edit().putFloat("textSizePrefs", 40f).commit();
		tapRow(settings, 2);
		tapRow(settings, 3);
		assertEquals(Color.BLACK, prefs.getInt("title_text_color_key", 0));
		assertEquals(Color.WHITE, prefs.getInt("background_color_key", 0));
		assertEquals(18f, prefs.getFloat("textSizePrefs", 0), 0.01f);
	}

	@Test
	public void bibleSettingsPickColourAndFontThenReset() throws Exception {
		BaibolyPreferenceActivity settings = Robolectric.buildActivity(BaibolyPreferenceActivity.class).setup().get();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

		tapRow(settings, 2);
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		// The old-colour swatch shows the stored default for num_color_key; reset must restore
		// this same value at the end.
		assertEquals(-10053172, ((ColorDrawable) picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_oldColor).getBackground()).getColor());
		// A touch below the saturation/brightness square gives zero brightness, so OK stores
		// black.
		touch(picker, yuku.ambilwarna.R.id.ambilwarna_viewSatBri, 0, 2);
		press(picker, AlertDialog.BUTTON_POSITIVE);
		assertEquals(Color.BLACK, prefs.getInt("num_color_key", 0));

		tapRow(settings, 3);
		ListView fonts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// Picking the second entry in the font list stores "DejaVuSansMono.ttf".
		fonts.performItemClick(fonts.getAdapter().getView(1, null, fonts), 1, 1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("DejaVuSansMono.ttf", prefs.getString("baiboly_font_prefs", null));

		// Setting the text to red first proves that the reset row writes black and does not just
		// leave the value alone.
		prefs.edit().putInt("baiboly_text_color_key", Color.RED).commit();
		tapRow(settings, 4);
		assertEquals(Color.BLACK, prefs.getInt("baiboly_text_color_key", 0));
		assertEquals(Color.WHITE, prefs.getInt("baiboly_background_color_key", 0));
		assertEquals(-10053172, prefs.getInt("num_color_key", 0));
	}

	@Test
	public void pickerMovesCursorsAndAlphaAndReportsCancelAndBack() {
		Context context = Robolectric.buildActivity(BaibolyPreferenceActivity.class).setup().get();
		final int[] result = { 0, 0 };
		// Starts from 0x80FF0000, half-transparent red, with the alpha slider on; the listener
		// counts cancels in result[0] and keeps the last OK colour in result[1].
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(context, 0x80FF0000, true, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
				result[0]++;
			}

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {
				result[1] = color;
			}
		});
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
		View target = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_target);
		int left = ((RelativeLayout.LayoutParams) target.getLayoutParams()).leftMargin;
		View alphaCursor = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_alphaCursor);
		int top = ((RelativeLayout.LayoutParams) alphaCursor.getLayoutParams()).topMargin;

		// A touch at half width moves the target cursor's left margin, and a touch past the bottom
		// of the alpha strip moves its cursor and sets alpha to 0.
		touch(picker, yuku.ambilwarna.R.id.ambilwarna_viewSatBri, 0.5f, 0);
		assertNotEquals(left, ((RelativeLayout.LayoutParams) target.getLayoutParams()).leftMargin);
		touch(picker, yuku.ambilwarna.R.id.ambilwarna_alphaCheckered, 0, 1.5f);
		assertNotEquals(top, ((RelativeLayout.LayoutParams) alphaCursor.getLayoutParams()).topMargin);
		assertEquals(0, Color.alpha(swatch(picker)));
		// Red hue at half saturation and full brightness gives about (255,128,128); alpha is
		// forced opaque before the RGB is compared.
		assertEquals(Color.rgb(255, 128, 128), swatch(picker) | 0xFF000000, 0x010101);

		// The negative button and a cancel after showing again each call onCancel, giving a count
		// of 2, while onOk never runs, so result[1] stays 0.
		press(picker, AlertDialog.BUTTON_NEGATIVE);
		dialog.show();
		picker.cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, result[0]);
		assertEquals(0, result[1]);
		assertFalse(picker.isShowing());
	}
}
