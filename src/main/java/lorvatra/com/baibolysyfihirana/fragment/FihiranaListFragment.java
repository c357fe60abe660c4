/*
 * Lists hymns in a ListView and opens a tapped hymn in FihiranaActivity. FihiranaListLoadTask does
 * the loading: onActivityCreated starts it with "all_fihirana", and loadList and loadListFiltered
 * start it with a single filter or with a type and a query. The hymn book type lives in the static
 * BaibolySyFihiranaListActivity.fihiranaType, which this fragment sets and later sends along with
 * the tapped hymn. onResume refreshes the activity's header from saved preferences.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.BaibolySyFihiranaListActivity;
import lorvatra.com.baibolysyfihirana.FihiranaActivity;
import lorvatra.com.baibolysyfihirana.R;
import lorvatra.com.baibolysyfihirana.adapter.HymnAdapter;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

public class FihiranaListFragment extends Fragment implements AdapterView.OnItemClickListener 
{

	static ArrayList cachedList = new ArrayList();
	ListView listView = null;
	/**
	 * Read on each tap to turn a list position into its Fihirana.
	 */
	HymnAdapter adapter = null;
	private FihiranaListLoadTask loadTask = null;

	public void loadList(String filtered) 
	{

		// Each call starts a new task, and loadTask keeps only the newest one.
		loadTask = new FihiranaListLoadTask(this, ((BaibolySyFihiranaListActivity) getActivity()));
		loadTask.execute(filtered);

	}

	public void loadListFiltered(String type, String query) 
	{

		loadTask = new FihiranaListLoadTask(this, ((BaibolySyFihiranaListActivity) getActivity()));
		// Passes the type and the query as two separate arguments, unlike loadList's single
		// filter.
		loadTask.execute(type,query);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		super.onActivityCreated(savedInstanceState);

		loadTask = new FihiranaListLoadTask(this, ((BaibolySyFihiranaListActivity) getActivity()));
		loadTask.execute("all_fihirana");
		// Set with the main book's list, so later taps open hymns from the book shown.
		BaibolySyFihiranaListActivity.fihiranaType = "FIHIRANA";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) 
	{
		View view = inflater.inflate(R.layout.fihirana_list_view, container, false);
		listView = (ListView) view.findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		// The divider colour comes from a colour resource and is drawn one pixel high.
		listView.setDivider(new ColorDrawable(getActivity().getResources().getColor(R.color.r2_focusedbook_gradient_stop)));
		listView.setDividerHeight(1);
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) 
	{
		Fihirana fihirana = adapter.getHymn(position);
		
		Intent intent = new Intent(getActivity(), FihiranaActivity.class);
		// Reads the static type shared with the activity, so it reflects the book last loaded or
		// chosen in the popup.
		intent.putExtra("fihirana_type", BaibolySyFihiranaListActivity.fihiranaType);
		// The hymn is sent as an extra under this key, so Fihirana must be Parcelable or
		// Serializable for putExtra to accept it.
		intent.putExtra("sampledev.mail.example.fihiranaffpm.fragment.Fihirana", fihirana);
		startActivity(intent);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// The defaults apply until these keys have been saved; the page defaults to 0.
		String titlePref = sharedPref.getString("titlePrefs", "Fihirana FFPM");
		String descPrefs = sharedPref.getString("descPrefs", "Jane Doe");
		int page = sharedPref.getInt("pagePrefs", 0);

		BaibolySyFihiranaListActivity activity = ((BaibolySyFihiranaListActivity) getActivity());
		
		// This runs on every resume, so the header shows the preferences as they are now.
		activity.updateHeader(titlePref, descPrefs, page);
			
	}
}
