// Stand-in for the Baidu map SDK's marker image: it holds the drawable resource id.
package com.baidu.mapapi.map;

/**
 * 标记图标
 */
public class BitmapDescriptor {

	private final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

}
