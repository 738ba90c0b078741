/*
 * Walks the launch path without assertions, feeding the intent each screen starts to Robolectric
 * to build the next activity. It goes from the start screen through the guide into MainActivity
 * and captures every screen and tab along the way.
 */
package com.cytalia.myo2o;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start example (README): launches the app against the stand-in server, follows each screen
 * it opens, and saves a screenshot of each under target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

	@Test
	public void start() throws Exception {
		TestSupport.startServer();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		TestSupport.screenshot(start, "1-start");
		// Advancing the looper three seconds lets the start screen's delayed launch of the guide
		// fire.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

		Intent next = shadowOf(start).getNextStartedActivity();
		Activity guide = Robolectric.buildActivity(GuidActivity.class, next).setup().get();
		TestSupport.screenshot(guide, "2-guide");
		((GuidActivity) guide).enter(null);

		next = shadowOf(guide).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		String[] names = { "3-home", "4-sort", "5-cart", "6-mine" };
		for (int i = 0; i < names.length; i++) {
			Activity tab = TestSupport.openTab(main, i);
			// A real-time pause so each tab's background loading can finish before the capture,
			// which then idles the looper.
			Thread.sleep(1500);
			TestSupport.screenshot(tab, names[i]);
			System.out.println("[start] tab " + i + ": " + tab.getClass().getSimpleName());
		}
		// Captures the tab host itself after the fourth tab was opened.
		TestSupport.screenshot(main, "7-main");
	}
}
