// Stand-in for the Baidu map SDK's status change: the parts of the map status it sets.
package com.baidu.mapapi.map;

/**
 * 地图状态的改变；未设置的部分保持原样
 */
public class MapStatusUpdate {

	private final MapStatus status;

	MapStatusUpdate(MapStatus status) {
		this.status = status;
	}

	MapStatus applyTo(MapStatus current) {
		return new MapStatus(status.target != null ? status.target : current.target,
				Float.isNaN(status.zoom) ? current.zoom : status.zoom);
	}

}
