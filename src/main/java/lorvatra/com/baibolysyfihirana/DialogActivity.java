/*
 * Reads a book name and a chapter count from the intent and shows VerseListDialog with a null
 * book, which lists the chapters. onChapterSelected stores the chapter and posts DialogLoadTask to
 * the main thread; onVerseSelected then opens BaibolyActivity with the book, chapter, chapter
 * count and verse, and finishes this activity.
 */
package lorvatra.com.baibolysyfihirana;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import lorvatra.com.baibolysyfihirana.dialog.VerseListDialog;

/**
 * Shows the chapter list of one book, then the verse list of the chosen chapter, then opens the
 * chapter at the chosen verse.
 */
public class DialogActivity extends FragmentActivity {
	String bookName = null;
	int chapter = 0;
	private int chapterCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bookName = getIntent().getStringExtra("dev.example.baibolyapp.fragment.boky");
		// Defaults to 0 when the extra is missing.
		chapterCount = getIntent().getIntExtra("dev.example.baibolyapp.fragment.toko", 0);
		if (savedInstanceState == null) {
			// A null book lists the chapters.
			showVerses(null, chapterCount);
		}
	}

	public void showVerses(String bookName, int count) {
		VerseListDialog.newInstance(bookName, count).show(getSupportFragmentManager().beginTransaction(), "VerseListDialog");
	}

	public void onChapterSelected(int chapter) {
		this.chapter = chapter;
		// Posted instead of run at once, so it runs after the current click handling has returned.
		new Handler().post(new DialogLoadTask(this));
	}

	public void onVerseSelected(int verse) {
		Intent intent = new Intent(this, BaibolyActivity.class);
		intent.putExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.boky", bookName);
		intent.putExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.toko", chapter);
		intent.putExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.tokoCount", chapterCount);
		intent.putExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.andininy", verse);
		startActivity(intent);
		// Finishing takes this activity off the stack, so Back from the reader goes past it.
		finish();
	}

}
