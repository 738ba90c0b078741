/*
 * Covers the account screens against the local test server: registration with an SMS code, login
 * with session storage and a push alias, the first-login redirect to change the password, the
 * forgotten-password reset and the change-password phone check. Each test starts logged out.
 * Results are read both from the "userInfo" shared preferences the app writes and from the server
 * store. openFromLogin follows a click on the login screen to the activity it starts, the way a
 * user reaches registration or password recovery.
 */
package com.cytalia.myo2o.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.mine.UserInfoActivity;
import com.cytalia.myo2o.api.params.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The same preferences file the app writes the phone number, ticket, user id and alias into.
	 */
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		TestSupport.startServer();
		// Each test starts logged out with no ticket, whatever earlier tests stored in the
		// UserInfo instance.
		UserInfo.getInstance().setLogin(false);
		UserInfo.getInstance().setTicket("");
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	private static void awaitToast(String text) throws Exception {
		// The test polls until the latest toast carries the text, because server answers arrive
		// asynchronously.
		TestSupport.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Opens the screen that a click on the login screen starts. */
	private static <T extends Activity> T openFromLogin(int id, Class<T> type) {
		// A fresh login screen is built on each call, so only this click's started activity is
		// read.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		click(login, id);
		Intent next = shadowOf(login).getNextStartedActivity();
		// The target class is checked before building, so a wrong navigation fails here and not
		// with a confusing error later.
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	@Test
	public void registerWithTheSmsCode() throws Exception {
		String phone = "13900000402";
		RegisteredActivity reg = openFromLogin(R.id.activity_user_login_fr, RegisteredActivity.class);
		type(reg, R.id.activity_user_registration_phone, phone);
		click(reg, R.id.activity_user_registration_verification_btn);
		TextView codeButton = (TextView) reg.findViewById(R.id.activity_user_registration_verification_btn);
		// The button disables once the code is requested and then shows the remaining seconds of
		// its countdown.
		TestSupport.await(() -> !codeButton.isEnabled());
		// A value above 50 shows the countdown has only just started.
		assertTrue(Integer.parseInt(codeButton.getText().toString()) > 50);
		type(reg, R.id.activity_user_registration_pw, "pass1234");

		// An invalid code reaches the server and is rejected there, so the error toast must be
		// awaited.
		type(reg, R.id.activity_register_verification, "x");
		click(reg, R.id.activity_user_registration_btn);
		awaitToast("验证码错误");
		((CheckBox) reg.findViewById(R.id.cb_activity_user_registration_agree)).setChecked(false);
		// With the agreement unchecked, registration is refused on the screen itself; the toast is
		// already there, so there is no wait.
		click(reg, R.id.activity_user_registration_btn);
		assertEquals("请阅读并同意示例商城《服务协议》", ShadowToast.getTextOfLatestToast());
		// Neither failed attempt may have created the user on the server.
		assertNull(ShopServer.user(phone));

		((CheckBox) reg.findViewById(R.id.cb_activity_user_registration_agree)).setChecked(true);
		// lastSmsCode reads the code the server issued for this phone, as the user would receive
		// it by SMS.
		type(reg, R.id.activity_register_verification, ShopServer.lastSmsCode(phone));
		click(reg, R.id.activity_user_registration_btn);
		awaitToast("注册成功");
		assertTrue(reg.isFinishing());
		assertEquals(phone, prefs.getString("phoneNumber", ""));
		assertNotNull(ShopServer.login(phone, "pass1234"));
	}

	@Test
	public void logInStoresTheSessionCommitsTheDeviceAndSetsTheAlias() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((CheckBox) login.findViewById(R.id.cb_activity_user_login_isfirst_login)).setChecked(false);
		type(login, R.id.activity_user_login_username, "13800000001");
		type(login, R.id.activity_user_login_pw, "wrong99");
		click(login, R.id.activity_user_login_login);
		// A wrong password must leave the user logged out.
		awaitToast("用户名或密码错误");
		assertFalse(UserInfo.getInstance().isLogin());

		type(login, R.id.activity_user_login_pw, "abc12345");
		click(login, R.id.activity_user_login_login);
		TestSupport.await(login::isFinishing);
		// The screen finishes with result code 2000 for whichever screen started it.
		assertEquals(2000, shadowOf(login).getResultCode());
		String ticket = prefs.getString("ticket", "");
		assertEquals(ticket, UserInfo.getInstance().getTicket());
		assertTrue(UserInfo.getInstance().isLogin());
		// The stored user id 1 is the id that the collection helpers in the shop tests look for.
		assertEquals(1, prefs.getLong("user_id", 0));
		String alias = prefs.getString("aliasName", "");
		// The alias is the phone info from ActivityUtil.getPhoneInfo with the user id appended, so
		// "abc" becomes "abc1".
		assertEquals(com.cytalia.myo2o.util.ActivityUtil.getPhoneInfo(login, 1) + "1", alias);
		assertEquals(alias, JPushInterface.getAlias());
		// The same alias must be set on JPush and saved by the server as this user's device, so
		// push messages can be aimed at it.
		assertEquals(alias, ((Map<?, ?>) ShopServer.user("13800000001").get("device")).get("aliasName"));
		// Login also broadcasts a refresh with the extra "add", which this test finds among the
		// recorded broadcasts.
		Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.cytalia.myo2o.shopping.notifa".equals(i.getAction())).findFirst().get();
		assertEquals("add", refresh.getStringExtra("refresh"));
	}

	@Test
	public void aFirstLoginWithThePhoneAsPasswordAsksForANewPassword() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The first-login box starts checked.
		assertTrue(((CheckBox) login.findViewById(R.id.cb_activity_user_login_isfirst_login)).isChecked());
		// Only the username is typed. With the box checked, the screen opens FindPassWordActivity
		// with a change-password title and stores no session, as the checks below confirm.
		type(login, R.id.activity_user_login_username, "13800000002");
		click(login, R.id.activity_user_login_login);
		awaitToast("请修改密码");
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(FindPassWordActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("修改密码", next.getStringExtra("title_text"));
		assertEquals("", prefs.getString("ticket", ""));
		assertFalse(UserInfo.getInstance().isLogin());
	}

	@Test
	public void forgotPasswordSetsANewOneWithTheSmsCode() throws Exception {
		String phone = "13900000401";
		// The user is written straight into the server store with a known old password, so the
		// test can check later that it stops working.
		ShopServer.add("users", "{\"id\":401,\"phone\":\"" + phone + "\",\"password\":\"old1234\",\"nickname\":\"n\"}");
		FindPassWordActivity find = openFromLogin(R.id.activity_user_login_fp, FindPassWordActivity.class);
		type(find, R.id.activity_find_pass_word_edit_phone_number, phone);
		click(find, R.id.activity_find_pass_word_verification_btn);
		// Waiting for this toast makes sure the server has issued the code before lastSmsCode
		// reads it.
		awaitToast("验证码已发送");
		type(find, R.id.activity_resset_pass_word_pw, "new1234");
		type(find, R.id.activity_find_pass_word_edit_verification, "x");
		click(find, R.id.activity_resset_pass_word_btn);
		awaitToast("验证码错误");
		// A rejected code leaves the screen open so the user can try again.
		assertFalse(find.isFinishing());

		type(find, R.id.activity_find_pass_word_edit_verification, ShopServer.lastSmsCode(phone));
		click(find, R.id.activity_resset_pass_word_btn);
		awaitToast("密码设置成功");
		assertTrue(find.isFinishing());
		// A successful reset also clears the first-login flag in preferences.
		assertFalse(prefs.getBoolean("is_first_login", true));
		assertNotNull(ShopServer.login(phone, "new1234"));
		assertNull(ShopServer.login(phone, "old1234"));
	}

	@Test
	public void changePasswordRefusesAnotherPhone() throws Exception {
		// The phone number in preferences marks the current user, and the change-password screen
		// compares the typed phone against it.
		prefs.edit().putString("phoneNumber", "13800000001").commit();
		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		click(info, R.id.activity_user_info_relative_pass_word);
		FindPassWordActivity change = Robolectric.buildActivity(FindPassWordActivity.class,
				shadowOf(info).getNextStartedActivity()).setup().get();
		assertEquals("修改密码", ((TextView) change.findViewById(R.id.activity_find_pass_word_text_title)).getText());
		type(change, R.id.activity_find_pass_word_edit_phone_number, "13800000002");
		click(change, R.id.activity_find_pass_word_verification_btn);
		// The mismatch is caught on the screen both when a code is requested and when the form is
		// submitted, so neither toast needs a wait.
		assertEquals("输入手机号码与当前用户不匹配", ShadowToast.getTextOfLatestToast());
		type(change, R.id.activity_find_pass_word_edit_verification, "123456");
		type(change, R.id.activity_resset_pass_word_pw, "new1234");
		click(change, R.id.activity_resset_pass_word_btn);
		assertEquals("输入手机号码与当前用户不匹配", ShadowToast.getTextOfLatestToast());
	}
}
