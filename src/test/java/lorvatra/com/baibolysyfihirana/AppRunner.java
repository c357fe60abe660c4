package lorvatra.com.baibolysyfihirana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;


/**
 * Drives the app under Robolectric as a user would: starts activities from the intents the app
 * sends, and waits for its background tasks.
 */
class AppRunner {

	/** Runs the main looper until the condition holds; background tasks post their results to it. */
	static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
		// Polls up to 500 times, 10 ms apart, so about five seconds, idling the main looper each
		// round so posted results arrive. The check runs once more after the loop, so a condition
		// met on the last idle still passes.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!condition.call()) throw new AssertionError("timed out");
	}

	/** Starts the activity that the app asked for last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Class<T> type) throws Exception {
		// getNextStartedActivity takes the intent off the queue, so each started activity can be
		// followed only once. A null intent or one for another class fails at once.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(type.getName()))
			throw new AssertionError("expected " + type.getSimpleName() + ", got " + intent);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** From the launcher to the list screen with its hymns loaded. */
	static BaibolySyFihiranaListActivity startApp() throws Exception {
		Robolectric.buildActivity(ProgressDialogActivity.class).setup();
		// Runs three seconds of main-looper time so the launcher's queued hand-off to the list
		// screen can happen.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		final BaibolySyFihiranaListActivity list = follow(BaibolySyFihiranaListActivity.class);
		// Hymns load in the background, so wait for an adapter that has at least one row.
		waitUntil(() -> hymnRows(list).getAdapter() != null && hymnRows(list).getCount() > 0);
		return list;
	}

	/** Taps a row of the hymn list and opens the hymn screen that it asks for. */
	static FihiranaActivity openHymn(BaibolySyFihiranaListActivity list, int position) throws Exception {
		ListView rows = hymnRows(list);
		// The position doubles as the row id.
		rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
		FihiranaActivity hymn = follow(FihiranaActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return hymn;
	}

	static ListView hymnRows(Activity list) {
		// The fragment's list takes the id of its <fragment> tag.
		return (ListView) list.findViewById(R.id.hymn_list);
	}

	/** The texts that a view shows, in screen order. */
	static String texts(View view) {
		// A hidden or gone view adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE) return "";
		// Each text ends in " | ", the separator the tests match on, e.g. "Salamo | Misy toko 150
		// | ".
		if (view instanceof TextView) return ((TextView) view).getText() + " | ";
		StringBuilder builder = new StringBuilder();
		if (view instanceof ListView) {
			ListView listView = (ListView) view;
			// Rows come from the adapter rather than the child views, so rows off screen are
			// included too. Each row ends with a newline.
			for (int i = 0; listView.getAdapter() != null && i < listView.getAdapter().getCount(); i++)
				builder.append(texts(listView.getAdapter().getView(i, null, listView))).append("\n");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				builder.append(texts(((ViewGroup) view).getChildAt(i)));
		}
		return builder.toString();
	}
}
