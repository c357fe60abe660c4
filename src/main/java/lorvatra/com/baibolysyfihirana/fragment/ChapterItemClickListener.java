/*
 * Opens a tapped verse through BaibolyActivity.showVerse, taking the book and chapter from
 * BibleChapterFragment's static fields and the verse text from its adapter.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.view.View;
import android.widget.AdapterView;

import lorvatra.com.baibolysyfihirana.BaibolyActivity;

class ChapterItemClickListener implements AdapterView.OnItemClickListener 
{

	final BibleChapterFragment fragment;

	ChapterItemClickListener(BibleChapterFragment fragment) 
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int location, long id)
	{

		// List positions start at 0 and verse numbers at 1, so position 0 is passed on as verse 1.
		String andininy = fragment.adapter.getVerse(location).getText();
		int toko = BibleChapterFragment.chapter;
		String boky = BibleChapterFragment.bookName;

		((BaibolyActivity) fragment.getActivity()).showVerse(boky,toko, location + 1, andininy);

	}
}
