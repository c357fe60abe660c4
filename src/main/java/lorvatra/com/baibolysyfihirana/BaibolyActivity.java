/*
 * Opens one Bible chapter from the book, chapter, chapter count and verse passed in the intent,
 * titles the action bar "book chapter" and fills a drawer with two rows. The chapter fragment is
 * added only on first creation, and a recreated screen keeps the one the fragment manager
 * restores. Objects added through registerCallback have onComplete run on every resume, which
 * restyles the verses after the settings screen. showVerse starts an action mode for sharing one
 * verse, and isAppInstalled reports whether the package manager knows a given package.
 */
package lorvatra.com.baibolysyfihirana;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;

import lorvatra.com.baibolysyfihirana.adapter.SectionAdapter;
import lorvatra.com.baibolysyfihirana.fragment.BibleChapterFragment;
import lorvatra.com.baibolysyfihirana.listener.Callback;
import lorvatra.com.baibolysyfihirana.model.Section;

/**
 * Reads one Bible chapter, with a drawer for the Bible settings and the chapter list.
 */
public class BaibolyActivity extends AppCompatActivity {

  ActionBar actionBar = null;
  DrawerLayout drawerLayout = null;
  ListView drawerList = null;
  String bookName = null;
  int chapter = 0;
  int chapterCount = 0;
  private DrawerToggle drawerToggle = null;
  /**
   * Never cleared in this class, so a callback registered twice runs twice on each resume.
   */
  private ArrayList<Callback> callbacks = new ArrayList<Callback>();

  public void registerCallback(Callback callback) {
    callbacks.add(callback);
  }

  public boolean isAppInstalled(String packageName) {
    try {
      // Only the lookup matters: it throws NameNotFoundException when the package is absent, which
      // becomes false.
      getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public void showVerse(String boky, int toko, int andininy, String content) {
    // The action mode callback gets the activity and the four verse parts, so it can share the
    // verse text.
    startActionMode(new ShareActionModeCallback(this, boky, toko, andininy, content));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_baiboly);

    bookName = getIntent().getStringExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.boky");
    // Missing extras fall back to chapter 1, a count of 1 and verse 1, and a missing book name is
    // null.
    chapter = getIntent().getIntExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.toko", 1);
    chapterCount = getIntent().getIntExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.tokoCount", 1);
    int verse = getIntent().getIntExtra("lorvatra.com.baibolysyfihirana.BaibolyActivity.andininy", 1);

    actionBar = getSupportActionBar();
    // For example, book "Genesisy" and chapter 1 give the title "Genesisy 1".
    actionBar.setTitle(bookName + " " + chapter);
    actionBar.setDisplayHomeAsUpEnabled(true);

    drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
    drawerList = (ListView) findViewById(R.id.left_drawer);
    ArrayList<Section> sections = new ArrayList<Section>();
    sections.add(new Section(R.drawable.ic_settings, "Fikirana"));
    sections.add(new Section(R.drawable.ic_toko, "Lisitry ny toko"));
    drawerList.setAdapter(new SectionAdapter(this, sections));
    drawerList.setOnItemClickListener(new MenuItemClickListener(this));
    // The toggle must exist before onPostCreate, which syncs its state, and before
    // onOptionsItemSelected, which asks it first.
    drawerToggle = new DrawerToggle(this, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
    drawerLayout.setDrawerListener(drawerToggle);

    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.baiboly_container, BibleChapterFragment.newInstance(bookName, chapter, verse)).commit();
    }
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    drawerToggle.syncState();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toggle handles the home button and opens or closes the drawer; other items go to the
    // default handling.
    return drawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restyles the verses shown, after the Bible settings may have changed.
    for (Callback callback : callbacks) {
      callback.onComplete();
    }
  }

}
