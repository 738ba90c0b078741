/*
 * Drives the shop detail screen against the local test server, starting from the shop home screen
 * whose logo click opens it. The detail screen shows the shop's ratings and contacts, and its
 * phone icon starts a call intent. Its collection toggle changes the server's collection record
 * and hands RESULT_OK back to the home screen, which then reloads its fan count. Expected labels
 * and counts are computed from shop 2's collection state as the test finds it.
 */
package com.cytalia.myo2o.activity.shop;

import android.app.Activity;
import android.content.Intent;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cytalia.myo2o.activity.shop.ShopHomeActivityTest.collected;
import static com.cytalia.myo2o.activity.shop.ShopHomeActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailActivityTest {

	@Test
	public void theLogoOpensRatingsAndContactsThePhoneCallsAndCollectingReloadsTheShopHome() throws Exception {
		TestSupport.startServer();
		TestSupport.login("13800000001", "abc12345");
		// Every expected label and the sign of the fan change below come from this starting state,
		// so the test passes however an earlier test left shop 2.
		boolean was = collected("2");
		ShopHomeActivity home = ShopHomeActivityTest.open("2");
		// Waiting for the name and for the progress dialog to close means the fan view holds
		// loaded data before it is parsed.
		TestSupport.await(() -> "五谷粮行".equals(text(home, R.id.activity_shop_home_name)) && !home.progressDialogIsShow());
		String fans = text(home, R.id.activity_shop_home_collect_num);
		// The fan view holds the count, a newline and a caption, so "17\n..." parses to 17.
		int n = Integer.parseInt(fans.substring(0, fans.indexOf('\n')));

		home.findViewById(R.id.activity_shop_home_logo).performClick();
		// This intent is kept and passed back at the receiveResult step, so the home screen gets
		// its answer for the same request.
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(ShopDetailActivity.class.getName(), open.getComponent().getClassName());
		String before = was ? "已收藏" : "收藏店铺";
		// Building from the captured intent gives the detail screen exactly the extras the home
		// screen sent.
		ShopDetailActivity detail = Robolectric.buildActivity(ShopDetailActivity.class, open).setup().get();
		TestSupport.await(() -> "五谷粮行".equals(text(detail, R.id.activity_shop_detail_textview_title))
				&& !detail.progressDialogIsShow() && before.equals(text(detail, R.id.activity_shop_detail_textview_collection)));
		assertEquals("描述相符：4.60", text(detail, R.id.activity_shop_detail_textview_shopDescription));
		assertEquals("服务态度：4.50", text(detail, R.id.activity_shop_detail_textview_shopService));
		assertEquals("发货速度：4.70", text(detail, R.id.activity_shop_detail_textview_deliverySpeed));
		assertEquals("商家电话：045187654321", text(detail, R.id.activity_shop_detail_textview_phone));
		assertEquals("公司名称：五谷粮行", text(detail, R.id.activity_shop_detail_textview_shop_name));
		assertEquals("公司地址：黑龙江省哈尔滨市粮仓街8号", text(detail, R.id.activity_shop_detail_textview_shop_address));

		// ACTION_CALL with a tel: URI of the shown number places the call directly rather than
		// opening a dialer.
		detail.findViewById(R.id.activity_shop_detail_imageview_phone).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:045187654321", call.getDataString());

		String label = was ? "收藏店铺" : "已收藏";
		detail.findViewById(R.id.activity_shop_detail_textview_collection).performClick();
		TestSupport.await(() -> label.equals(text(detail, R.id.activity_shop_detail_textview_collection)) && !detail.progressDialogIsShow());
		assertEquals(!was, collected("2"));
		// Robolectric only records the result; it is delivered to the home screen by hand on the
		// next line.
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		shadowOf(home).receiveResult(open, Activity.RESULT_OK, null);
		// For example, n = 17 and was = false expects 18 after collecting; was = true expects 16.
		int expected = n + (was ? -1 : 1);
		TestSupport.await(() -> (expected + "\n粉丝").equals(text(home, R.id.activity_shop_home_collect_num)) && !home.progressDialogIsShow());

		// A second click restores the starting collection state, and the wait checks the server
		// store rather than the label.
		detail.findViewById(R.id.activity_shop_detail_textview_collection).performClick();
		TestSupport.await(() -> !detail.progressDialogIsShow() && collected("2") == was);
	}
}
