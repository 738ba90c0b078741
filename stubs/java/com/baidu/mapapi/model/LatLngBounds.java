// Stand-in for the Baidu map SDK's bounds: the smallest box holding the points given to its Builder.
package com.baidu.mapapi.model;

/**
 * 经纬度范围
 */
public class LatLngBounds {

	public final LatLng southwest;
	public final LatLng northeast;

	LatLngBounds(LatLng southwest, LatLng northeast) {
		this.southwest = southwest;
		this.northeast = northeast;
	}

	/** 范围的中心点，范围为空时为 null */
	public LatLng getCenter() {
		if (southwest == null) {
			return null;
		}
		return new LatLng((southwest.latitude + northeast.latitude) / 2,
				(southwest.longitude + northeast.longitude) / 2);
	}

	public static class Builder {
		private double south, west, north, east;
		private boolean empty = true;

		public Builder include(LatLng point) {
			if (empty) {
				south = north = point.latitude;
				west = east = point.longitude;
				empty = false;
			} else {
				south = Math.min(south, point.latitude);
				north = Math.max(north, point.latitude);
				west = Math.min(west, point.longitude);
				east = Math.max(east, point.longitude);
			}
			return this;
		}

		public LatLngBounds build() {
			if (empty) {
				return new LatLngBounds(null, null);
			}
			return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
		}
	}

}
