/*
 * Exercises the time-limited sale screen against the ShopServer started before each test. The
 * first test covers loading the current two-hour slot, the countdown, normal and sold-out rows,
 * opening a goods page, and following then unfollowing a product in the next slot. The second test
 * covers entry from the home tab and from a push notification. The third pins the CommonUtil slot
 * arithmetic on fixed clock times. The static helpers last, row and text are imported by
 * SecBuyGoodsActivityTest, so their signatures are relied on there.
 */
package com.cytalia.myo2o.activity.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.util.CommonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import shopserver.ShopServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecBuyActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@Test
	public void slotsFromTheServerTimeSoldOutRowsAndAFollowTheServerKeeps() throws Exception {
		TestSupport.login("13800000001", "abc12345");
		// The time is captured before setup so that the expected slot and countdown come from the
		// same moment the screen used.
		long before = System.currentTimeMillis();
		SecBuyActivity sec = Robolectric.buildActivity(SecBuyActivity.class).setup().get();
		ListView list = sec.findViewById(R.id.lv_activity_sec_buy);
		// Waits for the asynchronous load; the server's current slot holds two products.
		TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		int slot = CommonUtil.getIndexForSecBuy(before);
		// The slot start hour is sent as the plain number in the "hour" parameter.
		assertEquals(slot + "", last("/promotion/panicBuy").param("hour"));
		assertEquals(slot + ":00", text(sec, R.id.tv_activity_sec_buy_time1));
		// The fourth label is six hours after the first and wraps past midnight: for slot 22 it is
		// (22 + 6) % 24 = 4, shown as "4:00".
		assertEquals((slot + 6) % 24 + ":00", text(sec, R.id.tv_activity_sec_buy_time4));
		// Rebuilds the countdown in seconds from its three labels; for example 1 h 2 m 3 s gives
		// 3723.
		long left = Long.parseLong(text(sec, R.id.tv_activity_home_timehour)) * 3600
				+ Long.parseLong(text(sec, R.id.tv_activity_home_timemin)) * 60 + Long.parseLong(text(sec, R.id.tv_activity_home_timesec));
		// Up to 4 seconds of drift is tolerated between the expected remaining time and the
		// displayed countdown.
		assertTrue(Math.abs(CommonUtil.getTimeForSecBuy(before) / 1000 - left) < 5);
		View apple = row(list, 0);
		assertEquals("去购买", button(apple).getText().toString());
		assertEquals("原价39.90", text(apple, R.id.tv_item_sec_buy_oldprice));
		// A sold-out row hides its button and shows a stock of zero.
		assertEquals(View.GONE, button(row(list, 1)).getVisibility());
		assertEquals("剩余0件", text(row(list, 1), R.id.tv_item_sec_buy_stock));

		list.performItemClick(apple, 0, 0);
		Intent goods = shadowOf(sec).getNextStartedActivity();
		assertEquals(SecBuyGoodsActivity.class.getName(), goods.getComponent().getClassName());
		// The goods page receives the promotion row id as "_id" and the product id separately.
		assertEquals(1L, goods.getLongExtra("_id", 0));
		assertEquals(101L, goods.getLongExtra("productId", 0));
		// Building the goods activity from this intent checks that it opens without error.
		Robolectric.buildActivity(SecBuyGoodsActivity.class, goods).setup();

		// 下一场: 关注, 只看关注, 取消关注
		sec.findViewById(R.id.rl_time_2).performClick();
		// The second slot requests the hour two on with wraparound, and rows in a slot that has
		// not started offer "关注" instead of buying.
		TestSupport.await(() -> ((slot + 2) % 24 + "").equals(last("/promotion/panicBuy").param("hour"))
				&& "关注".equals(button(row(list, 0)).getText().toString()));
		assertEquals(2, list.getAdapter().getCount());
		Button follow = button(row(list, 0));
		follow.performClick();
		TestSupport.await(() -> "已关注".equals(follow.getText().toString()));
		// A follow is stored on the server as a promotionCares record naming promotion product 4.
		assertTrue(ShopServer.json("promotionCares").contains("\"promotionProductId\":4"));
		sec.findViewById(R.id.iv_activity_sec_buy_menu).performClick();
		// The menu item switches the list to followed products only, which leaves one row.
		sec.pop_menu_sec_buy_crazylook.performClick();
		TestSupport.await(() -> list.getAdapter().getCount() == 1);
		assertEquals("赣南脐橙", text(row(list, 0), R.id.tv_item_sec_buy_data));
		Button unfollow = button(row(list, 0));
		assertEquals("已关注", unfollow.getText().toString());
		unfollow.performClick();
		TestSupport.await(() -> "关注".equals(unfollow.getText().toString()));
		// Unfollowing removes that promotionCares record.
		assertFalse(ShopServer.json("promotionCares").contains("\"promotionProductId\":4"));
	}

	@Test
	public void opensFromTheHomeBannerAndFromTheActivityPush() throws Exception {
		// Started activities are read from the application's shadow for both entry paths.
		Application app = RuntimeEnvironment.getApplication();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.openTab(main, 0).findViewById(R.id.ll_activity_home_crazybuy).performClick();
		assertEquals(SecBuyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// Simulates opening a push notification; idling the main looper lets its handling run
		// before the started activity is read.
		JPushInterface.openNotification(app, 7, 0, "限时抢购活动开始了", "苹果限时抢");
		shadowOf(getMainLooper()).idle();
		assertEquals(SecBuyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theSlotIsTheEvenHourOfTheServerTimeAndEndsTwoHoursOn() {
		// The Calendar uses the default time zone, and slots start on even hours.
		Calendar c = Calendar.getInstance();
		c.set(2026, 0, 1, 23, 59, 59);
		c.set(Calendar.MILLISECOND, 0);
		// 23:59:59 lies in the slot starting at 22, with one second (1000 ms) left before it ends
		// at midnight.
		assertEquals(22, CommonUtil.getIndexForSecBuy(c.getTimeInMillis()));
		assertEquals(1000, CommonUtil.getTimeForSecBuy(c.getTimeInMillis()));
		c.set(2026, 0, 2, 0, 0, 0);
		// Exactly midnight starts slot 0 with the full two hours remaining.
		assertEquals(0, CommonUtil.getIndexForSecBuy(c.getTimeInMillis()));
		assertEquals(2 * 3600000, CommonUtil.getTimeForSecBuy(c.getTimeInMillis()));
		c.set(2026, 0, 2, 13, 30, 0);
		// 13:30 lies in slot 12, with 30 minutes left before 14:00.
		assertEquals(12, CommonUtil.getIndexForSecBuy(c.getTimeInMillis()));
		assertEquals(30 * 60000, CommonUtil.getTimeForSecBuy(c.getTimeInMillis()));
	}

	/**
	 * Scans from newest to oldest and returns the latest request to the path, or null when none
	 * was made.
	 */
	static ShopServer.Request last(String path) {
		List<ShopServer.Request> all = ShopServer.requests();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).path.equals(path)) {
				return all.get(i);
			}
		}
		return null;
	}

	/**
	 * Builds a fresh view from the adapter instead of reading an on-screen child, so it works
	 * whether or not the list has been laid out.
	 */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static Button button(View row) {
		return row.findViewById(R.id.btn_item_sec_buy_buyorcore);
	}

	/**
	 * Accepts either a view or an activity; any other type fails the Activity cast.
	 */
	static String text(Object in, int id) {
		View v = in instanceof View ? ((View) in).findViewById(id) : ((Activity) in).findViewById(id);
		return ((TextView) v).getText().toString();
	}
}
