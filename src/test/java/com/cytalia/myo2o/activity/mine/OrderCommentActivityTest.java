/*
 * Checks that an order-comment screen opened from an order's details loads its web comment page
 * and obeys the page's JavaScript bridge. The details screen starts the comment screen for a
 * result, and the test builds the comment activity from that same intent. It then calls the bridge
 * object registered as "Toast" directly. Passing "true" finishes the screen with a success toast,
 * and handing the result back makes the details reload. Passing "exit" finishes it with result
 * code 0.
 */
package com.cytalia.myo2o.activity.mine;

import android.webkit.WebView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.mine.OrderListActivityTest.order;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderCommentActivityTest {

	/**
	 * Counts every /order/detail.user request the ShopServer has recorded, so a reload of the
	 * details shows up as the count going up by one.
	 */
	private static long loads() {
		return ShopServer.requests().stream().filter(r -> r.path.equals("/order/detail.user")).count();
	}

	@Test
	public void theCommentPageLoadsTheSubOrderWithTheTicketAndItsBridgeClosesTheScreen() throws Exception {
		TestSupport.startServer();
		String ticket = TestSupport.login(user(9838, 0, 0), "pw123456");
		order(838, 9838, "subOrderId:'8381',status:4");
		OrderDetailsActivity details = OrderDetailsActivityTest.open("8381");
		details.findViewById(R.id.tv_activity_order_details_textview_evaluation).performClick();
		// The comment screen is started for a result, so the same IntentForResult both builds the
		// comment activity and is later used to give its result back to the details.
		ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
		OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, started.intent).setup().get();
		WebView view = comment.findViewById(R.id.activity_order_comment_webview);
		String url = shadowOf(view).getLastLoadedUrl();
		// The URL must carry inline style markup in localHtml and must end with the sub-order id
		// and the exact ticket the login returned, in that order.
		assertTrue(url, url.startsWith("https://api.mall.example/order/comments/getSubOrderInfo?localHtml=<style")
				&& url.endsWith("&subOrderId=8381&ticket=" + ticket));
		String page = MinePagesTest.fetch(url);
		assertTrue(page, page.contains("赣南脐橙") && page.contains("提交评价") && page.contains("window.Toast.show('exit')"));

		((OrderCommentActivity.ShowToast) shadowOf(view).getJavascriptInterface("Toast")).show("true");
		TestSupport.await(comment::isFinishing);
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
		// The count is taken before the result goes back, so the wait below needs exactly one more
		// detail request than this snapshot.
		long loads = loads();
		UserInfoActivityTest.giveBack(comment, details, started.intent);
		TestSupport.await(() -> loads() == loads + 1);

		// A fresh comment activity built from the same intent checks the "exit" path on its own,
		// apart from the instance that already finished.
		OrderCommentActivity again = Robolectric.buildActivity(OrderCommentActivity.class, started.intent).setup().get();
		WebView web = again.findViewById(R.id.activity_order_comment_webview);
		((OrderCommentActivity.ShowToast) shadowOf(web).getJavascriptInterface("Toast")).show("exit");
		TestSupport.await(again::isFinishing);
		// 0 is Activity.RESULT_CANCELED, so an exit reports no comment to the details screen.
		assertEquals(0, shadowOf(again).getResultCode());
	}
}
