/*
 * Tests the order list screen and supplies the seeding and lookup helpers that the other
 * order-screen tests import. order() builds one order JSON with one sub-order per fragment and
 * stores it in ShopServer. sub() reads a sub-order back from the server's current JSON. open()
 * builds the list and waits for an expected row count. row(), buttons() and press() render a row,
 * describe it, and act on it. The tests cover which buttons each status shows, filtering by
 * status, and each row action together with its effect on the server's data.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.order.ExpressWebActivity;
import com.cytalia.myo2o.activity.order.PayOnlineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

	/**
	 * The order of these ids fixes the order of button labels in the string buttons() builds.
	 */
	private static final int[] BUTTONS = { R.id.item_order_list_button_cancel, R.id.item_order_list_button_pay,
			R.id.item_order_list_button_cancel1, R.id.item_order_list_button_send, R.id.item_order_list_button_logistics,
			R.id.item_order_list_button_extend, R.id.item_order_list_button_confirm, R.id.item_order_list_button_delete,
			R.id.item_order_list_button_logistics3, R.id.item_order_list_button_evaluation };

	/** An order of the user, one sub-order per fragment ("subOrderId:'…',status:…"), each one 赣南脐橙 at 12.50 plus 5.00 freight. */
	public static void order(long orderId, int userId, String... subs) {
		StringBuilder s = new StringBuilder();
		for (String sub : subs) {
			// A comma goes only before the second and later sub-orders. The caller's fragment
			// comes last, so its fields follow the shared price and item fields. With no
			// fragments, subOrders is an empty array.
			s.append(s.length() == 0 ? "" : ",").append("{orderId:").append(orderId).append(",supplierId:1,supplierName:'绿源果园',")
					.append("realPrice:17.5,totalProduct:12.5,totalShipping:5,totalAdjustment:0,subOrderItems:[{productId:102,")
					.append("productName:'赣南脐橙',itemValues:'5斤装',number:1,price:12.5}],").append(sub).append("}");
		}
		// createTime is set to the order id.
		ShopServer.add("orders", "{orderId:" + orderId + ",userId:" + userId + ",name:'张三',phone:'13900000000',address:'大道1号',"
				+ "note:'',createTime:" + orderId + ",createTimeString:'2026-12-16 10:00:00',subOrders:[" + s + "]}");
	}

	/** The sub-order as the server keeps it. */
	static JSONObject sub(String subOrderId) {
		// Parses the server's JSON again on every call, so it returns the state after the latest
		// request. It returns null when no sub-order has that id.
		for (Object o : JSON.parseArray(ShopServer.json("orders"))) {
			for (Object s : ((JSONObject) o).getJSONArray("subOrders")) {
				if (subOrderId.equals(((JSONObject) s).getString("subOrderId"))) {
					return (JSONObject) s;
				}
			}
		}
		return null;
	}

	/** The order list as the Mine tab opens it, once loaded. */
	static OrderListActivity open(String type, String status, int rows) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("type", type).putExtra("status", status);
		OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
		// Waits until mList holds exactly the given number of rows, so a wrong expectation makes
		// the wait fail rather than return early.
		TestSupport.await(() -> list.mList.size() == rows);
		return list;
	}

	static View row(OrderListActivity list, int position) {
		// Builds a new row view from the adapter each time, so it reflects the current mList.
		return list.adapter.getView(position, null, list.activity_order_list_listview);
	}

	/** The row's status and the buttons it shows. */
	static String buttons(View row) {
		StringBuilder s = new StringBuilder(((TextView) row.findViewById(R.id.item_order_list_textview_status)).getText().toString().trim());
		for (int id : BUTTONS) {
			View b = row.findViewById(id);
			// A button counts only when both it and its parent container are visible, because a
			// row can hide a whole group of buttons through the container.
			if (b.getVisibility() == View.VISIBLE && ((View) b.getParent()).getVisibility() == View.VISIBLE) {
				s.append(' ').append(((TextView) b).getText());
			}
		}
		return s.toString();
	}

	/** Clicks a row's button and the yes of the confirmation popup it may show. */
	static void press(OrderListActivity list, int position, int button, boolean popup) {
		row(list, position).findViewById(button).performClick();
		if (popup) {
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwindow_warning_yes).performClick();
		}
	}

	@Test
	public void eachStatusShowsItsButtonsTheListFiltersByStatusAndAGoodsRowOpensTheDetails() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9832, 0, 0), "pw123456");
		// Extra fields ride on the status text. For example, "2,userExetendCount:1" yields
		// "status:2,userExetendCount:1", and that row expects no extend button.
		String[] statuses = { "0", "1", "2", "2,userExetendCount:1", "4", "4,commentStatus:1", "3", "11", "-12", "-1" };
		String[] subs = new String[statuses.length];
		for (int i = 0; i < statuses.length; i++) {
			// Ids run from "83200" to "83209", in the same order as the statuses.
			subs[i] = "subOrderId:'8320" + i + "',status:" + statuses[i];
		}
		order(832, 9832, subs);
		String[] shown = { "未支付 取消订单 付款", "已支付 取消订单 提醒发货", "已发货 查看物流 延长收货 确认收货", "已发货 查看物流 确认收货",
				"已收货 删除订单 查看物流 评价", "已收货 删除订单 查看物流", "退货退款申请中", "退货退款成功 删除订单", "仅退款失败 删除订单", "已关闭" };
		OrderListActivity all = open("全部订单", "", 10);
		assertEquals("全部订单", ((TextView) all.findViewById(R.id.activity_order_list_text_title)).getText().toString());
		for (int i = 0; i < shown.length; i++) {
			// Rows are expected in reverse of seeding order, so row 9 is sub-order 83200 and row 0
			// is 83209.
			assertEquals(shown[i], buttons(row(all, shown.length - 1 - i)));
		}
		assertEquals("共1件商品,合计:￥17.50(含运费￥5.00)", ((TextView) row(all, 0).findViewById(R.id.item_order_list_text_price)).getText().toString());
		assertEquals("10", MinePagesTest.last("/order/query.user").param("pageSize"));
		// Calls onLoadMore once under TestSupport.offline, then once normally; the next query must
		// ask for page 2.
		TestSupport.offline(all::onLoadMore);
		all.onLoadMore();
		TestSupport.await(() -> "2".equals(MinePagesTest.last("/order/query.user").param("page")));

		// Out of the ten seeded sub-orders, "2" gives the two status-2 rows. "4" gives one row,
		// 83204, which lacks commentStatus:1, as the extras checked below confirm.
		assertEquals(2, open("待收货", "2", 2).mList.size());
		assertEquals(3, open("退款/售后", "311", 3).mList.size());
		OrderListActivity evaluate = open("待评价", "4", 1);
		((AdapterView<?>) row(evaluate, 0).findViewById(R.id.item_list_view)).performItemClick(null, 0, 0);
		Intent details = shadowOf(evaluate).getNextStartedActivity();
		assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("83204", details.getStringExtra("subOrderId"));
		assertEquals(832L, details.getLongExtra("orderId", 0));
		assertEquals(4, details.getIntExtra("status", 0));
		press(evaluate, 0, R.id.item_order_list_button_logistics3, false);
		assertEquals(ExpressWebActivity.class.getName(), shadowOf(evaluate).getNextStartedActivity().getComponent().getClassName());
		press(evaluate, 0, R.id.item_order_list_button_evaluation, false);
		Intent comment = shadowOf(evaluate).getNextStartedActivity();
		assertEquals(OrderCommentActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("83204", comment.getStringExtra("subOrderId"));
	}

	@Test
	public void theRowsPayCancelDeleteConfirmUrgeAndExtendReceiptOnlyOnce() throws Exception {
		TestSupport.startServer();
		TestSupport.login(user(9833, 0, 0), "pw123456");
		order(833, 9833, "subOrderId:'83301',status:0", "subOrderId:'83302',status:0", "subOrderId:'83303',status:1",
				"subOrderId:'83304',status:2,sendTime:1765843200000", "subOrderId:'83305',status:4");
		OrderListActivity list = open("全部订单", "", 5);
		// Row 0 is 83305 (status 4), the last one seeded. Deleting it sets deleteFlag and leaves 4
		// rows, so row 0 becomes 83304.
		press(list, 0, R.id.item_order_list_button_delete, true);
		TestSupport.await(() -> list.mList.size() == 4 && "删除订单成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(true, sub("83305").getBooleanValue("deleteFlag"));

		press(list, 0, R.id.item_order_list_button_extend, true);
		TestSupport.await(() -> "延长收货成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_order_list_button_extend).getVisibility());
		// The stored lasttakeTime becomes the sendTime plus 13 days: 1765843200000 + 1123200000
		// ms.
		assertEquals(1765843200000L + 13 * 86400000L, sub("83304").getLongValue("lasttakeTime"));
		press(list, 0, R.id.item_order_list_button_extend, true);
		TestSupport.await(() -> "每笔订单只能延长一次收货时间".equals(ShadowToast.getTextOfLatestToast()));
		press(list, 0, R.id.item_order_list_button_confirm, true);
		// After receipt is confirmed the row leaves this list, so 83303 moves up to row 0.
		TestSupport.await(() -> list.mList.size() == 3);
		assertEquals(4, sub("83304").getIntValue("status"));

		press(list, 0, R.id.item_order_list_button_send, false);
		TestSupport.await(() -> "提醒成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, sub("83303").getIntValue("urgeNumber"));
		// Row 1 is 83302 here. Cancelling it stores status -1 with closeReason "默认" and leaves
		// 83303 and 83301.
		press(list, 1, R.id.item_order_list_button_cancel, true);
		TestSupport.await(() -> list.mList.size() == 2 && "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(-1, sub("83302").getIntValue("status"));
		assertEquals("默认", sub("83302").getString("closeReason"));

		press(list, 1, R.id.item_order_list_button_pay, false);
		TestSupport.await(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent pay = shadowOf(list).getNextStartedActivity();
		assertEquals(PayOnlineActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals("83301", pay.getStringExtra("subId"));
		// Handing back result code 9000 from the payment screen removes the paid row 83301 from
		// the list without another wait.
		shadowOf(list).receiveResult(pay, 9000, null);
		assertEquals(1, list.mList.size());
		assertEquals("83303", list.mList.get(0).getSubOrderId());
	}
}
