/*
 * Holds the hymn list and the Bible book list, with one side visible at a time; the switch button
 * flips isHymnSearch and both visibilities, and the search watcher reads that flag. The book
 * button drops down a popup, and every child of the popup loads the hymn book named by its own
 * label. A loading task calls onLoadStarted from its background thread, which hands the progress
 * view to the UI thread, and then onLoadFinished.
 */
package lorvatra.com.baibolysyfihirana;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import lorvatra.com.baibolysyfihirana.fragment.BibleBooksFragment;
import lorvatra.com.baibolysyfihirana.fragment.FihiranaListFragment;

/**
 * The list screen: the hymns of one book or the Bible books, with one search field for both.
 */
public class BaibolySyFihiranaListActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Static, so it is shared by every instance; onCreate resets it to true so that it matches the
	 * switch label "Baiboly" shown in hymn mode.
	 */
	static boolean isHymnSearch = true;
	/**
	 * Public and static, so the last book picked outlives this screen; picking the second popup
	 * button sets it to "TSANTA".
	 */
	public static String fihiranaType = "FIHIRANA";
	/**
	 * Static references to the fragments of the most recently created screen, set again in each
	 * onCreate.
	 */
	static FihiranaListFragment hymnList = null;
	static BibleBooksFragment bookList = null;
	EditText searchField = null;
	PopupWindow popupWindow = null;
	View progress = null;
	private TextView hymnHeader = null;
	private TextView bibleHeader = null;
	private View hymnSide = null;
	private View bibleSide = null;
	private Button switchButton = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baiboly_sy_fihirana_list);
		isHymnSearch = true;
		hymnList = (FihiranaListFragment) getSupportFragmentManager().findFragmentById(R.id.hymn_list);
		bookList = (BibleBooksFragment) getSupportFragmentManager().findFragmentById(R.id.book_list);
		progress = findViewById(R.id.progress);
		hymnHeader = (TextView) findViewById(R.id.hymn_header);
		bibleHeader = (TextView) findViewById(R.id.bible_header);
		hymnSide = findViewById(R.id.hymn_side);
		bibleSide = findViewById(R.id.bible_side);
		switchButton = (Button) findViewById(R.id.btn_switch);
		switchButton.setOnClickListener(this);
		findViewById(R.id.btn_boky).setOnClickListener(this);
		searchField = (EditText) findViewById(R.id.searchField);
		searchField.addTextChangedListener(new SearchTextWatcher(this));

		ViewGroup popupView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.popup_boky, null);
		for (int i = 0; i < popupView.getChildCount(); i++) {
			// Every child gets this listener, so onClick treats any view other than the two
			// buttons as a hymn-book Button; a child that is not a Button fails the cast.
			popupView.getChildAt(i).setOnClickListener(this);
		}
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		// The interceptor closes the popup on a touch outside it, as HymnTest checks with
		// ACTION_OUTSIDE.
		popupWindow.setTouchInterceptor(new DismissOnTouchListener(this));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_switch) {
			isHymnSearch = !isHymnSearch;
			hymnSide.setVisibility(isHymnSearch ? View.VISIBLE : View.GONE);
			bibleSide.setVisibility(isHymnSearch ? View.GONE : View.VISIBLE);
			switchButton.setText(isHymnSearch ? "Baiboly" : "Fihirana");
		} else if (v.getId() == R.id.btn_boky) {
			popupWindow.showAsDropDown(v);
		} else {
			// For example, a button labelled "TSANTA" loads the list "all_tsanta".
			fihiranaType = ((Button) v).getText().toString();
			hymnList.loadList("all_" + fihiranaType.toLowerCase());
			popupWindow.dismiss();
		}
	}

	// Called from the loading task's background thread.
	public void onLoadStarted() {
		// Views may only change on the UI thread, so the change is posted; onLoadFinished sets the
		// view directly and must be called on that thread.
		runOnUiThread(new ProgressShowTask(this));
	}

	public void onLoadFinished() {
		progress.setVisibility(View.GONE);
	}

	public void updateHeader(String title, String description, int page) {
		// For example, page 2 gives "Hira 2: Fitiavana tsy miova" followed by the description on
		// the next line.
		hymnHeader.setText("Hira " + page + ": " + title + "\n" + description);
	}

	public void updateBibleReference(String book, String chapter, String verse) {
		bibleHeader.setText(book + " " + chapter + " " + verse);
	}

}
