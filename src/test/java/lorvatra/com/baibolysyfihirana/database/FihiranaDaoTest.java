/*
 * Tests FihiranaDao against the app's bundled database, opening a new DAO before each test and
 * closing it after. It covers reading a book's hymns by index and page, case-insensitive title
 * search, and saving a music path to one book only. It also covers reading a chapter's verses and
 * counting them, and shows that closing one DAO leaves another usable.
 */
package lorvatra.com.baibolysyfihirana.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lorvatra.com.baibolysyfihirana.model.Fihirana;
import lorvatra.com.baibolysyfihirana.model.Verse;

@RunWith(RobolectricTestRunner.class)
public class FihiranaDaoTest {
	private FihiranaDao dao;

	@Before
	public void open() {
		dao = new FihiranaDao(RuntimeEnvironment.getApplication());
	}

	@After
	public void close() {
		dao.close();
	}

	@Test
	public void queryAllAndFindByPageReadTheTableOfTheBook() {
		// queryAll(3) gives a cursor of three hymns, while queryAll(4) gives null rather than an
		// empty cursor.
		List all = FihiranaDao.fromCursor(dao.queryAll(3));
		assertEquals(3, all.size());
		assertEquals("Ny tanindrazana", ((Fihirana) all.get(0)).getTitle());
		assertNull(dao.queryAll(4));

		// The first argument selects the book and the second the page; page 2 of book 2 is one
		// hymn, and a page past the end, such as 9 of book 1, is empty.
		ArrayList page = dao.findByPage(2, 2);
		assertEquals(1, page.size());
		Fihirana hymn = (Fihirana) page.get(0);
		assertEquals("Hazavana ao anaty aizina", hymn.getTitle());
		assertEquals("Antema fanantenana", hymn.getDescription());
		assertTrue(hymn.getTexte().startsWith("Hazavana ao anaty aizina,\nFanantenana"));
		assertEquals(0, dao.findByPage(1, 9).size());
	}

	@Test
	public void closingAnotherDaoLeavesThisOneOpen() {
		// Closing a separate DAO must not close the connection this one still uses.
		new FihiranaDao(RuntimeEnvironment.getApplication()).close();
		assertEquals(1, dao.findByPage(0, 1).size());
	}

	@Test
	public void searchByTitleMatchesAnyPartWhateverTheCase() {
		// Matching is by substring without regard to case, so "TSY MIOVA" finds page 2; an empty
		// term matches all three rows of book 1.
		ArrayList found = dao.searchByTitle(0, "TSY MIOVA");
		assertEquals(1, found.size());
		assertEquals(2, ((Fihirana) found.get(0)).getPage());
		assertEquals(3, dao.searchByTitle(1, "").size());
		assertEquals(0, dao.searchByTitle(1, "Hariva").size());
	}

	@Test
	public void updateFihiranaSavesMusicInTheBooksTableOnly() {
		Fihirana hymn = (Fihirana) dao.findByPage(1, 2).get(0);
		hymn.setMusicPath("/sdcard/Music/tsanta2.mp3");
		// The update reports one changed row, and the same page in book 0 keeps a null music path.
		assertEquals(1, dao.updateFihirana(1, hymn));
		assertEquals("/sdcard/Music/tsanta2.mp3", ((Fihirana) dao.findByPage(1, 2).get(0)).getMusicPath());
		assertNull(((Fihirana) dao.findByPage(0, 2).get(0)).getMusicPath());
	}

	@Test
	public void versesAndVerseCountOfAChapter() {
		ArrayList verses = dao.getVerses("Genesisy", 1);
		assertEquals(5, verses.size());
		Verse second = (Verse) verses.get(1);
		assertEquals(2, second.getNumber());
		// Verse text starts with the space after the number and keeps every line up to the next
		// verse.
		assertEquals(" Andininy santionany faharoa,\nizay misy andalana roa.\n", second.getText());
		assertEquals(5, dao.getVerseCount("Genesisy", 1));
		assertEquals(3, dao.getVerseCount("Genesisy", 2));
		// A chapter with no verses gives -1 from the count, while a book with no rows gives an
		// empty verse list.
		assertEquals(-1, dao.getVerseCount("Genesisy", 40));
		assertEquals(0, dao.getVerses("Eksodosy", 1).size());
	}
}
