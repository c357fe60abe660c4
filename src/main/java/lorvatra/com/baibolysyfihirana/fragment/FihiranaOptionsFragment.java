/*
 * Builds the option bar of the hymn screen. Three tabs switch one child panel between page, font
 * and music views, and the settings tab opens PreferenceActivity. The page seek bar picks a hymn
 * number in the current book, which the go-to-page row sends to FihiranaActivity.loadHymnAsync;
 * the font seek bar sets a size in sp on the activity. The music panel plays the hymn's stored
 * audio or picks a new file, whose path is saved through HymnSaveTask and then played.
 * onCreateView reads the book code that onActivityCreated and the seek bars use, so the view must
 * be built first.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.FihiranaActivity;
import lorvatra.com.baibolysyfihirana.PreferenceActivity;
import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.util.PageUtils;
import lorvatra.com.baibolysyfihirana.model.Fihirana;
import lorvatra.com.baibolysyfihirana.view.CustomLinearLayout;

public class FihiranaOptionsFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	private String title = null;
	private Fihirana fihirana = null;

	private TextView pageLabel = null;
	private SeekBar pageSeekBar = null;
	private LinearLayout goToPageLayout = null;
	/**
	 * Stays -1 until the page seek bar moves; the go-to-page row does nothing while it is -1.
	 */
	private int pageNumber = -1;

	private TextView fontLabel = null;
	private LinearLayout fontPrefsLayout = null;
	private SeekBar fontSeekBar = null;
	/**
	 * Stays -1 until the font seek bar moves; afterwards it holds a value from 10 to 50.
	 */
	private int fontSize = -1;
	private LinearLayout rootView = null;
	private CustomLinearLayout pageOption = null;
	private CustomLinearLayout fontOption = null;
	private CustomLinearLayout soundOption = null;
	private CustomLinearLayout settingOption = null;

	private LinearLayout pageRoot = null;
	private LinearLayout fontRoot = null;
	private LinearLayout musicRoot = null;

	private FrameLayout container = null;
	private LinearLayout childLayout = null;

	private LinearLayout addMusicLayout = null;
	private Button musicButton = null;

	/**
	 * The book type read from the activity in onCreateView; HymnSaveTask reads it to choose the
	 * table index.
	 */
	String bookCode;

	public static FihiranaOptionsFragment newInstance(Fihirana fihirana) 
	{
		FihiranaOptionsFragment fragment = new FihiranaOptionsFragment();
		Bundle args = new Bundle();
		// onActivityCreated reads the hymn back under this same key.
		args.putParcelable("ActionbarNarrowFragment", fihirana);
		fragment.setArguments(args);

		return fragment;
	}

	private void postHymnSave(Fihirana fihirana) 
	{
		// A Handler made here is bound to the calling thread's looper, so the save runs later on
		// that thread, after the current callback returns.
		new Handler().post(new HymnSaveTask(this, fihirana));
	}

	public String getPathFromUri(Uri uriPath) {

		// Asks for the MediaStore DATA column, which holds a file path for the picked content URI.
		String[] projection = { MediaStore.Images.Media.DATA };
		// Returns the first row's DATA column, or null for an empty result.
		Cursor cursor = getActivity().managedQuery(uriPath, projection, null, null, null);
		// getColumnIndexOrThrow throws IllegalArgumentException when the result has no DATA
		// column.
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		if (!cursor.moveToFirst()) return null;

		return cursor.getString(column_index);

	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		
		super.onActivityCreated(savedInstanceState);

		Bundle args = getArguments();
		fihirana = args.getParcelable("ActionbarNarrowFragment");

		if (fihirana != null) 
		{
			// The seek bar progress starts at 0 for page 1; for example, TSANTA page 12 shows
			// "tsanta 12" and sets progress 11.
			pageLabel.setText((bookCode.toLowerCase())+" "+fihirana.getPage());
			pageSeekBar.setProgress(fihirana.getPage() - 1);
		}

		// Without a stored music path the play button is disabled; the add-music row stays usable.
		if (fihirana.getMusicPath() == null)
		{
			musicButton.setEnabled(false);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data); 

		switch(requestCode) { 
		// Request code 1 is the one used for the audio chooser in onClick.
		case 1:
			if(resultCode == Activity.RESULT_OK){  

				Uri uriPath = data.getData();

				// Turns the picked content URI into a file path, or null when the query finds no
				// row.
				String realPath = getPathFromUri(uriPath);
				if (realPath != null && fihirana != null)
				{
					fihirana.setMusicPath(realPath);		
					// The path is saved before the player is shown, so the hymn keeps its audio
					// for later visits.
					postHymnSave(fihirana);
					((FihiranaActivity) getActivity()).showAudioPlayer(realPath);
				}

			}
			break; 
		}
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.option_page:
			// Tapping the already-open tab closes the panel.
			if(childLayout.getVisibility() == View.VISIBLE && pageOption.isChecked()){
				childLayout.setVisibility(View.GONE);
				pageOption.setChecked(false);
			}else{
				pageOption.setChecked(true);
				fontOption.setChecked(false);
				soundOption.setChecked(false);
				settingOption.setChecked(false);
				childLayout.setVisibility(View.VISIBLE);
				container.getChildAt(1).setVisibility(View.VISIBLE);
				container.getChildAt(0).setVisibility(View.GONE);
				container.getChildAt(2).setVisibility(View.GONE);
			}
			break;
		case R.id.option_font:
			if(childLayout.getVisibility() == View.VISIBLE && fontOption.isChecked()){
				childLayout.setVisibility(View.GONE);
				fontOption.setChecked(false);
			}else{
				pageOption.setChecked(false);
				fontOption.setChecked(true);
				soundOption.setChecked(false);
				settingOption.setChecked(false);
				childLayout.setVisibility(View.VISIBLE);
				container.getChildAt(1).setVisibility(View.GONE);
				container.getChildAt(0).setVisibility(View.VISIBLE);
				container.getChildAt(2).setVisibility(View.GONE);
			}
			break;
		case R.id.option_sound:
			if(childLayout.getVisibility() == View.VISIBLE && soundOption.isChecked()){
				childLayout.setVisibility(View.GONE);
				soundOption.setChecked(false);
			}else{
				pageOption.setChecked(false);
				fontOption.setChecked(false);
				soundOption.setChecked(true);
				settingOption.setChecked(false);
				childLayout.setVisibility(View.VISIBLE);
				container.getChildAt(1).setVisibility(View.GONE);
				container.getChildAt(0).setVisibility(View.GONE);
				container.getChildAt(2).setVisibility(View.VISIBLE);
			}
			break;
		case R.id.option_setting:
			// Settings leaves the panel and the checked state of the tabs unchanged.
			Intent i = new Intent(getActivity(), PreferenceActivity.class);
			startActivity(i);
			break;
		case R.id.launcher_music:
			// Plays the path stored on the hymn; onActivityCreated disables this button when no
			// path is stored.
			String realPath = fihirana.getMusicPath();
			((FihiranaActivity) getActivity()).showAudioPlayer(realPath);
			break;

		case R.id.ll_go_to_page:
			if (pageNumber != -1) 
			{
				((FihiranaActivity) getActivity()).loadHymnAsync(pageNumber);
			}
			break;
		case R.id.ll_font_prefs:
			((FihiranaActivity) getActivity()).showFontDialog();
			break;
		case R.id.btn_add_music:

			Intent intent = new Intent();
			intent.setType("audio/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);  
			// Request code 1 routes the chosen file back to onActivityResult.
			startActivityForResult(Intent.createChooser(intent, "Complete action using"), 1);

			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.actionbar_narrow, container, false);

		rootView = (LinearLayout) view.findViewById(R.id.rootView);
		pageOption = (CustomLinearLayout) view.findViewById(R.id.option_page);
		fontOption = (CustomLinearLayout) view.findViewById(R.id.option_font);
		soundOption = (CustomLinearLayout) view.findViewById(R.id.option_sound);
		settingOption = (CustomLinearLayout) view.findViewById(R.id.option_setting);
		childLayout = (LinearLayout) view.findViewById(R.id.llChild);
		fontRoot = (LinearLayout) view.findViewById(R.id.rootViewFont);
		pageRoot = (LinearLayout) view.findViewById(R.id.rootViewPage);
		musicRoot = (LinearLayout) view.findViewById(R.id.rootViewMusic);

		pageOption.setOnClickListener(this);
		fontOption.setOnClickListener(this);
		soundOption.setOnClickListener(this);
		settingOption.setOnClickListener(this);

		addMusicLayout = (LinearLayout) view.findViewById(R.id.btn_add_music);
		musicButton = (Button) view.findViewById(R.id.launcher_music);
		musicButton.setOnClickListener(this);
		addMusicLayout.setOnClickListener(this);

		this.container = (FrameLayout) view.findViewById(R.id.container);
		pageLabel = (TextView) view.findViewById(R.id.tv_seekbar_page);
		pageSeekBar = (SeekBar) view.findViewById(R.id.seekbar_page);
		goToPageLayout = (LinearLayout) view.findViewById(R.id.ll_go_to_page);

		pageSeekBar.setOnSeekBarChangeListener(this);
		bookCode = ((FihiranaActivity) getActivity()).getType();
		// Each maximum is one less than the book's last page because progress 0 stands for page 1:
		// TSANTA has 14 pages, ANTEMA 24 and FF 54. No maximum is set here for FIHIRANA.
		if (bookCode.equals("TSANTA")) 
		{
			pageSeekBar.setMax(14);	
		}
		else if (bookCode.equals("ANTEMA")) 
		{
			pageSeekBar.setMax(24);	
		}
		else if (bookCode.equals("FF")) 
		{
			pageSeekBar.setMax(54);	
		}
		goToPageLayout.setOnClickListener(this);

		fontLabel = (TextView) view.findViewById(R.id.tv_font);
		fontPrefsLayout = (LinearLayout) view.findViewById(R.id.ll_font_prefs);
		fontSeekBar = (SeekBar) view.findViewById(R.id.seekbar_font);
		fontPrefsLayout.setOnClickListener(this);
		fontSeekBar.setOnSeekBarChangeListener(this);

		return view;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
		switch(seekBar.getId()) 
		{
		case R.id.seekbar_page:
			// Progress 0 maps to page 1, and clampPage keeps the number in range; for example,
			// TSANTA progress 14 gives 15, which is clamped to 14.
			pageNumber = (progress + 1);
			pageNumber = PageUtils.clampPage(bookCode, pageNumber);
			pageLabel.setText((bookCode.toLowerCase())+" "+pageNumber);
			break;
		case R.id.seekbar_font:
			// The integer division happens before the float conversion, so progress 41 gives 20.0,
			// not 20.5.
			final float totalFont = (progress) / 2;    	
			// Sizes below 10 or above 50 are pulled back to the limit and the bar is moved to
			// match; for example, progress 15 gives 7, so the size becomes 10 and the progress 20.
			if (totalFont <= 10) 
			{
				fontSize = 10;	
				// The font seek bar runs at twice the size in sp.
				fontSeekBar.setProgress(fontSize * 2);
				fontLabel.setText(""+fontSize+" sp");
				((FihiranaActivity) getActivity()).setFontSize(fontSize);
			} 
			else if (totalFont >= 50) 
			{
				fontSize = 50;
				fontSeekBar.setProgress(fontSize * 2);
				fontLabel.setText(""+fontSize+" sp");
				((FihiranaActivity) getActivity()).setFontSize(fontSize);
			} 
			else 
			{
				// An odd progress is rounded down to the even one, so 41 becomes 40 for 20 sp.
				fontSeekBar.setProgress((int)totalFont * 2);
				fontSize = ((int)totalFont);    		
				fontLabel.setText(""+fontSize+" sp");
				((FihiranaActivity) getActivity()).setFontSize(fontSize);
			}

			break;
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) 
	{
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) 
	{
	}

	@Override
	public void onResume()
	{
		super.onResume();

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The fallback comes from getDimension, which returns pixels, and the label shows the raw
		// float until the font bar moves.
		float textSize = sharedPref.getFloat("textSizePrefs",getResources().getDimension(R.dimen.text));

		fontLabel.setText(String.valueOf(textSize));
	}
}
