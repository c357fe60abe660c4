/*
 * Provides static helpers for hymn page ranges and for cutting one numbered verse out of a text.
 * The ranges are FIHIRANA 1 to 828, TSANTA 1 to 14, ANTEMA 1 to 24 and FF 1 to 54; isValidPage
 * checks them and clampPage enforces them. extractVerses uses hasPrefix and stripPrefix to find
 * the line that starts a verse number and the line that starts the next one.
 */
package lorvatra.com.baibolysyfihirana.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

public class PageUtils 
{

	/**
	 * Keeps a page number inside the range of the given hymn book.
	 */
	public static int clampPage(String type, int page) 
	{
		// Any page of 1 or less becomes 1 whatever the type, and an unknown type otherwise leaves
		// the page unchanged; for example, FIHIRANA 900 gives 828.
		if (page <= 1)
		{
			page = 1;
		} 
		else if (type.equals("FIHIRANA") && page > 827)
		{
			page = 828;
		} 
		else if (type.equals("TSANTA") && page > 13) 
		{
			page = 14;
		} 
		else if (type.equals("ANTEMA") && page > 23) 
		{
			page = 24;
		} 
		else if (type.equals("FF") && page > 53) 
		{
			page = 54;
		}

		return page;
	}

	public static boolean isValidPage(String type, int page) 
	{
		// An unknown type gives false for every page.
		boolean b = false;
		if (page < 1) 
		{
			 b = false;
		} 
		else if (type.equals("FIHIRANA") && page <= 828) 
		{
			 b = true;
		} 
		else if (type.equals("TSANTA") && page <= 14) 
		{
			 b = true;
		} 
		else if (type.equals("ANTEMA") && page <= 24) 
		{
			 b = true;
		} 
		else if (type.equals("FF") && page <= 54) 
		{
			 b = true;
		}

		return b;
	}

	public static boolean hasPrefix(String text, String prefix)
	{
		// The text must be at least as long as the prefix, or substring throws
		// StringIndexOutOfBoundsException; the compared slice is trimmed before the comparison.
		return text.substring(0, prefix.length()).trim().equals(prefix);
	}

	public static String stripPrefix(String prefix, String text) 
	{
		int len = prefix.length();
		if (hasPrefix(text, prefix)) 
		{
			// Removes exactly prefix.length() characters, so "3 text" with prefix "3" becomes "
			// text" with its leading space kept.
			return text.substring(len);
		}

		return text;
	}


	/**
	 * Returns the lines from the one starting with the given number
	 * up to, but not including, the one starting with the next number.
	 */
	public static String extractVerses(int verse, String contents)
	{

		String currentVerse = String.valueOf(verse).trim();
		String nextVerse = String.valueOf(verse + 1).trim();

		BufferedReader reader = new BufferedReader(new StringReader(contents));
		String line = ""; 
		boolean foundVerse = false;
		StringBuilder builder = new StringBuilder();

		try 
		{
			while ((line = reader.readLine()) != null) 
			{
				// contains() is tested first, so hasPrefix only sees lines at least as long as the
				// number.
				if (line.contains(currentVerse) && hasPrefix(line, currentVerse)) 
				{
					foundVerse = true;
					// A line that holds only the number is kept as it is rather than stripped.
					if (line.length() > currentVerse.length()) 
					{
						line = stripPrefix(currentVerse, line);
					}
				}

				// Checked after the start test, so the line of the next verse ends the loop
				// without being appended.
				if (line.contains(nextVerse) && hasPrefix(line, nextVerse))
				{
					break;
				}

				// Lines before the start are skipped, so if the number is never found the result
				// is an empty string.
				if (foundVerse) 
				{
					builder.append(new StringBuilder(line).append("\n").toString());    
				}
			}
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
			return null;
		}

		return builder.toString();
	}

}
