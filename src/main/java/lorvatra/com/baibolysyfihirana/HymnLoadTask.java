package lorvatra.com.baibolysyfihirana;

import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.database.FihiranaDao;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

class HymnLoadTask implements Runnable {
	final FihiranaActivity activity;
	private final int index;

	HymnLoadTask(FihiranaActivity activity, int pPage) {
		this.activity = activity;
		index = pPage;
	}

	@Override
	public void run() {
		FihiranaDao dao = new FihiranaDao(this.activity);
		ArrayList<Fihirana> hyme = new ArrayList<Fihirana>();
		// Each type name maps to a DAO category: FIHIRANA 0, TSANTA 1, ANTEMA 2, FF 3; a null type
		// throws here.
		if (activity.type.equals("FIHIRANA")) {
			hyme = dao.findByPage(0, index);
		} else if (activity.type.equals("TSANTA")) {
			hyme = dao.findByPage(1, index);
		} else if (activity.type.equals("ANTEMA")) {
			hyme = dao.findByPage(2, index);
		} else if (activity.type.equals("FF")) {
			hyme = dao.findByPage(3, index);
		} else {
			Toast.makeText(activity, "Tsy misy io hira io", Toast.LENGTH_LONG).show();
			dao.close();
			return;
		}
		// A page with no hymn only shows the message; otherwise the first match is shown.
		if (hyme.isEmpty()) {
			Toast.makeText(activity, "Tsy misy io hira io", Toast.LENGTH_LONG).show();
			dao.close();
			return;
		}
		Fihirana hym = hyme.get(0);
		Intent myintent = new Intent(activity, FihiranaActivity.class);
		myintent.putExtra("fihirana_type", activity.type);
		myintent.putExtra("sampledev.mail.example.fihiranaffpm.fragment.Fihirana", hym);
		activity.startActivity(myintent);
		dao.close();
	}

}
