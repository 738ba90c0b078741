/*
 * Tests the saved-address list reached from settings, and holds helpers that
 * AddReceivingAddressActivityTest reuses. userWith seeds a user and addresses on the shop server
 * and logs in. stored reads an address back from the server's JSON, and calls counts requests to
 * one path. The test checks rendering, changing the default, deleting, opening the edit and add
 * forms, and that only a 200 result reloads the list.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.entity.address.data.DataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceivingAddressActiviytTest {

	/** A user of its own with addresses (id, send) in 浙江省/杭州市, logged in. */
	static void userWith(int userId, int... idAndSend) {
		TestSupport.startServer();
		String phone = "1390900" + userId;
		ShopServer.add("users", "{id:" + userId + ",phone:'" + phone + "',password:'pw123456'}");
		for (int i = 0; i < idAndSend.length; i += 2) {
			ShopServer.add("addresses", "{id:" + idAndSend[i] + ",userId:" + userId + ",name:'收件人" + idAndSend[i]
					+ "',phone:'13912345678',provinceName:'浙江省',cityName:'杭州市',areaName:'西湖区',address:'文三路"
					+ idAndSend[i] + "号',aid:'330106',cityId:'330100',postcode:310012,send:" + idAndSend[i + 1] + "}");
		}
		TestSupport.login(phone, "pw123456");
	}

	/** The server's stored address, or null. */
	static JSONObject stored(long id) {
		// Parses the whole collection on every call, so deletions show: a removed id returns null.
		for (Object o : JSON.parseArray(ShopServer.json("addresses"))) {
			if (((JSONObject) o).getLongValue("id") == id) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/**
	 * Counts every recorded request whose path matches exactly. Callers compare counts taken
	 * before and after a step.
	 */
	static int calls(String path) {
		int n = 0;
		for (ShopServer.Request r : ShopServer.requests()) {
			n += r.path.equals(path) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void settingsOpensTheListWhereDeleteDefaultEditAndAddWork() throws Exception {
		userWith(9001, 9101, 1, 9102, 0, 9103, 0);
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		setting.findViewById(R.id.activity_setting_to_address).performClick();
		Intent open = shadowOf(setting).getNextStartedActivity();
		ReceivingAddressActiviyt screen = Robolectric.buildActivity(ReceivingAddressActiviyt.class, open).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.activity_receiving_address_list);
		TestSupport.await(() -> screen.mData.size() == 3);

		View first = list.getAdapter().getView(0, null, list);
		// Each row joins province, city, area and street with commas.
		assertEquals("浙江省,杭州市,西湖区,文三路9101号",
				((TextView) first.findViewById(R.id.item_receiving_address_address)).getText().toString());
		assertTrue(((CheckBox) first.findViewById(R.id.item_receiving_address_checkbox)).isChecked());
		assertEquals(View.VISIBLE, first.findViewById(R.id.item_receiving_address_default).getVisibility());
		// tapping the current default sends nothing
		int updates = calls("/address/update.user");
		// Tapping the checkbox of the current default is expected to send no update.
		first.findViewById(R.id.item_receiving_address_checkbox).performClick();
		assertEquals(updates, calls("/address/update.user"));

		// the second becomes the default, on the server and in the list
		list.getAdapter().getView(1, null, list).findViewById(R.id.item_receiving_address_checkbox).performClick();
		TestSupport.await(() -> screen.mData.get(1).getSend() == 1);
		assertEquals(0, screen.mData.get(0).getSend());
		assertEquals(0, stored(9101).getIntValue("send"));
		assertEquals(1, stored(9102).getIntValue("send"));
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list)
				.findViewById(R.id.item_receiving_address_default).getVisibility());

		// Deleting row 2 must remove it from mData and from the server's store.
		list.getAdapter().getView(2, null, list).findViewById(R.id.item_receiving_address_del).performClick();
		TestSupport.await(() -> screen.mData.size() == 2);
		assertNull(stored(9103));

		list.getAdapter().getView(0, null, list).findViewById(R.id.item_receiving_address_edit).performClick();
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(AddReceivingAddressActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(9101, ((DataEntity) edit.getSerializableExtra("Receiving")).getId());

		// With two address rows left, position 2 lies past them and opens the form with no
		// "Receiving" extra, that is, in add mode.
		list.getAdapter().getView(2, null, list).performClick();
		Intent add = shadowOf(screen).getNextStartedActivity();
		assertEquals(AddReceivingAddressActivity.class.getName(), add.getComponent().getClassName());
		assertNull(add.getSerializableExtra("Receiving"));

		// only result 200 reloads the list
		int loads = calls("/address/all.user");
		// Result 0 must not show the progress dialog, so no reload starts. Result 200 must cause
		// exactly one more list request.
		shadowOf(screen).receiveResult(add, 0, null);
		assertFalse(screen.progressDialogIsShow());
		shadowOf(screen).receiveResult(add, 200, null);
		TestSupport.await(() -> !screen.progressDialogIsShow());
		assertEquals(loads + 1, calls("/address/all.user"));
	}
}
