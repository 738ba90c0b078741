/*
 * Tests the order details screen against data seeded into ShopServer. Each test logs in, seeds an
 * order with the static order() helper, and opens the screen through open(), which waits for
 * loading to end. The tests read views through find()/shown(), because some views live in the
 * list's header or footer rows rather than in the activity layout. Actions that need a
 * confirmation go through confirm(). After each action, the tests check the server's copy of the
 * sub-order via sub().
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.order.ExpressWebActivity;
import com.cytalia.myo2o.util.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.mine.OrderListActivityTest.order;
import static com.cytalia.myo2o.activity.mine.OrderListActivityTest.sub;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivityTest {

	/** The details as the order list opens them, once loaded. */
	static OrderDetailsActivity open(String subOrderId) throws Exception {
		// Carries only the subOrderId extra, the way the order list opens the details.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("subOrderId", subOrderId);
		OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
		// The progress dialog being gone is taken as the sign that the details request has
		// answered.
		TestSupport.await(() -> !details.progressDialogIsShow());
		return details;
	}

	/** Clicks a view and the yes of the confirmation popup it shows. */
	static void confirm(View view) {
		view.performClick();
		// Presses the yes button of the most recent popup window, so it has to run right after the
		// click that shows the popup.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_warning_yes).performClick();
	}

	/** A shipped sub-order 834n: 顺丰速运 SF834n picked up, then out for delivery; sent an hour ago. */
	public static void shipped(int userId, int n) {
		// The sub-order id is "834" with n appended as text, so n=0 gives "8340" and n=1 gives
		// "8341", while the order id is the sum 834+n. The send time is computed when the call
		// runs, one hour before now. The second tracking entry is the latest one.
		order(834 + n, userId, "subOrderId:'834" + n + "',status:2,payTime:1765843200000,sendTime:" + (System.currentTimeMillis() - 3600000)
				+ ",expressType:'1',expressName:'顺丰速运',expressNo:'SF834" + n + "',listlogInfo:[{status:'已揽收',des:'已揽收',dealDate:1765843200000},"
				+ "{status:'派送中',des:'派送中',dealDate:1765929600000}]");
	}

	/** A view of the screen, its list header or its list footer. */
	static View find(OrderDetailsActivity details, int id) {
		// Searches the activity first, then a freshly built view of adapter position 0, then one
		// of the last position. If all three miss it returns null, and shown() then fails with a
		// NullPointerException.
		ListView list = details.findViewById(R.id.lv_activity_order_details);
		int last = list.getAdapter().getCount() - 1;
		View found = details.findViewById(id);
		found = found != null ? found : list.getAdapter().getView(0, null, list).findViewById(id);
		return found != null ? found : list.getAdapter().getView(last, null, list).findViewById(id);
	}

	static String shown(OrderDetailsActivity details, int id) {
		return ((TextView) find(details, id)).getText().toString();
	}

	@Test
	public void theDetailsShowReceiverAmountsTheLatestTrackingEntryTheShopsNumbersAndOpenLogisticsAndGoods() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9834, 0, 0), "pw123456");
		shipped(9834, 0);
		OrderDetailsActivity details = open("8340");
		int[] ids = { R.id.tv_activity_order_details_getexpressname, R.id.tv_activity_order_details_getexpressphone,
				R.id.tv_activity_order_details_getexpressaddress, R.id.tv_activity_order_details_shopname,
				R.id.tv_activity_order_details_goodsallplice, R.id.tv_activity_order_details_memplice,
				R.id.tv_activity_order_details_expressplice, R.id.tv_activity_order_details_realpayplice,
				R.id.tv_activity_order_details_ordernumber, R.id.tv_activity_order_details_expressname,
				R.id.tv_activity_order_details_expressno, R.id.tv_activity_order_details_autoreplaygoodstime,
				R.id.tv_activity_order_details_orderpaytime };
		// Paired with ids by index. The amounts follow order(): goods 12.50 plus freight 5.00
		// minus nothing gives 17.50.
		String[] shows = { "张三", "13900000000", "大道1号", "商铺：绿源果园", "￥12.50", "￥0.00", "￥5.00", "￥17.50", "订单编号：8340",
				"顺丰速运", "SF8340", "还剩9天22小时", "付款时间：" + CommonUtil.getStringDate(1765843200000L) };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shows[i], shown(details, ids[i]));
		}
		assertEquals(View.VISIBLE, details.findViewById(R.id.tv_activity_order_details_linear_type3).getVisibility());
		// Tracking is fetched in a separate request, so the test waits until the latest entry's
		// status appears instead of reading it right away.
		TestSupport.await(() -> "派送中".equals(shown(details, R.id.tv_activity_order_details_address)));
		assertEquals(CommonUtil.getStringDate(1765929600000L), shown(details, R.id.tv_activity_order_details_expressupdatetime1));
		// The tracking request sends its query as JSON in the content parameter, and its "com"
		// field is checked for the sub-order's expressType '1'.
		assertEquals("shunfeng", JSON.parseObject(MinePagesTest.last("/SimpleJsonApi/bus.do").param("content")).getString("com"));

		// The shop's numbers popup lists a mobile number at position 0 and a landline at position
		// 1; clicking position 0 starts ACTION_DIAL with that mobile number.
		find(details, R.id.rl_activity_order_details_call).performClick();
		ListView numbers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_pop);
		assertEquals("座机:02112345678", numbers.getAdapter().getItem(1));
		numbers.performItemClick(null, 0, 0);
		Intent dial = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:13912345671", dial.getDataString());

		details.findViewById(R.id.tv_activity_order_details_lookexpress).performClick();
		Intent web = shadowOf(details).getNextStartedActivity();
		assertEquals(ExpressWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("1", web.getStringExtra("expressType"));
		assertEquals("SF8340", web.getStringExtra("expressNo"));
		ListView list = details.findViewById(R.id.lv_activity_order_details);
		// Position 0 is the header row that find() reads, so position 1 is the one goods item,
		// product 102, which GoodsActivity receives as "_id".
		list.performItemClick(null, 1, 0);
		Intent goods = shadowOf(details).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(102L, goods.getLongExtra("_id", 0));
	}

	@Test
	public void aReturnInProgressShowsTheAmountItAsks() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9840, 0, 0), "pw123456");
		order(840, 9840, "subOrderId:'8401',status:3");
		// The refund record is written straight into the server's "refunds" collection; its price
		// 12.5 is what the screen shows as the requested amount.
		ShopServer.add("refunds", "{id:840,userId:9840,subOrderId:'8401',kind:'return',status:0,price:12.5,createTimeString:'2026-12-16 11:00:00'}");
		OrderDetailsActivity details = open("8401");
		assertEquals("退款退货申请中", shown(details, R.id.tv_activity_order_details_textview_return_goods));
		assertEquals("￥12.50", shown(details, R.id.tv_activity_order_details_tuikuanjine));
	}

	@Test
	public void theDetailsExtendReceiptOnlyOnceConfirmItCancelAndUrgeDelivery() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9835, 0, 0), "pw123456");
		shipped(9835, 1);
		OrderDetailsActivity details = open("8341");
		View extend = details.findViewById(R.id.tv_activity_order_details_delaygetexpress);
		// The first extension succeeds, hides the button and sets userExetendCount to 1. A second
		// confirm on the now hidden view is refused with the once-only toast.
		confirm(extend);
		TestSupport.await(() -> "延长收货成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, extend.getVisibility());
		assertEquals(1, sub("8341").getIntValue("userExetendCount"));
		confirm(extend);
		TestSupport.await(() -> "每笔订单只能延长一次收货时间".equals(ShadowToast.getTextOfLatestToast()));
		// Confirming receipt swaps the type3 section for the type4 one and sets the stored status
		// to 4.
		confirm(details.findViewById(R.id.tv_activity_order_details_suregetexpress));
		TestSupport.await(() -> details.findViewById(R.id.tv_activity_order_details_linear_type4).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, details.findViewById(R.id.tv_activity_order_details_linear_type3).getVisibility());
		assertEquals(4, sub("8341").getIntValue("status"));

		// One order with two sub-orders, statuses 0 and 1, covers cancelling (which closes the
		// screen and stores -1) and urging delivery (no popup; urgeNumber goes to 1).
		order(836, 9835, "subOrderId:'8361',status:0", "subOrderId:'8362',status:1");
		OrderDetailsActivity unpaid = open("8361");
		assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_activity_order_details_linear_type1).getVisibility());
		confirm(unpaid.findViewById(R.id.tv_activity_order_details_button_cancel));
		TestSupport.await(unpaid::isFinishing);
		assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, sub("8361").getIntValue("status"));
		OrderDetailsActivity paid = open("8362");
		paid.findViewById(R.id.tv_activity_order_details_button_send).performClick();
		TestSupport.await(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, sub("8362").getIntValue("urgeNumber"));
	}
}
