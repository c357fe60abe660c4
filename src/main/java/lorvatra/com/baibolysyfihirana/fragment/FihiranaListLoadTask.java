/*
 * Loads hymn lists in the background for a FihiranaListFragment, either a whole collection or
 * entries matched by page number or title. onPreExecute empties the fragment's cachedList,
 * refreshes its adapter and opens a FihiranaDao. queryList stores the query result in
 * fragment.cachedList and returns that same list. publishResult closes the dao, installs a
 * HymnAdapter for a non-empty result and reports onLoadFinished. The activity is held weakly, and
 * each stage checks it.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.BaibolySyFihiranaListActivity;
import lorvatra.com.baibolysyfihirana.adapter.HymnAdapter;
import lorvatra.com.baibolysyfihirana.database.FihiranaDao;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

class FihiranaListLoadTask extends AsyncTask<String, Void, ArrayList<Fihirana>> {
    final FihiranaListFragment fragment;
    private FihiranaDao dao = null;
    private WeakReference activityRef = null;

    public FihiranaListLoadTask(FihiranaListFragment f, BaibolySyFihiranaListActivity baibolySyFihiranaListActivity) {
        fragment = f;
        activityRef = new WeakReference(baibolySyFihiranaListActivity);
    }

    protected ArrayList<Fihirana> queryList(String... params) {
        // When the activity is gone, onPreExecute did not create the dao, so this early return
        // also avoids using it.
        if (activityRef.get() == null) return null;
        int pageNumber;
        // The category codes are 0 for fihirana, 1 for tsanta, 2 for antema and 3 for ff, and the
        // page and title branches below use the same codes. Only these four "all_" keys call
        // onLoadStarted.
        if (params[0].equals("all_fihirana")) {

            ((BaibolySyFihiranaListActivity) fragment.getActivity()).onLoadStarted();
            fragment.cachedList = (ArrayList<Fihirana>) FihiranaDao.fromCursor(dao.queryAll(0));
        } else if (params[0].equals("all_tsanta")) {

            ((BaibolySyFihiranaListActivity) fragment.getActivity()).onLoadStarted();
            fragment.cachedList = (ArrayList<Fihirana>) FihiranaDao.fromCursor(dao.queryAll(1));
        } else if (params[0].equals("all_antema")) {

            ((BaibolySyFihiranaListActivity) fragment.getActivity()).onLoadStarted();
            fragment.cachedList = (ArrayList<Fihirana>) FihiranaDao.fromCursor(dao.queryAll(2));
        } else if (params[0].equals("all_ff")) {

            ((BaibolySyFihiranaListActivity) fragment.getActivity()).onLoadStarted();
            fragment.cachedList = (ArrayList<Fihirana>) FihiranaDao.fromCursor(dao.queryAll(3));
        } else {
            // A numeric argument selects by page, anything else searches by title
            try {
                // The second parameter is trimmed before parsing, so " 12 " loads page 12. "12a"
                // fails to parse and falls through to a title search with the untrimmed string.
                pageNumber = Integer.valueOf(params[1].trim());
                if (params[0].equals("FIHIRANA")) {
                    fragment.cachedList = dao.findByPage(0, pageNumber);
                } else if (params[0].equals("ANTEMA")) {
                    fragment.cachedList = dao.findByPage(2, pageNumber);
                } else if (params[0].equals("TSANTA")) {
                    fragment.cachedList = dao.findByPage(1, pageNumber);
                } else if (params[0].equals("FF")) {
                    fragment.cachedList = dao.findByPage(3, pageNumber);
                }
            } catch (NumberFormatException e) {
                String match = params[1];
                if (params[0].equals("FIHIRANA")) {
                    fragment.cachedList = dao.searchByTitle(0, match);
                } else if (params[0].equals("ANTEMA")) {
                    fragment.cachedList = dao.searchByTitle(2, match);
                } else if (params[0].equals("TSANTA")) {
                    fragment.cachedList = dao.searchByTitle(1, match);
                } else if (params[0].equals("FF")) {
                    fragment.cachedList = dao.searchByTitle(3, match);
                }
            }
        }
        // With an unrecognised first parameter nothing is assigned, so this returns the list that
        // onPreExecute emptied.
        return fragment.cachedList;
    }


    protected void publishResult(ArrayList<Fihirana> result) {
        super.onPostExecute(result);
        if (dao != null) dao.close();
        // A null result skips both the adapter and onLoadFinished.
        if (activityRef.get() != null && result != null) {
            // For an empty result the previous adapter stays in place, and only the finish
            // callback runs.
            if (result.isEmpty()) {
                ((BaibolySyFihiranaListActivity) fragment.getActivity()).onLoadFinished();
            } else {
                fragment.adapter = new HymnAdapter(fragment.getActivity(), result);
                fragment.listView.setAdapter(fragment.adapter);
                ((BaibolySyFihiranaListActivity) fragment.getActivity()).onLoadFinished();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (activityRef.get() != null) {
            // Empties the shared list and refreshes the adapter before the query replaces the
            // list.
            if (!fragment.cachedList.isEmpty()) fragment.cachedList.clear();
            if (fragment.adapter != null) fragment.adapter.notifyDataSetChanged();
            // The dao is created here on the main thread, before doInBackground uses it.
            dao = new FihiranaDao(fragment.getActivity());
        }
    }

    @Override
    protected ArrayList<Fihirana> doInBackground(String... strings) {
        return queryList(strings);
    }

    @Override
    protected void onPostExecute(ArrayList<Fihirana> s) {
        publishResult(s);
    }
}
