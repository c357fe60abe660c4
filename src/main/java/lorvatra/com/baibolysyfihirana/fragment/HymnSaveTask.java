/*
 * Runs on the Handler that FihiranaOptionsFragment posts it to, and opens one FihiranaDao with the
 * fragment's activity for a single update before closing it.
 */
package lorvatra.com.baibolysyfihirana.fragment;

import lorvatra.com.baibolysyfihirana.database.FihiranaDao;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

/**
 * Saves the given Fihirana through the DAO, choosing the table index
 * from the book type of the options fragment.
 */
class HymnSaveTask implements Runnable {

	private final Fihirana fihirana;
	final FihiranaOptionsFragment optionsFragment;

	HymnSaveTask(FihiranaOptionsFragment optionsFragment, Fihirana fihirana) {
		this.optionsFragment = optionsFragment;
		this.fihirana = fihirana;
	}

	@Override
	public void run() {
		FihiranaDao dao = new FihiranaDao(optionsFragment.getActivity());
		
		// Book codes map to table indexes FIHIRANA 0, TSANTA 1, ANTEMA 2 and FF 3; any other code
		// saves nothing, but the DAO is still closed.
		if (optionsFragment.bookCode.equals("FIHIRANA")) {
			dao.updateFihirana(0, fihirana);
		}  else if (optionsFragment.bookCode.equals("ANTEMA")) {
			dao.updateFihirana(2, fihirana);
		} else if (optionsFragment.bookCode.equals("TSANTA")) {
			dao.updateFihirana(1, fihirana);
		} else if (optionsFragment.bookCode.equals("FF")) {
			dao.updateFihirana(3, fihirana);
		}
		dao.close();
	}
}
