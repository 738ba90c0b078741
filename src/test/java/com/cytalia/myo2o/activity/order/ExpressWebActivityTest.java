/*
 * Checks the web-based tracking screen. The screen loads a server URL carrying an inline style
 * block, the courier type and number, and the logged-in user's id. The test fetches that URL
 * itself to inspect the page the server builds from a seeded order. It then calls the JavaScript
 * bridge used by the page's exit script and confirms that the screen closes. open builds the
 * screen from its two extras, and fetch turns the loaded URL into a real HTTP GET.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExpressWebActivityTest {

	/** Asks for the page as the WebView would, with the URL's query quoted. */
	private static String fetch(String url) throws Exception {
		Uri u = Uri.parse(url);
		// The loaded URL carries raw HTML in its query. The multi-argument java.net.URI
		// constructor quotes characters that are illegal there, such as spaces, quotes and angle
		// brackets.
		try (InputStream in = new URI(u.getScheme(), u.getAuthority(), u.getPath(), u.getQuery(), null).toURL().openStream()) {
			// Reads the whole body and decodes it as UTF-8, so the Chinese text compares
			// correctly.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static ExpressWebActivity open(String type, String no) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpressWebActivity.class).putExtra("expressType", type)
				.putExtra("expressNo", no);
		return Robolectric.buildActivity(ExpressWebActivity.class, intent).setup().get();
	}

	@Test
	public void theShipmentPageShowsTheSubOrdersTrackingAndItsExitBridgeCloses() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9814, 0, 0), "pw123456");
		// One order with one sub-order whose two records are stored oldest first by dealDate, so
		// the page's ordering is really tested.
		ShopServer.add("orders", "{orderId:804,userId:9814,subOrders:[{subOrderId:'80401',status:2,expressType:'SF',"
				+ "expressName:'顺丰速运',expressNo:'SF804',listlogInfo:[{status:'1',des:'已揽收',dealDate:1700000000000},"
				+ "{status:'2',des:'派送中',dealDate:1700090000000}]}]}");
		ExpressWebActivity web = open("SF", "SF804");
		WebView view = web.findViewById(R.id.activity_order_logistics_web);
		String url = shadowOf(view).getLastLoadedUrl();
		// Passing the URL as the message prints it in full when a check fails.
		assertTrue(url, url.startsWith("https://api.shop.example/logistics?localHtml=<style type=\"text/css\">@font-face"));
		assertTrue(url, url.endsWith("&expressType=SF&expressNo=SF804&userId=9814"));
		String page = fetch(url);
		assertTrue(page, page.contains("顺丰速运 SF804"));
		// The page lists the later record first, the reverse of how they are stored.
		assertTrue(page, page.indexOf("派送中") < page.indexOf("已揽收"));
		assertTrue(page, page.contains("hyqihei-45s_0-webfont.ttf") && page.contains("window.Toast.show('exit')"));
		// A tracking number that matches no seeded sub-order yields the no-tracking text.
		assertTrue(fetch(shadowOf(((WebView) open("SF", "SF00000").findViewById(R.id.activity_order_logistics_web)))
				.getLastLoadedUrl()).contains("暂无物流信息"));

		// Calls the object the screen registered under its toast bridge name, the way the page
		// script does; show returns its argument.
		assertEquals("exit", ((ShowToast) shadowOf(view).getJavascriptInterface(ExpressWebActivity.JS_BIND_NAME_TOAST)).show("exit"));
		// Runs the tasks queued on the main looper, so anything the bridge call posted takes
		// effect before the finishing check.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(web.isFinishing());
	}
}
