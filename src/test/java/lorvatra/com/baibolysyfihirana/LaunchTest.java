/*
 * Starts the app under Robolectric and checks that the list screen holds exactly three hymn rows,
 * whose first adapter item is titled "Maraina mamiratra".
 */
package lorvatra.com.baibolysyfihirana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorvatra.com.baibolysyfihirana.model.Fihirana;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherOpensListScreenWithSampleHymns() throws Exception {
		BaibolySyFihiranaListActivity list = AppRunner.startApp();
		String screen = AppRunner.texts(list.getWindow().getDecorView());
		System.out.println("List screen:\n" + screen);

		assertEquals(3, AppRunner.hymnRows(list).getCount());
		Fihirana first = (Fihirana) AppRunner.hymnRows(list).getAdapter().getItem(0);
		assertEquals("Maraina mamiratra", first.getTitle());
		// The rendered text must join title, description and label with " | ", so a row layout
		// that drops or reorders a field fails even when the data is right.
		assertTrue(screen, screen.contains("Maraina mamiratra | Fihirana maraina | Hira 1"));
	}
}
