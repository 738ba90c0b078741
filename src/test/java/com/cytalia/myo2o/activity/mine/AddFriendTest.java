/*
 * Walks the friend-invitation flows between an employee account and a normal user against the
 * local ShopServer. Imported FriendsMangerTest helpers open each side's friend manager and find
 * rows. In the first test the employee invites by phone and the user accepts. In the second, the
 * user's application is first refused for a non-employee number, and the employee then refuses the
 * valid application. UserInfoActivityTest.open and giveBack build the started screen and return
 * its result to the manager.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.cytalia.myo2o.fragment.friend.FriendsMangerTest.inRow;
import static com.cytalia.myo2o.fragment.friend.FriendsMangerTest.manager;
import static com.cytalia.myo2o.fragment.friend.FriendsMangerTest.relation;
import static com.cytalia.myo2o.fragment.friend.FriendsMangerTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddFriendTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/**
	 * Sets the text directly, without key events.
	 */
	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	@Test
	public void anEmployeeInvitesByPhoneAndTheUserAcceptsTheInvitation() throws Exception {
		FriendsMangerActivity employee = manager("13800000001", "abc12345", 1, false);
		employee.findViewById(R.id.iv_activity_friends_addfri).performClick();
		Intent started = shadowOf(employee).getNextStartedActivity();
		EmployeeAddFriendActivity add = UserInfoActivityTest.open(EmployeeAddFriendActivity.class, started);
		// The click handler is called directly with a null view; with an empty phone it stops at a
		// toast.
		add.apply(null);
		assertEquals("请输入亲友手机号", ShadowToast.getTextOfLatestToast());
		type(add, R.id.et_activity_employee_add_friend_phone, "13800000013");
		type(add, R.id.et_activity_employee_add_friend_note, "同事小李");
		type(add, R.id.et_activity_employee_add_friend_memo, "小明经理");
		add.apply(null);
		// Finishing the screen is the sign that the invitation was accepted by the server.
		TestSupport.await(add::isFinishing);
		assertEquals("邀请已发送", ShadowToast.getTextOfLatestToast());
		// Hands the finished screen's result back to the manager, which then shows the invitation
		// with its note and waiting status.
		UserInfoActivityTest.giveBack(add, employee, started);
		shows(employee, "同事小李", "等待同意");

		FriendsMangerActivity user = manager("13800000013", "abc12345", 0, true);
		// The user sees the invitation under the employee's phone number.
		shows(user, "13800000001");
		inRow(user, "小明经理", R.id.item_friends_apply_button_apply).performClick();
		TestSupport.await(() -> "已经通过申请".equals(ShadowToast.getTextOfLatestToast()));
		// Accepting sends status "true" to the normal-user check endpoint.
		assertEquals("true", MinePagesTest.last("/friend/normalUserCheck.user").param("status"));
		shows(user, "小明经理", "您已成为他的亲友");
	}

	@Test
	public void aUserAppliesToAnEmployeeWhoSeesAndRefusesTheApplication() throws Exception {
		FriendsMangerActivity user = manager("13800000012", "abc12345", 0, false);
		user.findViewById(R.id.iv_activity_friends_addfri).performClick();
		AddEmployeeActivity add = UserInfoActivityTest.open(AddEmployeeActivity.class, shadowOf(user).getNextStartedActivity());
		type(add, R.id.et_activity_add_employee_phone, "13800000011");
		type(add, R.id.et_activity_add_employee_memo, "小刚");
		add.apply(null);
		// A number that does not belong to an employee is refused, and the screen stays open so
		// the number can be corrected.
		TestSupport.await(() -> "该手机号不是员工".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(add.isFinishing());
		type(add, R.id.et_activity_add_employee_phone, "13800000001");
		add.apply(null);
		TestSupport.await(add::isFinishing);

		FriendsMangerActivity employee = manager("13800000001", "abc12345", 1, true);
		shows(employee, "13800000012");
		inRow(employee, "小刚", R.id.item_friends_apply_button_refuse).performClick();
		TestSupport.await(() -> "已拒绝申请".equals(ShadowToast.getTextOfLatestToast()));
		// The refusal is verified on the stored relation, found through the id sent in the check
		// request: state -1 with the applying user's id.
		JSONObject refused = relation(Long.parseLong(MinePagesTest.last("/friend/check.user").param("id")));
		assertEquals(-1, refused.getIntValue("state"));
		assertEquals(12, refused.getIntValue("userid"));
	}
}
