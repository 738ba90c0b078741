/*
 * Covers the settings screen. Its rows must open profile, addresses, help and about. The about
 * page must show the version and open the site with a VIEW intent. Logging out asks for
 * confirmation in a popup, then clears the ticket, alias and session, opens the main screen and
 * sends a GET logout to the server. setUp starts the shop server before each test, and opens
 * reports which activity a click started.
 */
package com.cytalia.myo2o.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.MineActivity;
import com.cytalia.myo2o.activity.mine.HelpCenterActivity;
import com.cytalia.myo2o.activity.mine.UserInfoActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.service.MallService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/**
	 * Clicks the view and returns the class name of the next activity that the from activity
	 * started. If nothing was started, getNextStartedActivity returns null and the call on it
	 * throws.
	 */
	private static String opens(Activity from, View view) {
		view.performClick();
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void theRowsOpenProfileAddressesHelpAndAbout() throws Exception {
		MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
		// SettingActivity is then built on its own, not from the intent the mine screen started.
		assertEquals(SettingActivity.class.getName(), opens(mine, mine.findViewById(R.id.btn_activity_mine_set)));
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(UserInfoActivity.class.getName(), opens(setting, setting.findViewById(R.id.activity_setting_to_personal_data)));
		assertEquals(ReceivingAddressActiviyt.class.getName(), opens(setting, setting.findViewById(R.id.activity_setting_to_address)));
		assertEquals(HelpCenterActivity.class.getName(), opens(setting, setting.findViewById(R.id.activity_setting_to_help)));
		assertEquals(AboutUsActivity.class.getName(), opens(setting, setting.findViewById(R.id.rl_activity_setting_aboutus)));

		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_top_title)).getText());
		assertEquals("版本号: 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText());
		ArrayList<View> site = new ArrayList<View>();
		// The site link is found by its text anywhere in the decor view.
		about.getWindow().getDecorView().findViewsWithText(site, "访问官网", View.FIND_VIEWS_WITH_TEXT);
		site.get(0).performClick();
		Intent web = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http://www.company.example", web.getDataString());
	}

	@Test
	public void logOutAsksThenEndsTheSessionAndOpensMain() throws Exception {
		String ticket = TestSupport.login("13800000001", "abc12345");
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// The alias is set in both prefs and JPush so that logout can be seen clearing each one.
		prefs.edit().putString("aliasName", "a1").commit();
		JPushInterface.setAliasAndTags(RuntimeEnvironment.getApplication(), "a1", null, null);
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.activity_setting_to_logout).performClick();
		assertTrue(setting.popLogout.isShowing());
		// Choosing "no" only closes the popup; the second logout click below confirms instead.
		setting.popLogout.getContentView().findViewById(R.id.popwindow_warning_no).performClick();
		assertFalse(setting.popLogout.isShowing());

		setting.findViewById(R.id.activity_setting_to_logout).performClick();
		setting.popLogout.getContentView().findViewById(R.id.popwindow_warning_yes).performClick();
		TestSupport.await(setting::isFinishing);
		assertFalse(setting.popLogout.isShowing());
		assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
		assertEquals("", prefs.getString("ticket", null));
		assertEquals("", prefs.getString("aliasName", null));
		assertEquals("", JPushInterface.getAlias());
		assertFalse(UserInfo.getInstance().isLogin());
		assertEquals("", UserInfo.getInstance().getTicket());
		// reduce((a, b) -> b) keeps the last logout request. get() throws if no logout request was
		// sent.
		ShopServer.Request logout = ShopServer.requests().stream().filter(r -> r.path.equals("/user/logout")).reduce((a, b) -> b).get();
		assertEquals("GET", logout.method);
		assertEquals(ticket, logout.param("ticket"));
		// the server no longer knows the ticket
		UserInfo.getInstance().setTicket(ticket);
		// Calls logout again directly with the restored ticket. It must fail because the first
		// logout ended that ticket.
		assertFalse(new MallService(setting).logout().isSuccess());
	}
}
