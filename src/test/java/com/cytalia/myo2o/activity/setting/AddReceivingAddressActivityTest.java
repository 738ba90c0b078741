/*
 * Tests the add/edit address form against the shop server. Helpers type into fields, answer for
 * the area picker with the extras the form expects from the district screen, and press save while
 * capturing the latest toast. The first test saves a new address, reads it back from the server's
 * stored JSON, reopens it for editing and saves again. The second test presses save with each
 * field still missing in turn. It checks each message and that no add request reached the server.
 */
package com.cytalia.myo2o.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.selectaddr.SelectProvinceActivity;
import com.cytalia.myo2o.entity.address.data.DataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddReceivingAddressActivityTest {

	private static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Clicks the area row and answers for the picker as SelectDistrictActivity does. */
	private static void pickArea(Activity screen, String district, String aid) {
		// The form is expected to open SelectProvinceActivity. That screen is never built here;
		// the test returns a result straight to the form.
		screen.findViewById(R.id.activity_add_receiving_address_area).performClick();
		Intent picker = shadowOf(screen).getNextStartedActivity();
		assertEquals(SelectProvinceActivity.class.getName(), picker.getComponent().getClassName());
		// cityId is derived the way the district screen derives it, from the first four digits of
		// aid plus "00". For example, "440305" gives "4403" + "00" = "440300".
		Intent result = new Intent().putExtra("district", district).putExtra("aid", aid)
				.putExtra("cityId", aid.substring(0, 4) + "00");
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, result);
	}

	private static String saveAndToast(Activity screen) {
		// Resetting first makes sure the text read back comes from this save, not from an earlier
		// toast.
		ShadowToast.reset();
		screen.findViewById(R.id.activity_add_receiving_address_title_add).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void anAddressIsAddedWithItsAreaThenEditedKeepingProvinceAndCity() throws Exception {
		// A fresh user with no addresses, so the new address is expected to become the default
		// (send 1).
		ReceivingAddressActiviytTest.userWith(9002);
		AddReceivingAddressActivity add = Robolectric.buildActivity(AddReceivingAddressActivity.class).setup().get();
		// a name that holds a space (the street field takes none)
		type(add, R.id.activity_add_receiving_address_name, "Anna Li");
		type(add, R.id.activity_add_receiving_address_detailed, "科技园8号");
		type(add, R.id.activity_add_receiving_address_phone, "13911112222");
		type(add, R.id.activity_add_receiving_address_zip, "518057");
		pickArea(add, "广东省,深圳市,南山区", "440305");
		assertEquals("广东省,深圳市,南山区",
				((TextView) add.findViewById(R.id.activity_add_receiving_address_area)).getText().toString());
		// The save completes asynchronously, so await polls until the form finishes. The form must
		// then report 200.
		add.findViewById(R.id.activity_add_receiving_address_title_add).performClick();
		TestSupport.await(add::isFinishing);
		assertEquals(200, shadowOf(add).getResultCode());

		JSONObject stored = null;
		// The loop overwrites stored on each match, so it keeps the last address stored for user
		// 9002.
		for (Object o : JSON.parseArray(ShopServer.json("addresses"))) {
			stored = ((JSONObject) o).getIntValue("userId") == 9002 ? (JSONObject) o : stored;
		}
		assertEquals("Anna Li", stored.getString("name"));
		assertEquals("广东省", stored.getString("provinceName"));
		assertEquals("深圳市", stored.getString("cityName"));
		assertEquals("440305", stored.getString("aid"));
		assertEquals("440300", stored.getString("cityId"));
		// the user's first address is the default
		assertEquals(1, stored.getIntValue("send"));

		// edit it as the list hands it over (fastjson reads the crossed names)
		DataEntity entry = JSON.parseObject(stored.toJSONString(), DataEntity.class);
		Intent intent = new Intent().putExtra("Receiving", entry);
		AddReceivingAddressActivity edit = Robolectric.buildActivity(AddReceivingAddressActivity.class, intent).setup().get();
		assertEquals("广东省,深圳市,南山区",
				((TextView) edit.findViewById(R.id.activity_add_receiving_address_area)).getText().toString());
		assertEquals("518057", ((EditText) edit.findViewById(R.id.activity_add_receiving_address_zip)).getText().toString());
		type(edit, R.id.activity_add_receiving_address_phone, "13933334444");
		edit.findViewById(R.id.activity_add_receiving_address_title_add).performClick();
		TestSupport.await(edit::isFinishing);
		assertEquals(200, shadowOf(edit).getResultCode());
		// Re-reading by the same id shows that the edit changed that record. If the edit had
		// created a second record, the old phone would still be read here.
		stored = ReceivingAddressActiviytTest.stored(stored.getLongValue("id"));
		assertEquals("13933334444", stored.getString("phone"));
		assertEquals("Anna Li", stored.getString("name"));
		assertEquals("广东省", stored.getString("provinceName"));
		assertEquals("深圳市", stored.getString("cityName"));
		// Editing must keep the default flag set.
		assertEquals(1, stored.getIntValue("send"));
	}

	@Test
	public void theFormChecksNameAddressPhoneAreaAndPostcodeInThatOrder() throws Exception {
		ReceivingAddressActiviytTest.userWith(9003);
		// Counting add requests before the attempts lets the final assert show that none of the
		// rejected saves reached the server.
		int adds = ReceivingAddressActiviytTest.calls("/address/add.user");
		AddReceivingAddressActivity add = Robolectric.buildActivity(AddReceivingAddressActivity.class).setup().get();
		assertEquals("收件人姓名不能为空", saveAndToast(add));
		type(add, R.id.activity_add_receiving_address_name, "小红");
		assertEquals("详细地址不能为空", saveAndToast(add));
		type(add, R.id.activity_add_receiving_address_detailed, "科技园8号");
		// An empty value, ten digits, a leading 2 and a leading space all fail the phone check.
		// The last case shows the value is not trimmed before checking.
		for (String phone : new String[] { "", "1391111222", "23911112222", " 13911112222" }) {
			type(add, R.id.activity_add_receiving_address_phone, phone);
			assertEquals("手机号错误", saveAndToast(add));
		}
		type(add, R.id.activity_add_receiving_address_phone, "13911112222");
		assertEquals("请选择所在地区", saveAndToast(add));
		// With the area chosen, only the postcode is still empty, and it is the last check in the
		// order.
		pickArea(add, "北京,北京市,朝阳区", "110105");
		assertEquals("邮编不能为空", saveAndToast(add));
		assertFalse(add.isFinishing());
		assertEquals(adds, ReceivingAddressActiviytTest.calls("/address/add.user"));
	}
}
