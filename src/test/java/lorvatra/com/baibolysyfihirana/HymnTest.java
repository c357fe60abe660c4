/*
 * Robolectric tests of the hymn path: the popup that switches hymn books, search by number and
 * title, the hymn screen styled from the preferences and saving the last hymn, the options panel,
 * and the menu and Back keys. Hymns load in the background, so the tests wait until the list gets
 * a new adapter or the expected count. They rely on the sample data, which has three hymns in the
 * default book.
 */
package lorvatra.com.baibolysyfihirana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lorvatra.com.baibolysyfihirana.model.Fihirana;

@RunWith(RobolectricTestRunner.class)
public class HymnTest {

	private static String titleAt(ListView rows, int position) {
		// The adapter's items are Fihirana objects, so the cast reaches the title.
		return ((Fihirana) rows.getAdapter().getItem(position)).getTitle();
	}

	/**
	 * Each load sets a new adapter, so the search waits until the adapter object changes; a text
	 * that starts no load would end in a timeout.
	 */
	private static void search(final BaibolySyFihiranaListActivity list, String text) throws Exception {
		final Object before = AppRunner.hymnRows(list).getAdapter();
		list.searchField.setText(text);
		AppRunner.waitUntil(() -> AppRunner.hymnRows(list).getAdapter() != before);
	}

	@Test
	public void popupSwitchesHymnBookAndClosesOnOutsideTouch() throws Exception {
		final BaibolySyFihiranaListActivity list = AppRunner.startApp();
		list.findViewById(R.id.btn_boky).performClick();
		assertTrue(list.popupWindow.isShowing());

		ViewGroup books = (ViewGroup) list.popupWindow.getContentView();
		final Object before = AppRunner.hymnRows(list).getAdapter();
		// The second popup child is the TSANTA book.
		books.getChildAt(1).performClick();
		AppRunner.waitUntil(() -> AppRunner.hymnRows(list).getAdapter() != before);
		assertEquals("TSANTA", BaibolySyFihiranaListActivity.fihiranaType);
		assertEquals("Tsanta ho an'ny tanora", titleAt(AppRunner.hymnRows(list), 0));
		assertFalse(list.popupWindow.isShowing());

		list.findViewById(R.id.btn_boky).performClick();
		assertTrue(list.popupWindow.isShowing());
		long now = SystemClock.uptimeMillis();
		// An ACTION_OUTSIDE event at (-5, -5) on the popup's root reaches the touch interceptor,
		// which closes the popup.
		books.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, -5, -5, 0));
		assertFalse(list.popupWindow.isShowing());

		// Search then follows the chosen book, and so does a tapped hymn after the list resumes.
		search(list, "3");
		// With TSANTA chosen, searching for "3" finds "Feo iray ihany" in that book.
		assertEquals("Feo iray ihany", titleAt(AppRunner.hymnRows(list), 0));
		// A pause and resume of the list must keep the chosen book, so the hymn opened next
		// reports type TSANTA.
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("TSANTA", AppRunner.openHymn(list, 0).getType());
	}

	@Test
	public void searchFindsByNumberAndTitleAndEmptyListsAll() throws Exception {
		BaibolySyFihiranaListActivity list = AppRunner.startApp();
		search(list, "2");
		// A number matches one hymn, here hymn 2 "Fitiavana tsy miova".
		assertEquals(1, AppRunner.hymnRows(list).getCount());
		assertEquals("Fitiavana tsy miova", titleAt(AppRunner.hymnRows(list), 0));

		// Title search ignores case: "HARIVA" finds "Hariva milamina".
		search(list, "HARIVA");
		assertEquals(1, AppRunner.hymnRows(list).getCount());
		assertEquals("Hariva milamina", titleAt(AppRunner.hymnRows(list), 0));

		// A search with no match waits on the row count reaching 0.
		list.searchField.setText("Tsy hita");
		final ListView rows = AppRunner.hymnRows(list);
		AppRunner.waitUntil(() -> rows.getCount() == 0);

		search(list, "");
		// An empty search lists all three hymns again.
		assertEquals(3, AppRunner.hymnRows(list).getCount());
	}

	@Test
	public void hymnScreenShowsLyricsStyledFromPreferencesAndSavesLastHymn() throws Exception {
		BaibolySyFihiranaListActivity list = AppRunner.startApp();
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(list);
		// Stored before the hymn opens, so the screen picks them up when it is created.
		prefs.edit().putInt("title_text_color_key", Color.RED).putInt("background_color_key", Color.YELLOW)
				.putFloat("textSizePrefs", 25f).commit();

		FihiranaActivity hymn = AppRunner.openHymn(list, 1);
		TextView title = (TextView) hymn.getSupportActionBar().getCustomView().findViewById(R.id.tv_title);
		assertEquals("Fitiavana tsy miova", title.getText().toString());
		TextView lyrics = (TextView) hymn.findViewById(R.id.tvText2);
		assertTrue(lyrics.getText().toString().startsWith("Tsy miova ny fitiavanao"));
		assertEquals(Color.RED, lyrics.getCurrentTextColor());
		// The size is stored in sp, so 25 is multiplied by scaledDensity to compare with the size
		// in pixels.
		assertEquals(25f * hymn.getResources().getDisplayMetrics().scaledDensity, lyrics.getTextSize(), 0.01f);
		// The options panel is in container2 when the screen first shows.
		assertTrue(hymn.findViewById(R.id.container2).findViewById(R.id.option_page) != null);

		// Leaving the hymn saves it, with its size, for the list's header and the next hymn.
		prefs.edit().remove("textSizePrefs").commit();
		Robolectric.buildActivity(FihiranaActivity.class, hymn.getIntent()).setup().pause();
		assertEquals(18f, prefs.getFloat("textSizePrefs", 0f), 0.01f);
		BaibolySyFihiranaListActivity again = Robolectric.buildActivity(BaibolySyFihiranaListActivity.class).setup().get();
		// The new list header follows updateHeader: "Hira", the page, the title, then the
		// description on the next line.
		assertEquals("Hira 2: Fitiavana tsy miova\nFihirana fisaorana",
				((TextView) again.findViewById(R.id.hymn_header)).getText().toString());
	}

	@Test
	public void optionsGoToPageChangeSizeAndFont() throws Exception {
		FihiranaActivity hymn = AppRunner.openHymn(AppRunner.startApp(), 0);
		TextView lyrics = (TextView) hymn.findViewById(R.id.tvText2);

		hymn.findViewById(R.id.option_font).performClick();
		((SeekBar) hymn.findViewById(R.id.seekbar_font)).setProgress(60);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(30f * hymn.getResources().getDisplayMetrics().scaledDensity, lyrics.getTextSize(), 0.01f);
		assertEquals("30 sp", ((TextView) hymn.findViewById(R.id.tv_font)).getText().toString());
		assertEquals("fihirana 1", ((TextView) hymn.findViewById(R.id.tv_seekbar_page)).getText().toString());

		Typeface before = lyrics.getTypeface();
		hymn.findViewById(R.id.ll_font_prefs).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ((DialogFragment) hymn.getSupportFragmentManager()
				.findFragmentByTag("DialogFontPreference")).getDialog();
		ListView fonts = dialog.getListView();
		// Picking row 1 and confirming saves "DejaVuSansMono.ttf" and gives the lyrics a new
		// typeface.
		fonts.performItemClick(fonts.getAdapter().getView(1, null, fonts), 1, 1);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("DejaVuSansMono.ttf", PreferenceManager.getDefaultSharedPreferences(hymn).getString("font_prefs", null));
		assertNotSame(before, lyrics.getTypeface());

		hymn.findViewById(R.id.option_page).performClick();
		((SeekBar) hymn.findViewById(R.id.seekbar_page)).setProgress(3);
		hymn.findViewById(R.id.ll_go_to_page).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Tsy misy io hira io", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(hymn).getNextStartedActivity());
		((SeekBar) hymn.findViewById(R.id.seekbar_page)).setProgress(2);
		// The page label is the progress plus one: progress 2 shows "fihirana 3".
		assertEquals("fihirana 3", ((TextView) hymn.findViewById(R.id.tv_seekbar_page)).getText().toString());
		hymn.findViewById(R.id.ll_go_to_page).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		FihiranaActivity third = AppRunner.follow(FihiranaActivity.class);
		assertEquals("Hariva milamina", ((TextView) third.findViewById(R.id.tv_title)).getText().toString());

		third.findViewById(R.id.option_setting).performClick();
		// The settings option opens PreferenceActivity.
		AppRunner.follow(PreferenceActivity.class);
	}

	@Test
	public void menuTogglesOptionsAndBarAndBackReturnsToList() throws Exception {
		Intent opened = AppRunner.openHymn(AppRunner.startApp(), 0).getIntent();
		// A copy of the hymn screen, built from the same intent, that records the target of
		// navigateUpTo.
		UpRecordingActivity hymn = Robolectric.buildActivity(UpRecordingActivity.class, opened).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup options = (ViewGroup) hymn.findViewById(R.id.container2);

		// The first Menu press removes the options panel and hides the action bar; the second
		// brings both back.
		hymn.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, options.getChildCount());
		assertFalse(hymn.getSupportActionBar().isShowing());

		hymn.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, options.getChildCount());
		assertTrue(hymn.getSupportActionBar().isShowing());

		hymn.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back asks to go up to the list screen.
		assertEquals(BaibolySyFihiranaListActivity.class.getName(), hymn.upIntent.getComponent().getClassName());
	}

	/** Robolectric does not carry out navigateUpTo; this hymn screen records where it asked to go. */
	public static class UpRecordingActivity extends FihiranaActivity {
		/**
		 * Null until the screen asks to go up.
		 */
		Intent upIntent;

		@Override
		public boolean navigateUpTo(Intent intent) {
			upIntent = intent;
			// Returns true to report the navigation as handled.
			return true;
		}
	}
}
