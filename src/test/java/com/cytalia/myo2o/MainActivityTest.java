/*
 * Drives the first launch through GuidActivity into MainActivity's four tabs, then checks that a
 * second launch skips the guide. It also covers a stored tab index and the first back press. Each
 * test starts the local shop server first, and tabs are opened with TestSupport.openTab because
 * the test TabHost does not start tab activities itself.
 */
package com.cytalia.myo2o;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.cytalia.myo2o.activity.HomeActivity;
import com.cytalia.myo2o.activity.MineActivity;
import com.cytalia.myo2o.activity.ShoppingCarActivity;
import com.cytalia.myo2o.activity.SortActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Context app;

	@Before
	public void setUp() {
		TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void theFirstRunGoesThroughTheGuideToTheFourTabsAndTheNextSkipsIt() throws Exception {
		GuidActivity guide = Robolectric.buildActivity(GuidActivity.class).setup().get();
		assertFalse(guide.isFinishing());
		// Calls the guide's enter handler directly, with no view, as a tap would.
		guide.enter(null);
		// The guide stores version "1.0" under firstcome_version in the "config" preferences.
		assertEquals("1.0", app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("firstcome_version", ""));
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		Class<?>[] tabs = { HomeActivity.class, SortActivity.class, ShoppingCarActivity.class, MineActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			// Tab indexes 0 to 3 map, in order, to home, sort, cart and mine.
			assertEquals(tabs[i], TestSupport.openTab(main, i).getClass());
		}

		GuidActivity again = Robolectric.buildActivity(GuidActivity.class).setup().get();
		// With the version already stored, a second guide launch finishes at once and goes
		// straight to MainActivity.
		assertTrue(again.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnceOnlyHintsAndTabIndexThreeOpensMineOnce() {
		// Seeds the tab MainActivity should open with.
		app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putInt("tab_index", 3).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(3, main.getTabHost().getCurrentTab());
		// Reading back 0 shows MainActivity consumes the stored index, so the next start opens the
		// first tab.
		assertEquals(0, app.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("tab_index", -1));

		// The back key is consumed, only the exit hint toast is shown, and the activity keeps
		// running.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}
