// Stand-in for the Baidu map SDK's status change factory. Fitting bounds only moves the center
// to the middle of the bounds: with no real map there is no screen size to fit a zoom to.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

	public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
		return new MapStatusUpdate(new MapStatus(bounds.getCenter(), Float.NaN));
	}

	public static MapStatusUpdate newMapStatus(MapStatus status) {
		return new MapStatusUpdate(status);
	}

}
