/*
 * Runs the three-level area picker on real data. An asset is copied to the app's "addr.db" path,
 * then province, city and district are tapped in turn. Each screen's result is passed back up by
 * hand to the add-address form. The chain must end with the form holding the joined names, the
 * district's aid and the derived cityId.
 */
package com.cytalia.myo2o.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.selectaddr.SelectCityActivity;
import com.cytalia.myo2o.activity.selectaddr.SelectDistrictActivity;
import com.cytalia.myo2o.activity.selectaddr.SelectProvinceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectProvinceActivityTest {

	/** Taps a cell (row 1 is the first row of names) and returns the screen it opens, or null. */
	private static Intent tap(Activity screen, int row, int cell, String name) {
		ListView list = (ListView) screen.findViewById(R.id.lv_list);
		TextView view = (TextView) list.getAdapter().getView(row, null, list).findViewById(cell);
		assertEquals(name, view.getText().toString());
		view.performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void provinceCityAndDistrictReturnTheNamesAidAndCityIdUpTheChain() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The database file is put in place before any picker screen is built, so it exists when
		// they open it.
		File db = app.getDatabasePath("addr.db");
		db.getParentFile().mkdirs();
		try (InputStream in = app.getAssets().open("myoto.png")) {
			Files.copy(in, db.toPath());
		}
		AddReceivingAddressActivity add = Robolectric.buildActivity(AddReceivingAddressActivity.class).setup().get();
		add.findViewById(R.id.activity_add_receiving_address_area).performClick();
		Intent toProvince = shadowOf(add).getNextStartedActivity();

		SelectProvinceActivity province = Robolectric.buildActivity(SelectProvinceActivity.class, toProvince).setup().get();
		// Row 1 is the first row of names, and the second cell holds the province. Its aid
		// "330000" must be passed on to the city screen.
		Intent toCity = tap(province, 1, R.id.tv_selectcounty_item_two, "浙江省");
		assertEquals(SelectCityActivity.class.getName(), toCity.getComponent().getClassName());
		assertEquals("330000", toCity.getStringExtra("aid"));
		SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, toCity).setup().get();
		Intent toDistrict = tap(city, 1, R.id.tv_selectcounty_item_two, "宁波市");
		assertEquals("330200", toDistrict.getStringExtra("aid"));
		SelectDistrictActivity district = Robolectric.buildActivity(SelectDistrictActivity.class, toDistrict).setup().get();
		// A district tap finishes the picker with RESULT_OK instead of starting another screen.
		assertEquals(null, tap(district, 1, R.id.tv_selectcounty_item_one, "海曙区"));

		assertTrue(district.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(district).getResultCode());
		Intent picked = shadowOf(district).getResultIntent();
		assertEquals("浙江省,宁波市,海曙区", picked.getStringExtra("district"));
		assertEquals("330203", picked.getStringExtra("aid"));
		// the city id is the district id's first four digits and "00"
		assertEquals("330200", picked.getStringExtra("cityId"));
		// Each level must finish once it receives the lower level's OK result, passing that result
		// upward.
		shadowOf(city).receiveResult(toDistrict, Activity.RESULT_OK, picked);
		assertTrue(city.isFinishing());
		shadowOf(province).receiveResult(toCity, Activity.RESULT_OK, shadowOf(city).getResultIntent());
		assertTrue(province.isFinishing());
		shadowOf(add).receiveResult(toProvince, Activity.RESULT_OK, shadowOf(province).getResultIntent());
		assertEquals("浙江省,宁波市,海曙区",
				((TextView) add.findViewById(R.id.activity_add_receiving_address_area)).getText().toString());
		// The form is expected to take cityName from the middle part of "district", aid from the
		// district, and cityId as derived from it.
		assertEquals("宁波市", add.cityName);
		assertEquals("330203", add.aid);
		assertEquals("330200", add.cityId);
	}
}
