/*
 * Drives the hymn screen's music features end to end under Robolectric, with a fake content
 * provider standing in for the audio store and ShadowMediaPlayer standing in for playback. Before
 * each test, setUp registers the provider, describes the one audio file to the shadow player, and
 * captures each created player so assertions can read its state. The tests attach music through
 * the chooser and check that the path is saved. They step the play, pause and stop buttons through
 * their enabled and activated states, use next and previous from the player, and check that a file
 * that fails to open still leaves play usable.
 */
package lorvatra.com.baibolysyfihirana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import lorvatra.com.baibolysyfihirana.database.FihiranaDao;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	/**
	 * The single audio path every test uses: the provider returns it, the shadow player knows it,
	 * and the DAO is expected to store it.
	 */
	static final String PATH = "/sdcard/Music/hira1.mp3";
	private ShadowMediaPlayer player;

	/** Stands in for the media store: answers any audio uri with the file's path. */
	public static class AudioStore extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Audio.Media.DATA });
			cursor.addRow(new Object[] { PATH });
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "audio/mpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Before
	public void setUp() {
		Robolectric.setupContentProvider(AudioStore.class, "test.audio");
		// Gives the shadow player a 60000 ms duration and zero preparation delay for PATH, so
		// preparing and starting it work within a single looper idle.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(60000, 0));
		// Each new player overwrites the field, so the assertions always see the most recently
		// created player.
		ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
	}

	/**
	 * Idles the main looper after the click, so any work the click posts has run before the caller
	 * asserts.
	 */
	private static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void addMusicSavesItAndPlaysItThenBackBringsOptions() throws Exception {
		BaibolySyFihiranaListActivity list = AppRunner.startApp();
		FihiranaActivity hymn = AppRunner.openHymn(list, 0);
		// With no music attached yet, the music launcher starts disabled.
		assertFalse(hymn.findViewById(R.id.launcher_music).isEnabled());

		click(hymn, R.id.option_sound);
		click(hymn, R.id.btn_add_music);
		Intent chooser = shadowOf(hymn).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Feeding back the chooser result with a test.audio uri is what makes the app query
		// AudioStore and receive PATH.
		shadowOf(hymn).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.audio/1")));
		shadowOf(Looper.getMainLooper()).idle();

		// Reads the path back through a fresh DAO to show the choice was written to the database,
		// not just held in memory.
		FihiranaDao dao = new FihiranaDao(hymn);
		assertEquals(PATH, ((Fihirana) dao.findByPage(0, 1).get(0)).getMusicPath());
		dao.close();

		View play = hymn.findViewById(R.id.btnPlay);
		View pause = hymn.findViewById(R.id.btnPause);
		View stop = hymn.findViewById(R.id.btnStop);
		assertFalse(pause.isEnabled());
		click(hymn, R.id.btnPlay);
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// Playing activates play and disables it while enabling pause and stop; pause was disabled
		// beforehand because nothing was playing.
		assertTrue(play.isActivated() && !play.isEnabled() && pause.isEnabled() && stop.isEnabled());

		click(hymn, R.id.btnPause);
		assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
		assertTrue(pause.isActivated() && !pause.isEnabled() && play.isEnabled());

		click(hymn, R.id.btnStop);
		// After stop only play is enabled, and pressing play again must restart the player from
		// the stopped state.
		assertTrue(stop.isActivated() && !stop.isEnabled() && !pause.isEnabled() && play.isEnabled());
		click(hymn, R.id.btnPlay);
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());

		// Back while the player shows returns to the options: the player buttons are gone from the
		// view tree and the music launcher is now enabled.
		hymn.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(hymn.findViewById(R.id.btnPlay) == null);
		assertTrue(hymn.findViewById(R.id.launcher_music).isEnabled());
	}

	@Test
	public void hymnWithMusicOpensPlayerWhoseNextAndPreviousStayInTheBook() throws Exception {
		// Stores the music path directly in book 0's first hymn, so the launcher is enabled as
		// soon as the hymn opens.
		FihiranaDao dao = new FihiranaDao(RuntimeEnvironment.getApplication());
		Fihirana first = (Fihirana) dao.findByPage(0, 1).get(0);
		first.setMusicPath(PATH);
		dao.updateFihirana(0, first);
		dao.close();

		FihiranaActivity hymn = AppRunner.openHymn(AppRunner.startApp(), 0);
		assertTrue(hymn.findViewById(R.id.launcher_music).isEnabled());
		click(hymn, R.id.launcher_music);
		// Previous on the first hymn has nothing before it and only shows a toast instead of
		// leaving the book.
		click(hymn, R.id.btnPrev);
		assertEquals("Tsy misy Hira instony!", ShadowToast.getTextOfLatestToast());

		click(hymn, R.id.btnNext);
		// Next opens another hymn screen carrying the second hymn, and its type is still
		// "FIHIRANA", so navigation stays in the same book.
		FihiranaActivity next = AppRunner.follow(FihiranaActivity.class);
		assertEquals("Fitiavana tsy miova", next.getIntent().<Fihirana>getParcelableExtra(
				"sampledev.mail.example.fihiranaffpm.fragment.Fihirana").getTitle());
		assertEquals("FIHIRANA", next.getType());
	}

	@Test
	public void musicThatCannotBeOpenedStillShowsThePlayer() throws Exception {
		// Makes setting PATH as the data source throw an IOException, so this test covers playback
		// failing after music is attached.
		ShadowMediaPlayer.addException(DataSource.toDataSource(PATH), new IOException("tsy vakiana"));
		FihiranaActivity hymn = AppRunner.openHymn(AppRunner.startApp(), 0);
		click(hymn, R.id.option_sound);
		click(hymn, R.id.btn_add_music);
		Intent chooser = shadowOf(hymn).getNextStartedActivityForResult().intent;
		shadowOf(hymn).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.audio/1")));
		shadowOf(Looper.getMainLooper()).idle();
		click(hymn, R.id.btnPlay);
		// Play stays enabled after the failed start, so the user can try again.
		assertTrue(hymn.findViewById(R.id.btnPlay).isEnabled());
	}
}
