// Stand-in for the Baidu map SDK's map controller: draws nothing, keeps the markers, the info
// window and the map status it is given, so they can be read back.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图控制器的替身
 */
public class BaiduMap {

	private final List<Marker> markers = new ArrayList<Marker>();
	private InfoWindow infoWindow;
	private MapStatus mapStatus = new MapStatus(null, Float.NaN);

	/** 清除所有标记和信息窗 */
	public void clear() {
		markers.clear();
		infoWindow = null;
	}

	public Marker addOverlay(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void showInfoWindow(InfoWindow infoWindow) {
		this.infoWindow = infoWindow;
	}

	/** 没有动画，立即生效 */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = update.applyTo(mapStatus);
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

}
