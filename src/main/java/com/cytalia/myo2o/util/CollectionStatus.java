package com.cytalia.myo2o.util;

/**
 * 店铺收藏结果回调
 */
public interface CollectionStatus {
	/**
	 * 收藏或取消收藏是否成功
	 */
	public void isSuccess(boolean success);
	/**
	 * 是否已收藏
	 */
	public void isCollect(boolean collect);
}
