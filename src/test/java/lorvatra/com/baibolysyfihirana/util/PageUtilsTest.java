/*
 * Checks PageUtils' page rules for each book and its splitting of chapter text into verses.
 */
package lorvatra.com.baibolysyfihirana.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageUtilsTest {

	@Test
	public void clampPageKeepsPagesInsideEachBook() {
		// Pages below 1 clamp to 1, and each book has its own upper bound: FIHIRANA 828, TSANTA
		// 14, ANTEMA 24, FF 54.
		assertEquals(1, PageUtils.clampPage("FIHIRANA", 0));
		assertEquals(1, PageUtils.clampPage("FF", -3));
		assertEquals(828, PageUtils.clampPage("FIHIRANA", 900));
		assertEquals(14, PageUtils.clampPage("TSANTA", 15));
		assertEquals(24, PageUtils.clampPage("ANTEMA", 25));
		assertEquals(54, PageUtils.clampPage("FF", 99));
		assertEquals(20, PageUtils.clampPage("ANTEMA", 20));
	}

	@Test
	public void isValidPageStopsAtEachBooksEnds() {
		assertTrue(PageUtils.isValidPage("FF", 1));
		assertTrue(PageUtils.isValidPage("FF", 54));
		assertFalse(PageUtils.isValidPage("FF", 0));
		assertFalse(PageUtils.isValidPage("FF", 55));
		assertTrue(PageUtils.isValidPage("FIHIRANA", 828));
		assertFalse(PageUtils.isValidPage("FIHIRANA", 829));
		assertFalse(PageUtils.isValidPage("TSANTA", 15));
		assertFalse(PageUtils.isValidPage("ANTEMA", 25));
		// A book name with no known range is never valid, even at page 1.
		assertFalse(PageUtils.isValidPage("BOKY", 1));
	}

	@Test
	public void extractVersesTakesTheVerseLinesUpToTheNextNumber() {
		// Verses are numbered lines: each takes the text after its number through every line
		// before the next number, and gains a trailing "\n" even when it is the last verse; a
		// missing number gives "".
		String chapter = "1 Voalohany.\n2 Faharoa,\nsy ny tohiny.\n3 Fahatelo.";
		assertEquals(" Voalohany.\n", PageUtils.extractVerses(1, chapter));
		assertEquals(" Faharoa,\nsy ny tohiny.\n", PageUtils.extractVerses(2, chapter));
		assertEquals(" Fahatelo.\n", PageUtils.extractVerses(3, chapter));
		assertEquals("", PageUtils.extractVerses(4, chapter));
	}
}
