/*
 * Runnable that asks the DAO how many verses the activity's current book and chapter hold, closes
 * the DAO, then passes that count to showVerses.
 */
package lorvatra.com.baibolysyfihirana;

import lorvatra.com.baibolysyfihirana.database.FihiranaDao;

class DialogLoadTask implements Runnable {
	final DialogActivity activity;

	DialogLoadTask(DialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FihiranaDao dao = new FihiranaDao(this.activity);
		int verseCount = dao.getVerseCount(activity.bookName, activity.chapter);
		dao.close();
		activity.showVerses(activity.bookName, verseCount);
	}

}
