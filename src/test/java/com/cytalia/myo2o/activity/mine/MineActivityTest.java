/*
 * Covers the Mine tab. When logged out, opening it starts the login screen for a result; a
 * cancelled result returns to the previously selected tab, while a successful login keeps the tab
 * and loads the profile. The second test seeds the ShopServer with friend relations, a collection
 * and orders, and stores a push message locally. It then compares each dashboard figure with its
 * view and checks that each row starts the right screen with the right extra. It ends by logging
 * in as an employee to see the company name, the employee section and the friend count.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.setting.MessageActivity;
import com.cytalia.myo2o.activity.setting.ReceivingAddressActiviyt;
import com.cytalia.myo2o.activity.setting.SettingActivity;
import com.cytalia.myo2o.activity.user.LoginActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.entity.msg.PushMsgInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineActivityTest {

	/**
	 * Reads a view's text by id; fails with a cast error if the view is not a TextView.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void loggedOutTheTabAsksForLoginAndGoesBackToTheLastTabUnlessLoginAnswers2000() throws Exception {
		TestSupport.startServer();
		// The helper's return value is the phone number used for login below.
		String phone = user(9839, 0, 0);
		UserInfo.getInstance().setLogin(false);
		UserInfo.getInstance().setTicket("");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Selecting tab 1 first gives the tab to fall back to when login is cancelled.
		TestSupport.openTab(main, 1);
		Activity mine = TestSupport.openTab(main, 3);
		ShadowActivity.IntentForResult login = shadowOf(mine).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// A cancelled login sends the tab host back to tab 1.
		shadowOf(mine).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		assertEquals(1, main.getTabHost().getCurrentTab());

		mine = TestSupport.openTab(main, 3);
		login = shadowOf(mine).getNextStartedActivityForResult();
		LoginActivity page = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
		((CheckBox) page.findViewById(R.id.cb_activity_user_login_isfirst_login)).setChecked(false);
		((TextView) page.findViewById(R.id.activity_user_login_username)).setText(phone);
		((TextView) page.findViewById(R.id.activity_user_login_pw)).setText("pw123456");
		page.findViewById(R.id.activity_user_login_login).performClick();
		TestSupport.await(page::isFinishing);
		// Delivers the login result to the Mine activity, which then loads the profile and keeps
		// tab 3 selected.
		UserInfoActivityTest.giveBack(page, mine, login.intent);
		Activity shown = mine;
		TestSupport.await(() -> "买家".equals(text(shown, R.id.activity_mine_textview_nikename)));
		assertEquals(3, main.getTabHost().getCurrentTab());
	}

	@Test
	public void theDashboardShowsTheStatisticsByEmployeeTypeAndEachRowOpensItsScreen() throws Exception {
		TestSupport.startServer();
		String phone = user(9830, 88.5, 20);
		// Seeds an employee with company fields, used again for the second login at the end.
		ShopServer.add("users", "{id:9831,phone:'13998009831',password:'pw123456',nickname:'老王',empType:1,balance:5,"
				+ "companyTicket:300,companyName:'云杉科技有限公司',avatar:'http://api.shop.example/images/avatar-1.png'}");
		// an application still waiting comes first; the status names the friend who accepted
		ShopServer.add("users", "{id:9832,phone:'13998009832',password:'pw123456',nickname:'小李',empType:1}");
		ShopServer.add("friends", "{id:9829,employeeid:9832,userid:9830,state:0,from:'user',nickname:'小李',balance:0}");
		ShopServer.add("friends", "{id:9830,employeeid:9831,userid:9830,state:1,from:'employee',memo:'表弟',nickname:'老王',balance:0}");
		ShopServer.add("productCollections", "{userId:9830,productId:101}");
		// Eight sub-orders give the checked counts: two with status 0 and one each with 1, 2 and
		// 3. Of the two with status 4, the one that already has a comment is not counted, leaving
		// 1 to evaluate.
		OrderListActivityTest.order(830, 9830, "subOrderId:'83001',status:0", "subOrderId:'83002',status:0",
				"subOrderId:'83003',status:1", "subOrderId:'83004',status:2", "subOrderId:'83005',status:4",
				"subOrderId:'83006',status:4,commentStatus:1", "subOrderId:'83007',status:3", "subOrderId:'83008',status:-1");
		// A message stored in the app's local database makes the message badge show 1.
		new PushMsgDao(RuntimeEnvironment.getApplication()).insertMessage(new PushMsgInfo("订单已发货", "2026-12-16", 9830, true, 9830));

		TestSupport.login(phone, "pw123456");
		Activity mine = TestSupport.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
		TestSupport.await(() -> "买家".equals(text(mine, R.id.activity_mine_textview_nikename)));
		// The ids and shows arrays are parallel, so view ids[i] must display shows[i]; a balance
		// of 88.5 is shown with two decimals as "88.50".
		int[] ids = { R.id.activity_mine_textview_haveprice, R.id.activity_mine_textview_haveticket,
				R.id.activity_mine_relative_to_be_paid_num, R.id.activity_mine_relative_to_be_shipped_num,
				R.id.activity_mine_relative_shipped_num, R.id.activity_mine_relative_to_be_evaluated_num,
				R.id.activity_mine_relative_refund_num, R.id.activity_mine_textview_collect_goods_num,
				R.id.activity_mine_textview_collect_shops_num, R.id.tv_header_mine_msg_num,
				R.id.activity_mine_textview_add_employee_status };
		String[] shows = { "88.50", "20.00", "2", "1", "1", "1", "1", "1", "0", "1", "(您已成为   老王  的亲友)" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(shows[i], text(mine, ids[i]));
		}
		// This account's company row is hidden.
		assertEquals(View.GONE, mine.findViewById(R.id.ll_activity_mine_companyName).getVisibility());
		mine.findViewById(R.id.activity_mine_textview_friend_see).performClick();
		Intent friends = shadowOf(mine).getNextStartedActivity();
		assertEquals(FriendsMangerActivity.class.getName(), friends.getComponent().getClassName());
		assertEquals(false, friends.getBooleanExtra("isHaveApply", true));

		// Each row lists the clicked view id, the expected activity class, the extra name and its
		// expected string value; a null name means no extra is checked.
		Object[][] rows = { { R.id.activity_mine_relative_order_all, OrderListActivity.class, "status", "" },
				{ R.id.activity_mine_relative_to_be_paid, OrderListActivity.class, "status", "0" },
				{ R.id.activity_mine_relative_to_be_shipped, OrderListActivity.class, "status", "1" },
				{ R.id.activity_mine_relative_shipped, OrderListActivity.class, "status", "2" },
				{ R.id.activity_mine_relative_to_be_evaluated, OrderListActivity.class, "status", "4" },
				{ R.id.activity_mine_relative_refund, OrderListActivity.class, "status", "311" },
				{ R.id.activity_mine_textview_my_money_enterprise, MyMoneyActivity.class, "cId", "0" },
				{ R.id.activity_mine_textview_my_money_coupon, MyMoneyActivity.class, "cId", "1" },
				{ R.id.activity_mine_textview_my_money_integral, MyMoneyActivity.class, "cId", "2" },
				{ R.id.activity_mine_linear_collect_goods, GoodsCollectionActivity.class, null, null },
				{ R.id.activity_mine_linear_collect_shops, ShopsCollectionActivity.class, null, null },
				{ R.id.btn_activity_mine_set, SettingActivity.class, null, null },
				{ R.id.activity_mine_rl_setting, ReceivingAddressActiviyt.class, null, null },
				{ R.id.ll_header_mine_msg, MessageActivity.class, null, null },
				{ R.id.activity_mine_imageview_headphoto, UserInfoActivity.class, null, null },
				{ R.id.activity_mine_trade_detail_button, FucoinUserActivity.class, null, null } };
		for (Object[] row : rows) {
			mine.findViewById((Integer) row[0]).performClick();
			Intent open = shadowOf(mine).getNextStartedActivity();
			assertEquals(((Class<?>) row[1]).getName(), open.getComponent().getClassName());
			// When no extra is named, the comparison is null against null.
			assertEquals(row[3], row[2] == null ? null : open.getStringExtra((String) row[2]));
		}

		// Logs in as the employee, and a fresh MainActivity is built so that the tab loads for the
		// new account.
		TestSupport.login("13998009831", "pw123456");
		Activity boss = TestSupport.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
		// The employee's status line counts friends instead of naming one; the one accepted
		// relation gives a count of 1.
		TestSupport.await(() -> "(1名亲友)".equals(text(boss, R.id.activity_mine_textview_add_employee_status)));
		assertEquals("云杉科技有限公司", text(boss, R.id.activity_mine_textview_companyName));
		assertEquals(View.VISIBLE, boss.findViewById(R.id.activity_mine_linear_employee).getVisibility());
		// The company ticket of 300 is shown with two decimals as "300.00".
		assertEquals("300.00", text(boss, R.id.activity_mine_textview_haveticket));
	}
}
