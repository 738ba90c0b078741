// Stand-in for the Baidu map SDK's marker: a marker kept by the stand-in BaiduMap.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 地图上的标记
 */
public class Marker {

	private final BitmapDescriptor icon;
	private final LatLng position;

	Marker(MarkerOptions options) {
		this.icon = options.icon;
		this.position = options.position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public LatLng getPosition() {
		return position;
	}

}
