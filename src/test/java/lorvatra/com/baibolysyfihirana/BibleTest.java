/*
 * Robolectric tests of the Bible path: the book list and its search, the chapter and verse dialogs
 * that open the reader at a verse, the drawer, and sharing a verse to Facebook. openGenesis13
 * drives the shared route, from the list screen to the Bible side, the first book, its first
 * chapter and its third verse. The tests rely on the sample data the app loads: 66 books, Salamo
 * at index 18 with 150 chapters, and Genesisy with 50 chapters and 5 verses in chapter 1.
 */
package lorvatra.com.baibolysyfihirana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import lorvatra.com.baibolysyfihirana.model.BibleBook;

@RunWith(RobolectricTestRunner.class)
public class BibleTest {

	private static void tap(ListView rows, int position) {
		// Clicks the adapter's own view for the row, then runs the main looper so posted work,
		// such as DialogLoadTask, takes place before the next assertion.
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ListView latestDialogList() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Fails fast if the newest dialog was already closed, rather than reading a stale list.
		assertTrue(dialog.isShowing());
		return (ListView) dialog.findViewById(R.id.dialog_list);
	}

	/** From the list screen through the chapter and verse dialogs to Genesisy 1:3. */
	private static ActivityController<BaibolyActivity> openGenesis13() throws Exception {
		BaibolySyFihiranaListActivity list = AppRunner.startApp();
		// The book list is only tapped after switching to the Bible side.
		list.findViewById(R.id.btn_switch).performClick();
		tap((ListView) list.findViewById(R.id.book_list), 0);
		DialogActivity dialogs = AppRunner.follow(DialogActivity.class);
		// Position 0 in the chapter dialog picks chapter 1; position 2 in the verse dialog that
		// follows picks verse 3.
		tap(latestDialogList(), 0);
		tap(latestDialogList(), 2);
		// onVerseSelected finishes the dialog activity after starting the reader.
		assertTrue(dialogs.isFinishing());
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<BaibolyActivity> reader = Robolectric.buildActivity(BaibolyActivity.class, intent).setup();
		final ListView verses = (ListView) reader.get().findViewById(R.id.lv_baiboly_fragment);
		// The verse adapter is set after the verses load in the background, so the test waits for
		// it.
		AppRunner.waitUntil(() -> verses.getAdapter() != null);
		return reader;
	}

	@Test
	public void bookListShowsBooksAndSearchScrollsToTheBook() throws Exception {
		BaibolySyFihiranaListActivity list = AppRunner.startApp();
		list.findViewById(R.id.btn_switch).performClick();
		assertTrue(list.findViewById(R.id.bible_side).isShown());
		assertFalse(list.findViewById(R.id.hymn_side).isShown());
		ListView books = (ListView) list.findViewById(R.id.book_list);
		assertEquals(66, books.getCount());
		BibleBook psalms = (BibleBook) books.getAdapter().getItem(18);
		assertEquals("Salamo", psalms.getName());
		assertTrue(AppRunner.texts(books.getAdapter().getView(18, null, books)).contains("Salamo | Misy toko 150"));
		// The header text expected before any chapter has been read.
		assertEquals("Baiboly Rasoa Mialy  ", ((TextView) list.findViewById(R.id.bible_header)).getText().toString());

		list.searchField.setText("SALAMO");
		shadowOf(Looper.getMainLooper()).idle();
		// The search ignores case: "SALAMO" selects row 18, the Salamo row.
		assertEquals(18, books.getSelectedItemPosition());
	}

	@Test
	public void chapterAndVerseDialogsOpenTheReaderAtTheVerse() throws Exception {
		// Stored before the reader opens, so the verses are styled red when they are first built.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("baiboly_text_color_key", Color.RED).commit();
		ActivityController<BaibolyActivity> controller = openGenesis13();
		BaibolyActivity reader = controller.get();
		assertEquals("Genesisy 1", reader.getSupportActionBar().getTitle().toString());
		ListView verses = (ListView) reader.findViewById(R.id.lv_baiboly_fragment);
		ShadowLooper.idleMainLooper();
		assertEquals(5, verses.getCount());
		// Opening at verse 3 selects position 2.
		assertEquals(2, verses.getSelectedItemPosition());
		View third = verses.getAdapter().getView(2, null, verses);
		TextView text = (TextView) third.findViewById(R.id.tv_andininy);
		assertEquals("3", ((TextView) third.findViewById(R.id.tv_number)).getText().toString());
		assertTrue(text.getText().toString().contains("Andininy santionany fahatelo."));
		assertEquals(Color.RED, text.getCurrentTextColor());

		// Back from the settings, the verses take the new colour.
		PreferenceManager.getDefaultSharedPreferences(reader).edit().putInt("baiboly_text_color_key", Color.BLUE).commit();
		// Pausing and resuming runs BaibolyActivity.onResume, whose callbacks restyle the verses
		// already shown.
		controller.pause().resume();
		assertEquals(Color.BLUE, text.getCurrentTextColor());

		// Leaving the reader saves the place for the list screen.
		controller.pause();
		// A new list screen reads the place saved when the reader paused.
		BaibolySyFihiranaListActivity list = Robolectric.buildActivity(BaibolySyFihiranaListActivity.class).setup().get();
		assertEquals("Genesisy toko 1 andininy 3", ((TextView) list.findViewById(R.id.bible_header)).getText().toString());
	}

	/** The drawer moves only when scrolled: there is no draw pass here. */
	private static void settle(DrawerLayout drawer) {
		// About a second of 16 ms frames, each followed by computeScroll, lets the drawer
		// animation finish.
		for (int i = 0; i < 60; i++) {
			ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
			drawer.computeScroll();
		}
	}

	@Test
	public void drawerOpensSettingsOrTheChapterListAndSwitchesTitle() throws Exception {
		BaibolyActivity reader = openGenesis13().get();
		DrawerLayout drawer = (DrawerLayout) reader.findViewById(R.id.drawer_layout);
		ListView menu = (ListView) reader.findViewById(R.id.left_drawer);
		drawer.openDrawer(menu);
		settle(drawer);
		// While the drawer is open the action bar shows "Settings" in place of the chapter title.
		assertEquals("Settings", reader.getSupportActionBar().getTitle().toString());

		// Row 0 opens the settings screen, and the drawer closes with the title restored.
		tap(menu, 0);
		AppRunner.follow(BaibolyPreferenceActivity.class);
		settle(drawer);
		assertFalse(drawer.isDrawerVisible(menu));
		assertEquals("Genesisy 1", reader.getSupportActionBar().getTitle().toString());

		// Row 1 opens DialogActivity on the same book, which lists all 50 chapters of Genesisy.
		tap(menu, 1);
		DialogActivity chapters = AppRunner.follow(DialogActivity.class);
		assertEquals(50, latestDialogList().getCount());
		assertEquals("Genesisy", chapters.bookName);
	}

	/**
	 * Tapping verse 3 starts the share action mode, and its Facebook item is found by its exact
	 * title.
	 */
	private static void shareThirdVerse(BaibolyActivity reader) {
		ListView verses = (ListView) reader.findViewById(R.id.lv_baiboly_fragment);
		tap(verses, 2);
		View item = findText(reader.getWindow().getDecorView(), "Zarao amin'ny Facebook");
		item.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View findText(View view, String text) {
		// Depth-first search for a TextView showing exactly this text; returns null when none
		// matches.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	@Test
	public void sharingAVerseHandsItToTheFacebookApp() throws Exception {
		BaibolyActivity reader = openGenesis13().get();
		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Registers the package so isAppInstalled finds it and the share goes ahead.
		shadowOf(reader.getPackageManager()).installPackage(facebook);
		shareThirdVerse(reader);

		FacebookActivity share = AppRunner.follow(FacebookActivity.class);
		// FacebookActivity finishes in onCreate right after sending.
		assertTrue(share.isFinishing());
		Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.facebook.katana", sent.getPackage());
		// The expected text: the reference "Genesisy 1:3", a newline, then the verse text as the
		// app stores it.
		assertEquals("Genesisy 1:3\n Andininy santionany fahatelo.\n", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void sharingWithoutTheFacebookAppShowsTheMessage() throws Exception {
		BaibolyActivity reader = openGenesis13().get();
		shareThirdVerse(reader);
		// Without the package the app shows this toast and starts no activity.
		assertEquals("Mila Facebook App vo mandeha ny options partage facebook", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
