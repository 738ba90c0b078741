/*
 * Tests the friends manager screen and its list adapter against the local test server. Static
 * helpers log in and open FriendsMangerActivity with the employee-type and has-applications
 * extras, find a shown TextView by its text, climb from that text to the row holding a given view,
 * answer the latest popup and read relation records and balances back from the server store. The
 * first test takes an employee through accepting an application, giving coupons, renaming a friend
 * and deleting by swipe. The second renders adapter rows for each state and employee type and
 * checks when the add-friend button is shown.
 */
package com.cytalia.myo2o.fragment.friend;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.mine.EmployeeAddFriendActivity;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.adapter.FriendsListAdapter;
import com.cytalia.myo2o.entity.friendlist.Data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FriendsMangerTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/** Opens the friends manager as the Mine tab's friend row does. */
	public static FriendsMangerActivity manager(String phone, String password, int employeeType, boolean applications) {
		// The session must exist before the activity is built, because the screen starts loading
		// in setup().
		TestSupport.login(phone, password);
		return Robolectric.buildActivity(FriendsMangerActivity.class, new Intent()
				.putExtra("employeeType", employeeType).putExtra("isHaveApply", applications)).setup().get();
	}

	/** The shown TextView with this text, or null. */
	public static TextView text(View root, String text) {
		// Depth-first search that returns the first match; isShown skips views that are hidden or
		// whose ancestors are hidden.
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
			return (TextView) root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView found = text(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A view in the list row that shows this text. */
	public static View inRow(FriendsMangerActivity activity, String text, int id) throws Exception {
		// The text may only appear after the list loads, so the test waits for it before
		// searching.
		TestSupport.await(() -> text(activity.getWindow().getDecorView(), text) != null);
		View row = text(activity.getWindow().getDecorView(), text);
		// The climb stops at the nearest ancestor holding the view id, which is the row that shows
		// this text.
		while (row.findViewById(id) == null) {
			row = (View) row.getParent();
		}
		return row.findViewById(id);
	}

	public static void shows(FriendsMangerActivity activity, String... texts) throws Exception {
		for (String t : texts) {
			TestSupport.await(() -> text(activity.getWindow().getDecorView(), t) != null);
		}
	}

	/** Types into the latest popup and confirms it. */
	static void answerPopup(String value) {
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// A null value only confirms the popup, as needed for the delete prompt, which has nothing
		// to type.
		if (value != null) {
			((EditText) pop.findViewById(R.id.popwindow_warning_msg)).setText(value);
		}
		pop.findViewById(R.id.popwindow_warning_yes).performClick();
	}

	public static JSONObject relation(long id) {
		// The method returns null when no relation has the id, which the first test uses to detect
		// a deletion.
		for (Object o : JSON.parseArray(ShopServer.json("friends"))) {
			if (((JSONObject) o).getLongValue("id") == id) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	private static double balance(String phone) {
		return ((Number) ShopServer.user(phone).get("balance")).doubleValue();
	}

	@Test
	public void anEmployeeAcceptsAnApplicationGivesCouponsEditsTheRemarkAndDeletesBySwipe() throws Exception {
		// The server is seeded with a pending application (state 0) from user 12 to employee 1,
		// with a remark the rows display.
		ShopServer.add("friends", "{\"id\": 101, \"employeeid\": 1, \"userid\": 12, \"state\": 0, \"from\": \"user\","
				+ " \"memo\": \"小刚同学\", \"nickname\": \"小明\", \"balance\": 0}");
		FriendsMangerActivity manager = manager("13800000001", "abc12345", 1, true);
		shows(manager, "13800000012");
		inRow(manager, "小刚同学", R.id.item_friends_apply_button_apply).performClick();
		TestSupport.await(() -> "已经通过申请".equals(ShadowToast.getTextOfLatestToast()));
		// Accepting the application sets the relation's state to 1 on the server.
		assertEquals(1, relation(101).getIntValue("state"));

		// This switches to the managed friends list, where the accepted friend appears next to an
		// existing one.
		manager.findViewById(R.id.activity_friends_manger_textview_manger).performClick();
		shows(manager, "表妹", "券:10.0", "小刚同学", "券:0.0", "是您的亲友");
		assertEquals(View.VISIBLE, manager.findViewById(R.id.iv_activity_friends_addfri).getVisibility());

		// A gift comes out of the employee's balance, so the balance is checked against this value
		// after giving and after deleting.
		double before = balance("13800000001");
		inRow(manager, "小刚同学", R.id.item_mine_friends_list_imageview_give).performClick();
		answerPopup("5");
		shows(manager, "券:5.0");
		assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
		assertEquals(before - 5, balance("13800000001"), 0.001);

		inRow(manager, "小刚同学", R.id.item_mine_friends_list_textview_name).performClick();
		answerPopup("阿刚");
		shows(manager, "阿刚");
		assertEquals("阿刚", relation(101).getString("memo"));

		// This call only waits until the renamed row is shown.
		inRow(manager, "阿刚", R.id.item_mine_friends_list_textview_is);
		View row = text(manager.getWindow().getDecorView(), "阿刚");
		// The climb goes up until it reaches the ancestor that also holds the swipe menu's delete
		// text.
		while (text(row, "删除") == null) {
			row = (View) row.getParent();
		}
		text(row, "删除").performClick();
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("解除他与您的亲友关系，对方剩余的福利券将返还至您的账户！确认删除吗？",
				((TextView) pop.findViewById(R.id.popwindow_warning_title)).getText().toString());
		answerPopup(null);
		TestSupport.await(() -> relation(101) == null && text(manager.getWindow().getDecorView(), "阿刚") == null);
		// Deleting returns the friend's remaining 5 coupons, so the balance is back to its
		// starting value.
		assertEquals(before, balance("13800000001"), 0.001);

		// addFriend is called directly with a null view and must open EmployeeAddFriendActivity.
		manager.addFriend(null);
		assertEquals(EmployeeAddFriendActivity.class.getName(),
				shadowOf(manager).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rowsReadByEmployeeTypeAndStateAndAnOrdinaryUserCanAddOneFriend() throws Exception {
		// Rows are indexed by state + 1 for states -1, 0 and 1. Each holds the status text and the
		// coupon text, where null means the coupon view is hidden.
		String[][] employeeView = { { "邀请已发送", "对方已拒绝(滑动可删除)" }, { "邀请已发送", "等待同意" }, { "是您的亲友", "券:3.0" } };
		String[][] userView = { { "申请已发送", "对方已拒绝(滑动可删除)" }, { "申请已发送", "等待同意" }, { "您已成为他的亲友", null } };
		for (int type = 0; type <= 1; type++) {
			// The same account is opened once as an ordinary user (type 0) and once as an employee
			// (type 1).
			FriendsMangerActivity manager = manager("13800000002", "13800000002", type, false);
			List<Data> rows = new ArrayList<Data>();
			FriendsListAdapter adapter = new FriendsListAdapter(manager, rows);
			for (int state = -1; state <= 1; state++) {
				Data d = new Data();
				d.setState(state);
				d.setMemo("备注" + state);
				// The accepted friend has no nickname, so an ordinary user's row falls back to the
				// phone number.
				d.setNickname(state == 1 ? null : "昵称" + state);
				d.setPhoneNumber("1390000000" + (state + 1));
				d.setBalance(3.0);
				rows.add(d);
			}
			for (int i = 0; i < 3; i++) {
				View row = adapter.getView(i, null, new FrameLayout(manager));
				// An employee sees the remark and an ordinary user sees the nickname, or the phone
				// for the accepted row. For example, type 0 with i = 2 expects "13900000002".
				String name = type == 1 ? "备注" + (i - 1) : i == 2 ? "1390000000" + i : "昵称" + (i - 1);
				String[] expected = (type == 1 ? employeeView : userView)[i];
				// Only the accepted row puts the name in the name view; the other rows use the
				// addname view.
				int nameId = i == 2 ? R.id.item_mine_friends_list_textview_name : R.id.item_mine_friends_list_textview_addname;
				assertEquals(name, ((TextView) row.findViewById(nameId)).getText().toString());
				assertEquals(expected[0], ((TextView) row.findViewById(R.id.item_mine_friends_list_textview_is)).getText().toString());
				TextView ticket = row.findViewById(R.id.item_mine_friends_list_textview_companyTicket);
				assertEquals(expected[1], ticket.getVisibility() == View.VISIBLE ? ticket.getText().toString() : null);
				int give = row.findViewById(R.id.item_mine_friends_list_imageview_give).getVisibility();
				// The give icon shows only for an employee's accepted friend.
				assertEquals(type == 1 && i == 2 ? View.VISIBLE : View.GONE, give);
			}
			if (type == 0) {
				// no friend yet: the ordinary user may add one
				TestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
				assertEquals(View.VISIBLE, manager.findViewById(R.id.iv_activity_friends_addfri).getVisibility());
			}
		}
		// This account already has one friend, so the add button is hidden and the employee-only
		// coupon text is never shown.
		FriendsMangerActivity one = manager("13800000011", "abc12345", 0, false);
		shows(one, "小明", "您已成为他的亲友");
		assertEquals(View.GONE, one.findViewById(R.id.iv_activity_friends_addfri).getVisibility());
		assertNull(text(one.getWindow().getDecorView(), "券:10.0"));
	}
}
