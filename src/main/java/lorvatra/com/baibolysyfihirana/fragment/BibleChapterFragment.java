/*
 * Shows one chapter of a Bible book in a ListView loaded by a BaibolyLoadTask, and keeps the
 * reading position in the default shared preferences. newInstance stores the book name, chapter
 * and verse in the arguments. onActivityCreated copies them into static fields and starts the load
 * task with the book name and the chapter as a string. ChapterItemClickListener reads the same
 * static fields when a verse is tapped, so they hold the values of the fragment whose
 * onActivityCreated ran last. onPause writes them to preferences.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import lorvatra.com.baibolysyfihirana.BaibolyActivity;
import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.adapter.VerseAdapter;

public class BibleChapterFragment extends Fragment 
{
	/**
	 * These are static, so they are shared by every instance and read directly by
	 * ChapterItemClickListener; each onActivityCreated overwrites them.
	 */
	static String bookName = null;
	static int chapter = 0;
	static int verse = 0;

	ListView listView = null;
	/**
	 * Package-private so ChapterItemClickListener can fetch the tapped verse from it.
	 */
	VerseAdapter adapter = null;
	private BaibolyLoadTask loadTask = null;

	public static BibleChapterFragment newInstance(String bookName, int chapter, int verse)
	{
		BibleChapterFragment fragment = new BibleChapterFragment();
		Bundle args = new Bundle();
		args.putString("user.example.baibolyapp.fragment.boky", bookName);
		args.putInt("user.example.baibolyapp.fragment.toko", chapter);
		args.putInt("user.example.baibolyapp.fragment.andininy", verse);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		Bundle args = getArguments();
		// The keys must match those written in newInstance; a missing int key gives 0.
		bookName = args.getString("user.example.baibolyapp.fragment.boky"); 
		chapter = args.getInt("user.example.baibolyapp.fragment.toko");
		verse = args.getInt("user.example.baibolyapp.fragment.andininy");
		loadTask = new BaibolyLoadTask(this, (BaibolyActivity) getActivity());
		// Both values go to execute as strings, so the chapter number is converted with
		// String.valueOf.
		loadTask.execute(bookName, String.valueOf(chapter));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.baiboly_fragment, container, false);

		listView = (ListView) view.findViewById(R.id.lv_baiboly_fragment);

		listView.setOnItemClickListener(new ChapterItemClickListener(this));

		return view;
	}

	@Override
	public void onPause()
	{
		super.onPause();

		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
		e.putString("bokyPrefs", bookName);
		// Chapter and verse are saved as text with a word in front; for example, chapter 3 and
		// verse 5 are stored as "toko 3" and "andininy 5".
		e.putString("tokoPrefs", "toko "+chapter);
		e.putString("andininyPrefs", "andininy "+verse);

		// commit() writes synchronously, so the position is stored before onPause returns.
		e.commit();		
	}
	@Override 
	public void onResume()
	{
		super.onResume();

		final SharedPreferences mainPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		mainPrefs.getInt("baiboly_text_color_key", Color.BLACK);
		mainPrefs.getInt("baiboly_background_color_key", Color.WHITE);
	}

}
