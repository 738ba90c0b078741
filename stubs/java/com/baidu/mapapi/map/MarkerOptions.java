// Stand-in for the Baidu map SDK's marker options: the icon and position of a marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * 标记参数
 */
public class MarkerOptions {

	BitmapDescriptor icon;
	LatLng position;

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

}
