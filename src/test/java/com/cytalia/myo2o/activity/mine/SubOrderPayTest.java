/*
 * Checks that the unpaid order list pays each sub-order of a two-sub-order order on its own. pay()
 * calls the list's pay callback with a row parsed into OrderList, then builds the
 * PayOnlineActivity it starts. The first payment uses the account balance. The second, after
 * PayAnswers.paid(), goes through the zhifubao option. The server's statuses and balance are
 * checked after each payment.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.order.PayOnlineActivity;
import com.cytalia.myo2o.entity.order.OrderList;
import com.cytalia.mypaymodule.PayAnswers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.last;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static com.cytalia.myo2o.activity.order.PayOnlineActivityTest.balance;
import static com.cytalia.myo2o.activity.order.PayOnlineActivityTest.order;
import static com.cytalia.myo2o.activity.order.PayOnlineActivityTest.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubOrderPayTest {

	@After
	public void tearDown() {
		// Sets PayAnswers back to unpaid so that a paid answer set by a test does not carry over
		// to the next one.
		PayAnswers.unpaid();
	}

	/** Pays a row of the unpaid order list through the list's pay callback and returns the payment screen. */
	private static PayOnlineActivity pay(OrderListActivity list, String row) throws Exception {
		// Drives MyTuiKuanOnlick.tuiKuan directly with a row built from JSON, without rendering
		// the list; the row holds only the fields the payment needs.
		new OrderListActivity.MyTuiKuanOnlick(list).tuiKuan(JSON.parseObject(row, OrderList.class));
		TestSupport.await(() -> shadowOf(list).peekNextStartedActivity() != null);
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(PayOnlineActivity.class, intent).setup().get();
	}

	@Test
	public void theOrderListPaysEachSubOrderOnItsOwnByBalanceAndThroughTheThirdParty() throws Exception {
		TestSupport.startServer();
		// The second argument seeds the account balance, here 100.
		String phone = user(9813, 100, 0);
		TestSupport.login(phone, "pw123456");
		order(803, 9813, 12, 25);
		Intent unpaid = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("type", "待支付").putExtra("status", "0");
		OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, unpaid).setup().get();

		PayOnlineActivity pay = pay(list, "{orderId:803,subOrderId:'80302',realPrice:25,name:'收件人',note:''}");
		pay.findViewById(R.id.tv_pay_online_surepay).performClick();
		TestSupport.await(pay::isFinishing);
		// After paying 25 from the balance, only 80302 moves to status 1, 80301 stays at 0, and
		// the balance drops from 100 to 75.
		assertEquals("80302", last("/pay/balanceToPay.user").param("subOrderId"));
		assertEquals(1, status("80302"));
		assertEquals(0, status("80301"));
		assertEquals(75.0, balance(phone), 0.001);

		PayAnswers.paid();
		pay = pay(list, "{orderId:803,subOrderId:'80301',realPrice:12,name:'收件人',note:''}");
		pay.findViewById(R.id.rl_pay_online_zhifubao).performClick();
		pay.findViewById(R.id.tv_pay_online_surepay).performClick();
		TestSupport.await(pay::isFinishing);
		// The third-party route ends with result code 9000, records a /pay/ready.user request for
		// 80301, and leaves the balance at 75.
		assertEquals(9000, shadowOf(pay).getResultCode());
		assertEquals("80301", last("/pay/ready.user").param("subOrderId"));
		assertEquals(1, status("80301"));
		assertEquals(75.0, balance(phone), 0.001);
	}
}
