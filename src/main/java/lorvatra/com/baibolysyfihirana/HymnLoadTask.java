/*
 * Runnable that looks up hymns by page in the collection named by the activity's type and opens a
 * new hymn screen for the first match. The type strings map to collection ids 0 to 3. An unknown
 * type or an empty result only shows a toast. The DAO is closed on each of the three exit paths.
 */
package lorvatra.com.baibolysyfihirana;

import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.database.FihiranaDao;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

class HymnLoadTask implements Runnable {
	final FihiranaActivity activity;
	private final int page;

	HymnLoadTask(FihiranaActivity activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void run() {
		FihiranaDao dao = new FihiranaDao(this.activity);
		ArrayList<Fihirana> hymns = new ArrayList<Fihirana>();
		// activity.type must be non-null here; for example, type "TSANTA" with page 12 calls
		// findByPage(1, 12).
		if (activity.type.equals("FIHIRANA")) {
			hymns = dao.findByPage(0, page);
		} else if (activity.type.equals("TSANTA")) {
			hymns = dao.findByPage(1, page);
		} else if (activity.type.equals("ANTEMA")) {
			hymns = dao.findByPage(2, page);
		} else if (activity.type.equals("FF")) {
			hymns = dao.findByPage(3, page);
		} else {
			Toast.makeText(activity, "Tsy misy io hira io", Toast.LENGTH_LONG).show();
			dao.close();
			return;
		}
		// A page with no hymn only shows the message; otherwise the first match is shown.
		if (hymns.isEmpty()) {
			Toast.makeText(activity, "Tsy misy io hira io", Toast.LENGTH_LONG).show();
			dao.close();
			return;
		}
		Fihirana hymn = hymns.get(0);
		Intent intent = new Intent(activity, FihiranaActivity.class);
		// The type is passed on unchanged so the new screen resolves further page jumps in the
		// same collection.
		intent.putExtra("fihirana_type", activity.type);
		intent.putExtra("sampledev.mail.example.fihiranaffpm.fragment.Fihirana", hymn);
		activity.startActivity(intent);
		dao.close();
	}

}
