/*
 * Screen that shows one hymn. onCreate installs a full-width custom action bar holding the title,
 * then reads the hymn type and the parcelled hymn from the launching intent. It places the hymn
 * text in one container and the hymn options in a second. The second container also hosts the
 * audio player, and only that swap goes on the back stack, so Back undoes it before leaving the
 * screen. The menu key toggles the options pane together with the action bar. hymnTextFragment is
 * set only when the intent carries a hymn, and the font, style and page methods all depend on it.
 */
package lorvatra.com.baibolysyfihirana;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.dialog.FontDialog;
import lorvatra.com.baibolysyfihirana.fragment.AudioPlayerFragment;
import lorvatra.com.baibolysyfihirana.fragment.FihiranaOptionsFragment;
import lorvatra.com.baibolysyfihirana.fragment.HymnTextFragment;
import lorvatra.com.baibolysyfihirana.model.Fihirana;

public class FihiranaActivity extends AppCompatActivity {

  private AudioPlayerFragment audioPlayerFragment = null;
  private HymnTextFragment hymnTextFragment = null;
  /**
   * Options pane for the current hymn; the menu key removes and re-adds this same instance.
   */
  private FihiranaOptionsFragment detailFragment = null;
  private FontDialog fontDialog = null;
  private ActionBar actionBar = null;
  private TextView titleView = null;
  private ImageButton backButton = null;
  private Fihirana fihirana = null;
  /**
   * Hymn collection key read from the intent; package-visible because HymnLoadTask reads it to
   * choose the collection and forwards it to the next hymn screen.
   */
  String type = null;

  /**
   * Only builds the text and options fragments; nothing appears until showFragment and
   * showDetailFragment commit them.
   */
  private void showHymn(Fihirana fihirana) {
    hymnTextFragment = HymnTextFragment.newInstance(fihirana);
    detailFragment = FihiranaOptionsFragment.newInstance(fihirana);
  }

  // Show the first fragment
  private void showFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    transaction.replace(R.id.container1, fragment);
    transaction.commit();
  }

  // Show the second fragment
  private void showDetailFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    // Only the audio player goes on the back stack, so popping it reverses this replace and brings
    // back whatever container2 held before, such as the options pane.
    if (fragment instanceof AudioPlayerFragment)
      transaction.addToBackStack(null);
    transaction.replace(R.id.container2, fragment);
    transaction.commit();
  }

  // Remove the fragment
  private void removeFragment(Fragment fragment) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.remove(fragment);
    transaction.commit();
  }

  // Set the text size of the text view
  public void setFontSize(float size) {
    // Throws if called before a hymn was loaded in onCreate, since hymnTextFragment stays null
    // until then.
    hymnTextFragment.updateTextSize(size);
  }

  // Load the hymn of the given page asynchronously
  public void loadHymnAsync(int page) {

    // A Handler made without arguments uses the calling thread's looper, so the lookup is only
    // deferred on that same thread; from the UI thread it still runs on the UI thread.
    new Handler().post(new HymnLoadTask(this, page));
  }

  // Show the audio player fragment
  public void showAudioPlayer(String url) {
    audioPlayerFragment = AudioPlayerFragment.newInstance(url);
    showDetailFragment(audioPlayerFragment);
  }

  // Show the Font dialog
  public void showFontDialog() {
    // A new dialog is built on every call, and the tag is the name it is registered under in the
    // fragment manager.
    fontDialog = new FontDialog();
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    fontDialog.show(transaction, "DialogFontPreference");
  }

  // Restyle the text view from the preferences
  public void resetHymnTextFragment() {
    hymnTextFragment.applyStyle();
  }

  public int getPage() {
    // Returns the page held by the text fragment; it needs hymnTextFragment to be set.
    return hymnTextFragment.getPage();
  }

  public String getType() {
    return type;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tononkira);

    actionBar = getSupportActionBar();
    // Inflated with a null parent, so its layout params come from the action bar once it becomes
    // the custom view; the width is then set to match the parent so the title can span the bar.
    View actionBarView = LayoutInflater.from(this).inflate(R.layout.activity_fihirana_actionbar, null);
    titleView = ((TextView) actionBarView.findViewById(R.id.tv_title));
    actionBar.setCustomView(actionBarView);
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowHomeEnabled(false);
    actionBar.setDisplayShowTitleEnabled(false);
    View customView = actionBar.getCustomView();
    ViewGroup.LayoutParams params = customView.getLayoutParams();
    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    customView.setLayoutParams(params);
    Intent intent = this.getIntent();

    // Both keys match the ones HymnLoadTask writes when it opens this screen for another page.
    type = intent.getStringExtra("fihirana_type");
    fihirana = intent.getParcelableExtra("sampledev.mail.example.fihiranaffpm.fragment.Fihirana");
    // Without a hymn extra no fragment is built, and hymnTextFragment and detailFragment stay
    // null.
    if (fihirana != null) {
      titleView.setText(fihirana.getTitle());
      showHymn(fihirana);
      showFragment(hymnTextFragment);
      showDetailFragment(detailFragment);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean isKeyHandled = true;
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Back pops the audio player first; otherwise it goes up to the list activity.
        if (!getSupportFragmentManager().popBackStackImmediate())
          NavUtils.navigateUpTo(this, new Intent(this, BaibolySyFihiranaListActivity.class));
        break;
      case KeyEvent.KEYCODE_MENU:
        // If the options pane is showing, it is removed and the action bar hidden; otherwise it is
        // put back and the bar shown. This needs detailFragment to have been set in onCreate.
        if (detailFragment.isVisible()) {
          removeFragment(detailFragment);
          actionBar.hide();
        } else {
          showDetailFragment(detailFragment);
          actionBar.show();
        }
        break;
      default:
        // Keys other than Back and Menu fall through to the default handling, which decides
        // whether they count as handled.
        isKeyHandled = super.onKeyDown(keyCode, event);
        break;
    }
    return isKeyHandled;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

}
