/*
 * Returns a freshly built Universal Image Loader options object on each call, so every caller,
 * RollViewPager among them, gets its own instance.
 */
package com.cytalia.myo2o.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载配置
 */
public class ImageDisplayOptions {

	/**
	 * 加载中、地址为空、加载失败都显示 drawableRes，内存和磁盘缓存
	 */
	public static DisplayImageOptions imageOptions(int drawableRes) {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableRes)
				.showImageForEmptyUri(drawableRes)
				.showImageOnFail(drawableRes)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.build();
	}
}
