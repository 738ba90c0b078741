/*
 * Shows one collection point on a Baidu map and fills its name, address, phone and hours into text
 * views. The point arrives as a serialized Body under the "data" extra; setModel reads it and, if
 * it is present, calls dispMap to place a marker and label before filling in the text. setModel
 * depends on setupView having already looked up the map and the views. The MapView is forwarded
 * the activity's resume, pause and destroy callbacks so the map follows the activity lifecycle.
 */
package com.cytalia.myo2o.activity.order;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.order.select_coll_addr.Body;
import com.cytalia.myo2o.util.ActivityUtil;

public class SelCollAddrMapActivity extends BaseNewActivity {

	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private TextView tv_map_addrandname;// 地址+名称
	private TextView tv_map_coll_name;// 代收点名称
	private TextView tv_map_tel;// 电话
	private TextView tv_map_worktime;// 营业时间
	// 标记
	private Marker mMarkerA;

	private ImageView iv_select_collection_address_back;
	/**
	 * Set in setModel from the intent; dispMap reads it, so it must be non-null before dispMap
	 * runs.
	 */
	private Body data;// 代收点信息

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_sel_coll_addrmap);
	}

	private void setLayoutParams() {
	}

	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, iv_select_collection_address_back);
		data = (Body) this.getIntent().getSerializableExtra("data");
		// Without a collection point there is nothing to draw, so the screen closes instead of
		// showing an empty map.
		if (data == null) {
			finish();
		} else {
			dispMap();// 显示地图
			// 赋值
			tv_map_coll_name.setText(data.getName());
			// Address and name are joined with no separator, e.g. address "12 Main St" and name
			// "Depot" display as "12 Main StDepot".
			tv_map_addrandname.setText(data.getAddress() + data.getName());
			tv_map_tel.setText(data.getPhone());
			// For example, a start of "08:00" and an end of "20:00" display as "08:00~20:00".
			tv_map_worktime.setText(data.getStart_time() + "~"
					+ data.getEnd_time());
		}
	}

	@SuppressWarnings("deprecation")
	public void dispMap() {
		// Removes earlier overlays so that repeated calls leave a single marker and info window.
		mBaiduMap.clear();
		BitmapDescriptor loc_down = BitmapDescriptorFactory
				.fromResource(R.drawable.daishoudiand_icon);
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		LatLng a = new LatLng(data.getLat(), data.getLng());
		MarkerOptions oo2 = new MarkerOptions().icon(loc_down).position(a);
		mMarkerA = (Marker) mBaiduMap.addOverlay(oo2);
		// The bounds hold only this one point, the marker's own position.
		builder.include(a);

		LatLng ll = mMarkerA.getPosition();

		// 创建InfoWindow展示的view
		TextView button = new TextView(SelCollAddrMapActivity.this.context);
		button.setMaxLines(1);
		ViewGroup.LayoutParams paramsb = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		button.setBackgroundResource(R.drawable.map_box);
		button.setLayoutParams(paramsb);
		button.setGravity(Gravity.CENTER);
		button.setText(data.getName());

		// 创建InfoWindow，传入view，地理坐标，y 轴偏移量
		InfoWindow mInfoWindow = new InfoWindow(button, ll, -80);
		// 显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);
		// Moves the view toward the single marker's bounds, then the next call replaces the map
		// status with one built only from zoom level 15.
		MapStatusUpdate u1 = MapStatusUpdateFactory.newLatLngBounds(builder
				.build());
		mBaiduMap.animateMapStatus(u1);
		mBaiduMap.setMapStatus(MapStatusUpdateFactory
				.newMapStatus(new MapStatus.Builder().zoom(15).build()));
	}

	@Override
	public void setupView() {
		mMapView = (MapView) findViewById(R.id.mv_map);
		mBaiduMap = mMapView.getMap();
		tv_map_addrandname = getTextView(R.id.tv_map_addrandname);
		tv_map_coll_name = getTextView(R.id.tv_map_coll_name);
		tv_map_tel = getTextView(R.id.tv_map_tel);
		tv_map_worktime = getTextView(R.id.tv_map_worktime);
		iv_select_collection_address_back = getImageView(R.id.iv_select_collection_address_back);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
	}

}
