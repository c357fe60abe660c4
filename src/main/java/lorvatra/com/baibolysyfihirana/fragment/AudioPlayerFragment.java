/*
 * Plays one audio URI with a MediaPlayer behind play, pause, stop, next and previous buttons, and
 * moves the hosting FihiranaActivity between hymns. onCreateView creates the player and wires the
 * buttons. onActivityCreated then reads the URI from the arguments and prepares the player, so the
 * view must exist before the URI is loaded. The enabled and activated flags of the Play, Pause and
 * Stop buttons record the player's state, and Play reads Stop's activated flag to decide whether
 * to prepare again. Next and Prev release the player before asking the activity to load a
 * neighbouring hymn, and onDestroyView releases it too.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.IOException;

import lorvatra.com.baibolysyfihirana.FihiranaActivity;
import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.util.PageUtils;
import lorvatra.com.baibolysyfihirana.view.ImageView;

public class AudioPlayerFragment extends Fragment implements View.OnClickListener
{
	/**
	 * Null when no audio was given or it could not be opened; onClick then ignores every button.
	 */
	private String audioUri = null;   
	/**
	 * Created in onCreateView, and set to null after release in onDestroyView or when Next or Prev
	 * moves to another hymn.
	 */
	private MediaPlayer mediaPlayer;

	/**
	 * Play, Pause and Stop use the custom ImageView type because their enabled and activated flags
	 * hold the player state; Next and Prev are plain platform ImageViews.
	 */
	private ImageView playButton = null;
	private android.widget.ImageView nextButton = null;
	private android.widget.ImageView prevButton = null;
	private ImageView pauseButton = null;
	private ImageView stopButton = null;

	public static AudioPlayerFragment newInstance(String audioUri) 
	{
		AudioPlayerFragment fragment = new AudioPlayerFragment();
		Bundle args = new Bundle();
		// The URI is stored under the key "AudioPlayerFragment", the same key onActivityCreated
		// reads; a null URI leaves the player idle and every click ignored.
		args.putString("AudioPlayerFragment", audioUri);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);
		Bundle args = getArguments();
		audioUri = args.getString("AudioPlayerFragment");

		if (audioUri != null) 
		{
			try 
			{
				// This runs after onCreateView has created mediaPlayer, so the player built for
				// this view gets the data source.
				mediaPlayer.setDataSource(getActivity(), Uri.parse(audioUri));
				mediaPlayer.prepare();
				mediaPlayer.seekTo(0); 
			} 
			catch (IllegalArgumentException e) 
			{
				e.printStackTrace();
			} 
			catch (SecurityException e) 
			{
				e.printStackTrace();
			} 
			catch (IllegalStateException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				e.printStackTrace();
				// Only an IOException clears audioUri; the other caught exceptions leave it set.
				audioUri = null;
			}
		}
	}

	@Override 
	public void onClick(View v) 
	{
		int id = v.getId();
		// The host's book type selects the page range that Next and Prev check.
		String type = ((FihiranaActivity) getActivity()).getType();
		if (audioUri != null) 
		{
			switch (id) 
			{
			case R.id.btnPlay:
				Toast.makeText(getActivity(), "Playing sound", Toast.LENGTH_SHORT).show();
				// The player is prepared again only after Stop; otherwise it resumes.
				if (!stopButton.isActivated()) 
				{

				} 
				else 
				{
					try 
					{
						// Stop calls reset(), which clears the data source, so Play sets it again
						// and prepares before start().
						mediaPlayer.setDataSource(getActivity(), Uri.parse(audioUri));
						mediaPlayer.prepare();
					} 
					catch (IllegalStateException e) 
					{
						e.printStackTrace();
					} 
					catch (IOException e) 
					{
						e.printStackTrace();
					}
				}

				mediaPlayer.start();
				// Disabling Play and enabling Pause and Stop matches the playing state; clearing
				// Stop's activated flag makes the next Play resume instead of preparing again.
				pauseButton.setEnabled(true);
				stopButton.setEnabled(true);
				playButton.setEnabled(false);

				playButton.setActivated(true);
				stopButton.setActivated(false);
				pauseButton.setActivated(false);
				break;
			case R.id.btnNext:
				// Next and prev step from the current hymn number.
				int pageSuivant = ((FihiranaActivity) getActivity()).getPage();
				// For example, on TSANTA hymn 14 the page 15 is invalid, so only a toast is shown
				// and the player is kept.
				if (!PageUtils.isValidPage(type, pageSuivant + 1)) 
				{
					Toast.makeText(getActivity(), "Tsy misy Hira instony!", Toast.LENGTH_LONG).show();
				} 
				else 
				{
					if (mediaPlayer != null) 
					{
						// The native player is freed before another hymn loads, and the field is
						// nulled so onDestroyView does not release it a second time.
						mediaPlayer.release();
						mediaPlayer = null;
					}
					((FihiranaActivity) getActivity()).loadHymnAsync(pageSuivant + 1);
				}
				break;

			case R.id.btnPrev:
				int pagePrecedent = ((FihiranaActivity) getActivity()).getPage();
				// On page 1 this gives 0, which isValidPage rejects for every type.
				if (!PageUtils.isValidPage(type, pagePrecedent - 1)) 
				{
					Toast.makeText(getActivity(), "Tsy misy Hira instony!", Toast.LENGTH_LONG).show();
				} 
				else 
				{
					if (mediaPlayer != null) 
					{
						mediaPlayer.release();
						mediaPlayer = null;
					}
					((FihiranaActivity) getActivity()).loadHymnAsync(pagePrecedent - 1);
				}
				break;

			case R.id.btnPause:
				Toast.makeText(getActivity(), "Pausing sound", Toast.LENGTH_SHORT).show();
				mediaPlayer.pause();
				// Stop stays enabled while paused, so playback can be ended from the paused state.
				pauseButton.setEnabled(false);
				playButton.setEnabled(true);
				stopButton.setEnabled(true);
				pauseButton.setActivated(true);
				playButton.setActivated(false);
				stopButton.setActivated(false);

				break;
			case R.id.btnStop:
				stopButton.setEnabled(false);
				playButton.setEnabled(true);
				pauseButton.setEnabled(false);
				// The activated flag set on Stop here is what the Play case checks to decide
				// whether to set the data source and prepare.
				stopButton.setActivated(true);
				playButton.setActivated(false);
				pauseButton.setActivated(false);

				// stop() followed by reset() returns the player to its idle state and drops the
				// data source.
				mediaPlayer.stop();
				mediaPlayer.reset();

				try 
				{
					mediaPlayer.prepare();
				} 
				catch (IllegalStateException e) 
				{	 
					e.printStackTrace();
				} 
				catch (IOException e) 
				{
					e.printStackTrace();
				}
				break;
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.audioplayer_fragment, container, false);

		// Given the audio URI in onActivityCreated when one is present.
		mediaPlayer = new MediaPlayer();

		playButton =  (ImageView) view.findViewById(R.id.btnPlay);

		nextButton = (android.widget.ImageView) view.findViewById(R.id.btnNext);

		prevButton = (android.widget.ImageView) view.findViewById(R.id.btnPrev);

		pauseButton = (ImageView) view.findViewById(R.id.btnPause);

		stopButton = (ImageView) view.findViewById(R.id.btnStop);

		// Only Play starts enabled, since nothing is playing yet.
		stopButton.setEnabled(false);  
		pauseButton.setEnabled(false);

		playButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		prevButton.setOnClickListener(this);
		pauseButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);

		return view;
	}

	@Override
	public void onDestroyView ()
	{
		super.onDestroyView();
		// The player is freed together with the view; audioUri is cleared with it, so later clicks
		// are ignored.
		if (mediaPlayer != null) 
		{
			mediaPlayer.release();
			mediaPlayer = null;
			audioUri = null;
		}

	}
}
