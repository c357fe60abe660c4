/*
 * Loads a chapter's verses off the main thread and shows them in a BibleChapterFragment's list.
 * onPreExecute opens a FihiranaDao while the activity is still reachable, doInBackground hands the
 * parameters to queryList, and onPostExecute hands the result to publishResult. publishResult
 * closes the dao, installs a VerseAdapter and posts a ListScrollRunnable. The activity is held
 * only weakly, so the task does not keep it alive, and each stage checks it first.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.BaibolyActivity;
import lorvatra.com.baibolysyfihirana.adapter.VerseAdapter;
import lorvatra.com.baibolysyfihirana.database.FihiranaDao;

class BaibolyLoadTask extends AsyncTask<String, Void, ArrayList> {
    /**
     * Package-visible because ListScrollRunnable reaches the list through it.
     */
    final BibleChapterFragment fragment;
    private WeakReference activityRef = null;
    private FihiranaDao dao = null;

    public BaibolyLoadTask(BibleChapterFragment chapterFragment, BaibolyActivity baibolyActivity) {
        fragment = chapterFragment;
        activityRef = new WeakReference(baibolyActivity);
    }

    protected ArrayList queryList(String... params) {
        ArrayList verses = null;
        // The first parameter is passed as given and the second is parsed with Integer.valueOf, so
        // a non-numeric second parameter throws NumberFormatException on the worker thread.
        if (activityRef.get() != null)
            verses = dao.getVerses(params[0], Integer.valueOf(params[1]));

        // Null when the activity is gone.
        return verses;
    }

    /**
     * Method called after the background task is completed.
     *
     * @see android.os.AsyncTask#onPostExecute(Object)
     */

    protected void publishResult(ArrayList result) {
        super.onPostExecute(result);
        // Closed before the activity check, so the database is released even when the result is
        // dropped.
        if (dao != null) dao.close();
        if (activityRef.get() != null) {
            fragment.adapter = new VerseAdapter(fragment.getActivity(), result);
            fragment.listView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            // Posting queues the scroll on the list's message loop, so it runs after this call has
            // set the new adapter.
            fragment.listView.post(new ListScrollRunnable(this));
        }
    }


    /**
     * Method called prior to the background task execution.
     *
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        // dao stays null if the activity is already gone, and queryList then skips the query.
        if (activityRef.get() != null)
            dao = new FihiranaDao(fragment.getActivity());
    }

    @Override
    protected ArrayList doInBackground(String... strings) {
        return queryList(strings);
    }

    @Override
    protected void onPostExecute(ArrayList s) {
        publishResult(s);
    }

}
