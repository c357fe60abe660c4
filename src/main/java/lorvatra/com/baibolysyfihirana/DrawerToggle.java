/*
 * Drawer toggle that changes the action bar title as the navigation drawer opens and closes: a
 * fixed settings label while open, and the current book and chapter once closed.
 */
package lorvatra.com.baibolysyfihirana;

import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {
	final BaibolyActivity activity;

	DrawerToggle(BaibolyActivity activity, DrawerLayout drawerLayout, int drawerImageRes,
			int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.activity = activity;
	}

	@Override
	public void onDrawerOpened(View view) {
		activity.actionBar.setTitle("Settings");
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		// Rebuilt from the activity's fields on each close, so bookName "X" with chapter 3 gives
		// the title "X 3".
		activity.actionBar.setTitle(activity.bookName + " " + activity.chapter);
	}

}
