/*
 * Drives the address picker that the order screen opens, against the local shop server. The test
 * seeds one user with a default and a non-default address and logs in. It then checks how the list
 * renders. Returning from the address-management screen must cause exactly one more list load.
 * Tapping a row must finish the screen with code 200, return the tapped entry, and save its names
 * in the "config" preferences. Loads are counted from the server's request log, so the test can
 * wait for a reload without knowing when it happens.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.setting.ReceivingAddressActiviyt;
import com.cytalia.myo2o.entity.address.data.DataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectAddressActivityTest {

	/**
	 * Scans every request the shop server has recorded and counts those to the list path.
	 * Comparing the count before and after a step shows how many loads that step caused.
	 */
	private static int loads() {
		int n = 0;
		for (ShopServer.Request r : ShopServer.requests()) {
			n += r.path.equals("/address/all.user") ? 1 : 0;
		}
		return n;
	}

	@Test
	public void theOrderScreensPickShowsTheDefaultReloadsAfterManageAndReturnsTheTappedAddress() throws Exception {
		TestSupport.startServer();
		ShopServer.add("users", "{id:9004,phone:'13909009004',password:'pw123456'}");
		ShopServer.add("addresses", "{id:9111,userId:9004,name:'小明',phone:'13900000001',provinceName:'浙江省',"
				+ "cityName:'杭州市',areaName:'西湖区',address:'文三路1号',aid:'330106',cityId:'330100',postcode:310012,send:1}");
		ShopServer.add("addresses", "{id:9112,userId:9004,name:'小明',phone:'13900000001',provinceName:'广东省',"
				+ "cityName:'深圳市',areaName:'南山区',address:'科技园8号',aid:'440305',cityId:'440300',postcode:518057,send:0}");
		TestSupport.login("13909009004", "pw123456");

		// as FirmOrderActivity starts it
		Intent intent = new Intent().setClassName("com.cytalia.myo2o", SelectAddressActivity.class.getName())
				.putExtra("name", "小明").putExtra("tel", "13900000001");
		// setup() runs the full lifecycle, so the first load starts here. The await below polls
		// until both rows are in the adapter and the progress dialog is gone.
		SelectAddressActivity screen = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.activity_select_address_listview);
		TestSupport.await(() -> list.getAdapter().getCount() == 2 && !screen.progressDialogIsShow());
		// The test expects row 0 to be the address stored with send:1, labelled as the default.
		// Row 1, stored with send:0, has that label hidden.
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("默认地址", ((TextView) first.findViewById(R.id.item_select_address_order_textview_detail)).getText());
		assertEquals("浙江省杭州市西湖区文三路1号",
				((TextView) first.findViewById(R.id.item_select_address_order_textview_address)).getText());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list)
				.findViewById(R.id.item_select_address_order_textview_detail).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.rl_activity_sel_address_daishou).getVisibility());

		screen.findViewById(R.id.activity_select_address_admin_textview_title).performClick();
		Intent manage = shadowOf(screen).getNextStartedActivity();
		assertEquals(ReceivingAddressActiviyt.class.getName(), manage.getComponent().getClassName());
		// The management screen is answered with result code 0 and no data. The picker is still
		// expected to reload, so one more "/address/all.user" request must appear.
		int before = loads();
		shadowOf(screen).receiveResult(manage, 0, null);
		TestSupport.await(() -> loads() == before + 1);

		// Tapping row 1 picks the second seeded address, id 9112. It must come back as a
		// Serializable under "address" inside a bundle that is itself stored under "address".
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
		assertTrue(screen.isFinishing());
		assertEquals(200, shadowOf(screen).getResultCode());
		DataEntity chosen = (DataEntity) shadowOf(screen).getResultIntent().getBundleExtra("address").getSerializable("address");
		assertEquals(9112, chosen.getId());
		// config keeps the names as the pickup screen reads them: the province under "cityName"
		SharedPreferences config = screen.getSharedPreferences("config", 0);
		assertEquals("广东省", config.getString("cityName", null));
		assertEquals("深圳市", config.getString("provinceName", null));
		assertEquals("南山区", config.getString("areaName", null));
		assertEquals("科技园8号", config.getString("address", null));
	}
}
