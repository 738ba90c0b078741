/*
 * Exercises push handling through JPushInterface's deliver and open calls. The tests cover a
 * logout message ending the session, notifications filling the inbox and the unread badges on the
 * home and mine screens, deleting a row, opening an order from the inbox, routing an opened
 * notification, and the inbox refusing a logged-out user. setUp starts the server and keeps the
 * application and its "userInfo" preferences, which the assertions read for the saved ticket.
 * Messages are checked through PushMsgDao as well as the inbox, so both views of the stored rows
 * are compared.
 */
package com.cytalia.myo2o.activity.setting;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.HomeActivity;
import com.cytalia.myo2o.activity.MineActivity;
import com.cytalia.myo2o.activity.mine.OrderDetailsActivity;
import com.cytalia.myo2o.activity.user.LoginOutByPushActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.entity.msg.PushMsgInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {

	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	/** Lays the whole list out, as a tall screen would, and clicks the view showing the text (or its clickable box). */
	private static void clickText(View row, String text) {
		// Lays the root out at 480 by 5000 pixels so every list row, including ones normally off
		// screen, has real bounds before the text search.
		View list = row.getRootView();
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 5000);
		ArrayList<View> found = new ArrayList<View>();
		row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		View target = found.get(0);
		// Climbs from the matched view to the nearest clickable ancestor, such as a row's button
		// box. If no ancestor is clickable, the loop fails with an exception instead of clicking.
		while (!target.isClickable()) {
			target = (View) target.getParent();
		}
		target.performClick();
	}

	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void aLogoutMessageEndsTheSessionAndShowsWhy() throws Exception {
		TestSupport.login("13800000001", "abc12345");
		// An alias is set here so that the logout can be seen clearing it to the empty string.
		JPushInterface.setAliasAndTags(app, "a1", null, null);
		Robolectric.buildActivity(MessageActivity.class).setup();
		// An ordinary message must leave the session logged in and start no activity.
		JPushInterface.deliverMessage(app, "活动", "今天有新品");
		TestSupport.await(() -> true);
		assertTrue(UserInfo.getInstance().isLogin());
		assertEquals(null, nextStarted());

		// A message with this title is treated as a forced logout. The ticket is cleared in both
		// prefs and UserInfo, and LoginOutByPushActivity is opened with the message's title and
		// text.
		JPushInterface.deliverMessage(app, "下线通知", "您的账号在另一台设备登录，请立即登录");
		TestSupport.await(() -> !UserInfo.getInstance().isLogin());
		assertEquals("", prefs.getString("ticket", null));
		assertEquals("", UserInfo.getInstance().getTicket());
		Intent open = nextStarted();
		assertEquals(LoginOutByPushActivity.class.getName(), open.getComponent().getClassName());
		LoginOutByPushActivity out = Robolectric.buildActivity(LoginOutByPushActivity.class, open).setup().get();
		TestSupport.await(() -> "".equals(JPushInterface.getAlias()));
		assertEquals("下线通知", ((TextView) out.findViewById(R.id.tv_activity_loginout_title)).getText());
		assertEquals("您的账号在另一台设备登录，请立即登录", ((TextView) out.findViewById(R.id.tv_activity_loginout_msg)).getText());
		out.findViewById(R.id.ll_activity_loginout_sure).performClick();
		assertTrue(out.isFinishing());
	}

	@Test
	public void notificationsFillTheInboxAndTheBadges() throws Exception {
		TestSupport.login("13800000001", "abc12345");
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(View.GONE, home.findViewById(R.id.iv_title_home_new_msg).getVisibility());
		// Eleven coupon notices plus one shipping notice make twelve, the number the mine badge
		// must show.
		for (int i = 1; i <= 11; i++) {
			JPushInterface.deliverNotification(app, i, 0, "通知", "福利券已到账" + i);
		}
		JPushInterface.deliverNotification(app, 12, 0, "订单已发货", "您购买的商品已发货，订单编号：123-4。");
		TestSupport.await(() -> "12".equals(((TextView) mine.findViewById(R.id.tv_header_mine_msg_num)).getText().toString()));
		assertEquals(View.VISIBLE, mine.findViewById(R.id.iv_header_mine_new_msg).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.iv_title_home_new_msg).getVisibility());

		home.findViewById(R.id.rl_title_home_msg).performClick();
		assertEquals(MessageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		mine.findViewById(R.id.ll_header_mine_msg).performClick();
		Intent open = shadowOf(mine).getNextStartedActivity();
		MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
		// The inbox loads ten at a time, newest first, so the shipping notice is at index 0.
		// "加载更多" then fetches the remaining two, leaving notice 1 last at index 11.
		TestSupport.await(() -> inbox.infos.size() == 10);
		assertEquals("您购买的商品已发货，订单编号：123-4。", inbox.infos.get(0).getContent());
		ListView list = inbox.mListView;
		clickText(list, "加载更多");
		TestSupport.await(() -> inbox.infos.size() == 12);
		assertEquals("福利券已到账1", inbox.infos.get(11).getContent());

		// a swipe's delete button removes the row and the stored message
		clickText(list.getChildAt(2), "删除");
		// The stored count for user 1 drops to 11 as well, so the delete reaches the database and
		// not only the list.
		assertEquals(11, inbox.infos.size());
		assertEquals(11, new PushMsgDao(app).countMessages(1));

		// a tap marks it read and opens the order it names
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent order = shadowOf(inbox).getNextStartedActivity();
		assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
		// The order number "123-4" in the text is expected to give orderId 123 (the part before
		// the dash) and subOrderId "123-4" (the whole string).
		assertEquals(123L, order.getLongExtra("orderId", 0));
		assertEquals("123-4", order.getStringExtra("subOrderId"));
		assertEquals(2, order.getIntExtra("status", 0));
		// Reads the newest stored message, the shipping notice, whose unread flag the tap must
		// have cleared.
		assertFalse(new PushMsgDao(app).getPushMessages(1, 0, 1).get(0).isIs_new_msg());

		// an opened notification routes by its title
		JPushInterface.openNotification(app, 5, 0, "首次发放福利", "福利券已到账5");
		// The "首次发放福利" title is expected to write tab_index 3 into "config" and start
		// MainActivity.
		TestSupport.await(() -> app.getSharedPreferences("config", 0).getInt("tab_index", 0) == 3);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		// message 5 is now the seventh newest
		assertFalse(new PushMsgDao(app).getPushMessages(1, 6, 1).get(0).isIs_new_msg());
	}

	@Test
	public void theInboxAsksALoggedOutUserToLogIn() throws Exception {
		// The session is cleared by hand before the inbox opens. Even with a message stored, the
		// inbox must stay empty and show a login prompt.
		UserInfo.getInstance().setLogin(false);
		UserInfo.getInstance().setTicket("");
		UserInfo.getInstance().setUserId(-1);
		new PushMsgDao(app).insertMessage(new PushMsgInfo("旧消息", "2026-12-16", -1L, true, 1));
		MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class).setup().get();
		TestSupport.await(() -> true);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(0, inbox.infos.size());
	}
}
