/*
 * Exercises the payment screen as the order flow opens it, with unpaid orders seeded straight into
 * the server instead of going through checkout. With enough balance the screen pays from the
 * balance. Otherwise it hands off to a third-party payment, whose answer the test sets through
 * PayAnswers. Each test then checks the server's request log, the sub-order status and the user's
 * balance. The back key asks before leaving and then opens the unpaid orders list, and tearDown
 * resets the payment answer after every test.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.mine.OrderListActivity;
import com.cytalia.mypaymodule.PayAnswers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.last;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.text;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayOnlineActivityTest {

	/**
	 * An unpaid order of the user as the order flow keeps it, one sub-order per price (ids orderId + "01", "02", ...);
	 * ids under 10001 stay clear of the ones the server gives.
	 */
	public static void order(long orderId, int userId, double... prices) {
		StringBuilder subs = new StringBuilder();
		// Sub-order ids are the order id, a 0 and the 1-based index, so order 801 with one price
		// gives 80101.
		for (int i = 0; i < prices.length; i++) {
			subs.append(i == 0 ? "" : ",").append("{subOrderId:'").append(orderId).append("0").append(i + 1).append("',orderId:")
					.append(orderId).append(",status:0,realPrice:").append(prices[i]).append(",subOrderItems:[]}");
		}
		// name and note match the extras that open passes.
		ShopServer.add("orders", "{orderId:" + orderId + ",userId:" + userId + ",name:'收件人',note:'',subOrders:[" + subs + "]}");
	}

	/** The status of a sub-order on the server. */
	public static int status(String subOrderId) {
		// Searches every order's sub-orders on the server for the id.
		for (Object o : JSON.parseArray(ShopServer.json("orders"))) {
			for (Object s : ((JSONObject) o).getJSONArray("subOrders")) {
				if (subOrderId.equals(((JSONObject) s).getString("subOrderId"))) {
					return ((JSONObject) s).getIntValue("status");
				}
			}
		}
		// -100 is returned when no sub-order has the id, a value apart from the statuses 0 and 1
		// these tests check.
		return -100;
	}

	public static double balance(String phone) {
		// Cast to Number, so the read works whether the stored value is an integer or a decimal.
		return ((Number) ShopServer.user(phone).get("balance")).doubleValue();
	}

	/** The payment screen as the order flow opens it. */
	static PayOnlineActivity open(long orderId, double realPrice, double balance) {
		// The extras mirror what the confirmation screen passes; the screen compares balance with
		// realPrice to choose how to pay.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOnlineActivity.class).putExtra("orderId", orderId)
				.putExtra("realPrice", realPrice).putExtra("name", "收件人").putExtra("note", "").putExtra("balance", balance);
		return Robolectric.buildActivity(PayOnlineActivity.class, intent).setup().get();
	}

	@After
	public void tearDown() {
		// Puts the third-party answer back to unpaid, which the second test's first, failing
		// attempt relies on.
		PayAnswers.unpaid();
	}

	@Test
	public void backAsksBeforeOpeningTheUnpaidOrdersAndEnoughBalancePaysByBalance() throws Exception {
		TestSupport.startServer();
		String phone = user(9811, 100, 0);
		TestSupport.login(phone, "pw123456");
		order(801, 9811, 30);
		PayOnlineActivity pay = open(801, 30, 100);
		// A balance of 100 covers 30, so the screen offers balance payment.
		assertEquals("使用余额支付", text(pay, R.id.tv_pay_online_pingtai));
		assertEquals("￥30.00", text(pay, R.id.tv_pay_online_price1));
		assertEquals("余额：￥100.00", text(pay, R.id.tv_pay_online_yue));

		for (String answer : new String[] { "no", "yes" }) {
			// A full key press: both down and up are dispatched for back.
			pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			// Back only opens the warning; the screen stays until the user confirms.
			assertFalse(pay.isFinishing());
			PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertEquals("放弃支付！确定吗？", ((TextView) pop.getContentView().findViewById(R.id.popwindow_warning_title)).getText());
			// The first round answers no, which leaves the screen open; the second answers yes.
			pop.getContentView().findViewById(answer.equals("no") ? R.id.popwindow_warning_no : R.id.popwindow_warning_yes).performClick();
		}
		assertTrue(pay.isFinishing());
		Intent orders = shadowOf(pay).getNextStartedActivity();
		assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
		assertEquals("待支付", orders.getStringExtra("type"));
		// The order list opens on the unpaid orders, given status "0".
		assertEquals("0", orders.getStringExtra("status"));

		pay = open(801, 30, 100);
		pay.findViewById(R.id.tv_pay_online_surepay).performClick();
		TestSupport.await(pay::isFinishing);
		// Success is reported with result code 9000, which the third-party test checks too.
		assertEquals(9000, shadowOf(pay).getResultCode());
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals("POST", last("/pay/balanceToPay.user").method);
		assertEquals("30.0", last("/pay/balanceToPay.user").param("totalFee"));
		// Balance payment sends the total for the whole order with no sub-order id.
		assertNull(last("/pay/balanceToPay.user").param("subOrderId"));
		assertEquals(1, status("80101"));
		// 100 − 30 = 70 left.
		assertEquals(70.0, balance(phone), 0.001);
	}

	@Test
	public void withoutEnoughBalanceTheThirdPartyPaysOnlyWhenThePaymentIsMade() throws Exception {
		TestSupport.startServer();
		String phone = user(9812, 10, 0);
		TestSupport.login(phone, "pw123456");
		order(802, 9812, 30);
		PayOnlineActivity pay = open(802, 30, 10);
		assertEquals("使用第三方平台支付", text(pay, R.id.tv_pay_online_pingtai));
		// A balance of 10 is under 30, so the screen uses third-party payment and flags the
		// shortfall.
		assertEquals("余额：￥10.00 不足以支付此订单", text(pay, R.id.tv_pay_online_yue));
		// Tapping the balance row while it is short only shows a toast; the label doesn't switch.
		pay.findViewById(R.id.rl_pay_online_yue).performClick();
		assertEquals("余额不足以支付此订单", ShadowToast.getTextOfLatestToast());
		assertEquals("使用第三方平台支付", text(pay, R.id.tv_pay_online_pingtai));

		pay.findViewById(R.id.tv_pay_online_surepay).performClick();
		// The payment answer is unpaid at this point, so this attempt fails after the ready
		// request.
		TestSupport.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("802", last("/pay/ready.user").param("orderId"));
		// A failed payment keeps the screen open and the sub-order unpaid.
		assertFalse(pay.isFinishing());
		assertEquals(0, status("80201"));

		// From here on, the third-party payment reports success.
		PayAnswers.paid();
		pay.findViewById(R.id.tv_pay_online_surepay).performClick();
		TestSupport.await(pay::isFinishing);
		assertEquals(9000, shadowOf(pay).getResultCode());
		ShopServer.Request posted = last("/pay/success.user");
		assertEquals("POST", posted.method);
		assertEquals("30.0", posted.param("total_fee"));
		assertEquals("c2lnbg==", posted.param("sign"));
		// The trade number posted back is the id of a payment record stored on the server.
		assertTrue(ShopServer.json("payments").contains("\"id\":" + posted.param("out_trade_no") + ","));
		assertEquals(1, status("80201"));
		// Third-party payment leaves the balance at 10.
		assertEquals(10.0, balance(phone), 0.001);
	}
}
