/*
 * Callbacks for a photo upload flow: a remote image path, a local bitmap, a handler message code
 * with text, and a status code.
 */
package com.cytalia.myo2o.util;

import android.graphics.Bitmap;

public interface UploadPhotoInterFace {
	/**
	 * 请求网络图像
	 */
	public void requestImagePath(String imagePath);
	/**
	 * 请求本地图片
	 */
	public void requestBitmap(Bitmap bp);
	/**
	 * 请求handler的what
	 */
	public void requestHandler(int what,String arg2);
	/**
	 * 请求图像状态。
	 */
	public void requestHandlerStatus(int requestCode);
}
