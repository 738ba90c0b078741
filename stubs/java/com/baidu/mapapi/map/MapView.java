// Stand-in for the Baidu map SDK's map view: a plain empty view that owns one stand-in BaiduMap.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 地图视图的替身，不绘制地图
 */
public class MapView extends View {

	private final BaiduMap map = new BaiduMap();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	// 替身没有地图资源，生命周期调用无事可做
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}

}
