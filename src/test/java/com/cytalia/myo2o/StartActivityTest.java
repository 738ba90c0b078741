/*
 * Covers StartActivity's session check against the shop server and the follow-up steps. A known
 * ticket stays logged in, the guide opens after the start delay, and the area database is
 * installed. An unknown ticket is wiped from the stored session.
 */
package com.cytalia.myo2o;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.database.dao.AreaDao;
import com.cytalia.myo2o.util.LoginUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	private Context app;

	@Before
	public void setUp() {
		TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Counts every /user/commit request the server has recorded so far, from this test or earlier
	 * ones.
	 */
	private int commits() {
		int n = 0;
		for (ShopServer.Request r : ShopServer.requests()) {
			if (r.path.equals("/user/commit")) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void aKnownTicketStaysLoggedInAndTheAreaDatabaseIsInstalledBeforeTheGuide() throws Exception {
		String ticket = ShopServer.login("13800000001", "abc12345");
		SharedPreferences sp = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		sp.edit().putString("ticket", ticket).putLong("user_id", 1).commit();
		// The count before launch lets the wait below notice only the new commit.
		int before = commits();

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The stored session is loaded into UserInfo during setup, before the server answers.
		assertTrue(UserInfo.getInstance().isLogin());
		assertEquals(ticket, UserInfo.getInstance().getTicket());
		assertEquals(1, UserInfo.getInstance().getUserId());
		TestSupport.await(() -> commits() > before);
		// Runs the main-thread handling of the server's answer so the checks below see its result.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UserInfo.getInstance().isLogin());
		assertEquals(ticket, sp.getString("ticket", ""));

		// Nothing is started before the delay has run.
		assertEquals(null, shadowOf(start).getNextStartedActivity());
		// Advancing the looper by three seconds fires the delayed start of GuidActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(GuidActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());

		File db = app.getDatabasePath("addr.db");
		long size;
		try (InputStream asset = app.getAssets().open("myoto.png")) {
			size = asset.readAllBytes().length;
		}
		// The database counts as installed once addr.db is as long as the asset it is copied from.
		TestSupport.await(() -> db.length() == size);
		AreaDao dao = new AreaDao(app);
		List<String[]> provinces = dao.getTopLevelAreas();
		assertEquals(3, provinces.size());
		// Lookups chain by ids: the second top-level area's id gives its sub-areas, and the
		// deepest id gives the full name path joined with commas.
		assertEquals("330000", provinces.get(1)[0]);
		assertEquals("杭州市", dao.getSubAreas("330000").get(0)[1]);
		assertEquals("西湖区", dao.getAreaNamesByParent("330100").get(1)[1]);
		assertEquals("浙江省,杭州市,西湖区", dao.getAreaNameById("330106"));
	}

	@Test
	public void anUnknownTicketIsCleared() throws Exception {
		SharedPreferences sp = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// A ticket the server never issued, with a user name and id that should be cleared with
		// it.
		sp.edit().putString("ticket", "stale").putString("aliasName", "a1").putLong("user_id", 9).commit();

		Robolectric.buildActivity(StartActivity.class).setup();
		TestSupport.await(() -> "".equals(sp.getString("ticket", null)));
		assertEquals("", sp.getString("aliasName", null));
		// A cleared user id reads -1 in both the preferences and UserInfo.
		assertEquals(-1, sp.getLong("user_id", 0));
		assertEquals(-1, UserInfo.getInstance().getUserId());

		sp.edit().putString("ticket", "stale").commit();
		List<String> told = new ArrayList<String>();
		// Running LoginUtil on its own with the stale ticket calls back once, with true then false
		// as its two arguments.
		new LoginUtil((answered, accepted) -> told.add(answered + " " + accepted), app);
		TestSupport.await(() -> !told.isEmpty());
		assertEquals("[true false]", told.toString());
	}
}
