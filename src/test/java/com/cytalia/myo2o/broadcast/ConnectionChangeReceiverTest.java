/*
 * Checks that a connectivity broadcast reaches an open SortActivity. While a network is present
 * the broadcast makes it reload its category info, counted in the server's request log. With no
 * network it shows a toast and sends no request.
 */
package com.cytalia.myo2o.broadcast;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.SortActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

	private static long detailRequests() {
		return ShopServer.requests().stream().filter(r -> r.path.equals("/category/categoryInfo.json")).count();
	}

	@Test
	public void aConnectionChangeReachesTheOpenScreensNetworkRecovery() throws Exception {
		TestSupport.startServer();
		Application app = RuntimeEnvironment.getApplication();
		long start = detailRequests();
		Robolectric.buildActivity(SortActivity.class).setup();
		// The test waits for the screen's first load, so the baseline taken next is settled.
		TestSupport.await(() -> detailRequests() > start);
		long before = detailRequests();

		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TestSupport.await(() -> detailRequests() > before);

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing both the mobile and Wi-Fi network info leaves the connectivity manager
		// reporting no network.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		TestSupport.await(() -> "网络不可以用".equals(ShadowToast.getTextOfLatestToast()));
		// The pause gives any late request time to arrive; before + 1 allows only the single
		// reload from the first broadcast.
		Thread.sleep(300);
		assertEquals(before + 1, detailRequests());
	}
}
