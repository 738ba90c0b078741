/*
 * Drives the profile screen under Robolectric against the local test server. It reaches the screen
 * from the main screen's tab at index 3, edits nickname and sex through their own editing screens,
 * replaces the avatar through gallery pick and crop, and checks where the password row leads. Each
 * editing screen is built from the intent the profile screen started, and its result is handed
 * back by hand with giveBack. Values are checked both on screen and in the server's stored user
 * record. A second test checks that a blank nickname is turned away.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.user.FindPassWordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	/**
	 * The one seeded account every test here logs into; saved reads this phone's record back from
	 * the server.
	 */
	private static final String PHONE = "13800000011";

	/**
	 * Runs before each test: the server has to be up before login, and login happens before any
	 * screen is built.
	 */
	@Before
	public void setUp() {
		TestSupport.startServer();
		TestSupport.login(PHONE, "abc12345");
	}

	/** Builds the screen an intent starts, as the system would. */
	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// Fails at once if the intent targets a different screen than the one about to be built,
		// so a wrong navigation shows here rather than as a cast or missing-view error later.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// setup() drives the activity through create, start, resume and visible, so its views are
		// laid out when it is returned.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Hands the finished screen's result back to the screen that started it. */
	static void giveBack(Activity from, Activity to, Intent started) {
		ShadowActivity done = shadowOf(from);
		// The original intent lets Robolectric match the result to the request the caller made, so
		// the caller's result handler runs as it would on a device.
		shadowOf(to).receiveResult(started, done.getResultCode(), done.getResultIntent());
	}

	private static Object saved(String field) {
		// Reads the server's stored copy of the user, so assertions check what was persisted
		// rather than what a screen shows.
		return ShopServer.user(PHONE).get(field);
	}

	@Test
	public void theProfileLoadsAndNicknameSexAvatarAreSavedAndPasswordOpensItsScreen() throws Exception {
		// The profile screen is reached the way a user reaches it, so the intent under test is the
		// one the app really builds.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Activity mine = TestSupport.openTab(main, 3);
		mine.findViewById(R.id.activity_mine_imageview_headphoto).performClick();
		UserInfoActivity info = open(UserInfoActivity.class, shadowOf(mine).getNextStartedActivity());
		TextView nick = info.findViewById(R.id.activity_user_info_text_view_nick_name);
		TextView sex = info.findViewById(R.id.activity_user_info_text_view_sex);
		// The profile loads asynchronously, so the test waits for the nickname before it reads the
		// sex line.
		TestSupport.await(() -> "小红".equals(nick.getText().toString()));
		assertEquals("女", sex.getText().toString());

		info.findViewById(R.id.activity_user_info_relative_nickname).performClick();
		Intent started = shadowOf(info).getNextStartedActivity();
		EditUserInfoNickNameActivity editNick = open(EditUserInfoNickNameActivity.class, started);
		EditText field = editNick.findViewById(R.id.et_activity_user_info_naickname);
		assertEquals("小红", field.getText().toString());
		// The new nickname holds an inner space, unlike the all-blank name that the second test
		// refuses.
		field.setText("小红 花");
		// Calls the save handler directly with a null view instead of clicking a button.
		editNick.save(null);
		giveBack(editNick, info, started);
		// Waits on both the stored value and the success toast, because saving finishes
		// asynchronously after the result arrives.
		TestSupport.await(() -> "小红 花".equals(saved("nickname")) && "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("小红 花", nick.getText().toString());

		info.findViewById(R.id.activity_user_info_relative_sex).performClick();
		started = shadowOf(info).getNextStartedActivity();
		EditUserInfoSexActivity editSex = open(EditUserInfoSexActivity.class, started);
		// The girl mark shows because the current sex, female, is carried into the sex screen.
		assertEquals(View.VISIBLE, editSex.findViewById(R.id.iv_activity_user_info_gril).getVisibility());
		// no(null) picks the third choice; the server then stores "n", and the profile shows it as
		// undisclosed.
		editSex.no(null);
		editSex.save(null);
		giveBack(editSex, info, started);
		TestSupport.await(() -> "n".equals(saved("gender")) && "保密".equals(sex.getText().toString()));
		// Saving the sex leaves the earlier nickname change in place.
		assertEquals("小红 花", saved("nickname"));

		info.findViewById(R.id.activity_user_info_head_photo).performClick();
		// Tapping the avatar only opens the bottom panel; choosing from the gallery takes a second
		// tap.
		assertEquals(View.VISIBLE, info.findViewById(R.id.ll_activity_user_info_bottom).getVisibility());
		info.findViewById(R.id.tv_activity_user_info_selpic).performClick();
		started = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, started.getAction());
		// A gallery result with a file URI closes the panel and leads straight into a crop
		// request.
		shadowOf(info).receiveResult(started, Activity.RESULT_OK,
				new Intent().setDataAndType(Uri.parse("file:///sdcard/DCIM/a.jpg"), "image/jpeg"));
		assertEquals(View.GONE, info.findViewById(R.id.ll_activity_user_info_bottom).getVisibility());
		started = shadowOf(info).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", started.getAction());
		// The crop works on the path of the picked file.
		assertEquals("/sdcard/DCIM/a.jpg", started.getData().getPath());
		// The crop result carries the image as a bitmap in the data extra; a 20 by 20 image is
		// enough to start the upload.
		shadowOf(info).receiveResult(started, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
		// Only the prefix of the stored avatar URL is fixed, so the check uses startsWith.
		TestSupport.await(() -> String.valueOf(saved("avatar")).startsWith("http://api.shop.example/upload/avatar-11-"));
		// The avatar upload leaves the gender saved before untouched.
		assertEquals("n", saved("gender"));

		info.findViewById(R.id.activity_user_info_relative_pass_word).performClick();
		started = shadowOf(info).getNextStartedActivity();
		assertEquals(FindPassWordActivity.class.getName(), started.getComponent().getClassName());
		// The password row opens the find-password screen, switched to update mode by this flag
		// and retitled by the extra.
		assertTrue(started.getBooleanExtra("isUpdatePWD", false));
		assertEquals("修改密码", started.getStringExtra("title_text"));
	}

	@Test
	public void anEmptyNicknameIsRefused() {
		EditUserInfoNickNameActivity edit = Robolectric.buildActivity(EditUserInfoNickNameActivity.class,
				new Intent().putExtra("nickName", "小红")).setup().get();
		((EditText) edit.findViewById(R.id.et_activity_user_info_naickname)).setText("   ");
		edit.save(null);
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		// A refused save keeps the editing screen open.
		assertFalse(edit.isFinishing());
	}
}
