/*
 * Walks the collection-point screen end to end, with Geocoder shadowed by FoundGeocoder. The
 * address saved in "config" is geocoded, its coordinates go to the points endpoint, and the two
 * returned points fill the list. The test then drives the area popup through three server-backed
 * levels and edits the recipient on a child screen. It checks that confirming is refused until a
 * point is picked and the agreement is ticked, opens the rules and map screens, and finally
 * confirms. What the screen sent is read from two places: the names FoundGeocoder recorded and the
 * shop server's request log.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.setting.EditGetExpNameTelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SelectCollectionAddressActivityTest.FoundGeocoder.class)
public class SelectCollectionAddressActivityTest {

	/** The device's geocoder: finds every name at 文三路, Hangzhou, and records the names asked. */
	@Implements(Geocoder.class)
	public static class FoundGeocoder {
		/**
		 * A static CopyOnWriteArrayList, so adds and the test's reads can happen on different
		 * threads without locking. Nothing clears it, so names accumulate across tests run in the
		 * same JVM.
		 */
		static final List<String> asked = new CopyOnWriteArrayList<String>();

		/**
		 * Ignores max and returns a single hit at fixed coordinates for any name. The points
		 * request therefore always carries latitude 30.2790.
		 */
		@Implementation
		protected List<Address> getFromLocationName(String name, int max) {
			asked.add(name);
			Address found = new Address(Locale.CHINA);
			found.setLatitude(30.2790);
			found.setLongitude(120.1300);
			return Collections.singletonList(found);
		}
	}

	/**
	 * Waits until the popup has loaded the wanted level, with select true and more than position
	 * entries, and checks the name at that position. It then clicks by position; the view passed
	 * is null, so only the position identifies the choice.
	 */
	private static void pickArea(SelectCollectionAddressActivity screen, int position, String name) throws Exception {
		ListView pop = (ListView) screen.popAddReceivingAddress.getContentView().findViewById(R.id.pop_area_list);
		TestSupport.await(() -> screen.select && screen.mList.size() > position);
		assertEquals(name, screen.mList.get(position).getName());
		pop.performItemClick(null, position, 0);
	}

	@Test
	public void pickupPointsNearTheAddressShowOnTheMapAndTheChosenOneComesBack() throws Exception {
		TestSupport.startServer();
		Intent intent = new Intent().setClassName("com.cytalia.myo2o", SelectCollectionAddressActivity.class.getName())
				.putExtra("name", "小明").putExtra("tel", "13800000001");
		// The keys are stored crossed, as the screen reads them: "cityName" holds the province and
		// "provinceName" the city. The geocoder query asserted below is province, area and street
		// joined without the city: "浙江省" + "西湖区" + "文三路100号".
		org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putString("cityName", "浙江省").putString("provinceName", "杭州市").putString("areaName", "西湖区")
				.putString("address", "文三路100号").commit();
		SelectCollectionAddressActivity screen = Robolectric.buildActivity(SelectCollectionAddressActivity.class, intent)
				.setup().get();
		TestSupport.await(() -> screen.mData.size() == 2 && !screen.progressDialogIsShow());
		assertTrue(FoundGeocoder.asked.contains("浙江省西湖区文三路100号"));
		assertEquals("文三路驿站", screen.mData.get(0).getName());
		assertEquals("黄龙代收点", screen.mData.get(1).getName());
		// The loop overwrites bus on every match, so it ends with the last points request. Its
		// JSON "content" parameter must carry the geocoded latitude, which is written as 30.279.
		ShopServer.Request bus = null;
		for (ShopServer.Request r : ShopServer.requests()) {
			bus = r.path.equals("/SimpleJsonApi/bus.do") ? r : bus;
		}
		assertTrue(bus.param("content").contains("\"lat\":30.279"));

		// the area popup: province, city, county from the server
		screen.findViewById(R.id.rl_select_collection_address_province).performClick();
		// Index 2 at the province level and index 0 at the next two levels are positions in the
		// lists the server returns. After each click, pickArea waits for the next level to load.
		pickArea(screen, 2, "广东省");
		pickArea(screen, 0, "深圳市");
		pickArea(screen, 0, "南山区");
		// After the county is picked, the popup is expected to close and the three text views to
		// show the chosen province, city and county.
		TestSupport.await(() -> "南山区".equals(screen.tv_select_collection_address_county.getText().toString()));
		assertEquals("广东省", screen.tv_select_collection_address_province.getText().toString());
		assertEquals("深圳市", screen.tv_select_collection_address_city.getText().toString());
		assertFalse(screen.popAddReceivingAddress.isShowing());

		// name and phone are edited on their own screen
		screen.findViewById(R.id.rl_select_collection_address_editnameandtel).performClick();
		Intent toEdit = shadowOf(screen).getNextStartedActivity();
		assertEquals(EditGetExpNameTelActivity.class.getName(), toEdit.getComponent().getClassName());
		EditGetExpNameTelActivity edit = Robolectric.buildActivity(EditGetExpNameTelActivity.class, toEdit).setup().get();
		assertEquals("小明", ((EditText) edit.findViewById(R.id.et_edit_nameandtel_name)).getText().toString());
		((EditText) edit.findViewById(R.id.et_edit_nameandtel_name)).setText(" 小红 ");
		((EditText) edit.findViewById(R.id.et_edit_nameandtel_tel)).setText("13900000009");
		// The name was typed with spaces around it. The 204 result, and the trimmed name later
		// shown on the collection screen, show that the edit screen trims it before returning.
		edit.findViewById(R.id.tv_edit_nameandtel_sure).performClick();
		assertEquals(204, shadowOf(edit).getResultCode());
		// The edit screen's result is passed back by hand, because the two activities were built
		// separately.
		shadowOf(screen).receiveResult(toEdit, 204, shadowOf(edit).getResultIntent());
		assertEquals("小红", ((TextView) screen.findViewById(R.id.tv_select_collection_address_name)).getText().toString());

		// confirming needs the agreement and a chosen point
		TextView sure = (TextView) screen.findViewById(R.id.tv_select_collection_address_sure);
		// No point is chosen yet, so this confirm must leave the screen open.
		sure.performClick();
		assertFalse(screen.isFinishing());
		ListView points = (ListView) screen.findViewById(R.id.lv_select_collection_address);
		// Choosing point 0 and then unticking the agreement leaves only the agreement check
		// failing, which is reported by a toast.
		points.performItemClick(null, 0, 0);
		((CheckBox) screen.findViewById(R.id.cb_select_collection_address_agree)).setChecked(false);
		sure.performClick();
		assertEquals("请阅读并同意代收相关条例", ShadowToast.getTextOfLatestToast());
		((CheckBox) screen.findViewById(R.id.cb_select_collection_address_agree)).setChecked(true);

		screen.findViewById(R.id.tv_select_collection_address_daishou).performClick();
		Intent rules = shadowOf(screen).getNextStartedActivity();
		assertEquals(DaiShouTiaoLiActivity.class.getName(), rules.getComponent().getClassName());
		Robolectric.buildActivity(DaiShouTiaoLiActivity.class, rules).setup();

		// The map icon in row 0 opens the map screen. It must show exactly one marker at the
		// point's own coordinates, not the geocoded ones. The info window must have a y-offset of
		// -80, with zoom 15 centred on the marker.
		points.getAdapter().getView(0, null, points).findViewById(R.id.iv_item_sel_coll_addr_map).performClick();
		Intent toMap = shadowOf(screen).getNextStartedActivity();
		SelCollAddrMapActivity map = Robolectric.buildActivity(SelCollAddrMapActivity.class, toMap).setup().get();
		BaiduMap baidu = ((MapView) map.findViewById(R.id.mv_map)).getMap();
		assertEquals(1, baidu.getMarkers().size());
		assertEquals(30.2795, baidu.getMarkers().get(0).getPosition().latitude, 1e-9);
		assertEquals(120.1290, baidu.getMarkers().get(0).getPosition().longitude, 1e-9);
		assertEquals("文三路驿站", ((TextView) baidu.getInfoWindow().getView()).getText().toString());
		assertEquals(-80, baidu.getInfoWindow().getYOffset());
		assertEquals(15f, baidu.getMapStatus().zoom, 0f);
		assertEquals(30.2795, baidu.getMapStatus().target.latitude, 1e-9);
		assertEquals("08:00~21:00", ((TextView) map.findViewById(R.id.tv_map_worktime)).getText().toString());

		// With a point chosen, the agreement ticked and the edited recipient set, confirming
		// finishes with 202. The result carries the edited name, the edited phone and an address
		// string.
		sure.performClick();
		assertTrue(screen.isFinishing());
		assertEquals(202, shadowOf(screen).getResultCode());
		Intent result = shadowOf(screen).getResultIntent();
		assertEquals("小红", result.getStringExtra("name"));
		assertEquals("13900000009", result.getStringExtra("tel"));
		assertEquals("杭州市西湖区文三路90号", result.getStringExtra("address"));
	}
}
