/*
 * Click handler for the drawer menu. Row 0 opens the preferences screen, and row 1 opens the
 * dialog screen with the current book name and chapter count. Both then close the drawer, and any
 * other row does nothing.
 */
package lorvatra.com.baibolysyfihirana;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final BaibolyActivity activity;

	MenuItemClickListener(BaibolyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			activity.startActivity(new Intent(activity, BaibolyPreferenceActivity.class));
			activity.drawerLayout.closeDrawer(activity.drawerList);
		} else if(position ==1) {
			Intent intent = new Intent(activity, DialogActivity.class);
			intent.putExtra("dev.example.baibolyapp.fragment.boky", activity.bookName);
			intent.putExtra("dev.example.baibolyapp.fragment.toko", activity.chapterCount);
			activity.startActivity(intent);
			activity.drawerLayout.closeDrawer(activity.drawerList);
		}
	}

}
