/*
 * Serializable holder for a goods collection result, pairing a success flag and a message with a
 * single GoodsData object set through the constructor or the setters.
 */
package com.cytalia.myo2o.entity.collection;

import java.io.Serializable;

/**
 * 商品收藏总承包类
 */
public class GoodsCollectionEntity implements Serializable{
	

	private static final long serialVersionUID = 1L;
	private String msg;
	private boolean success;
	private GoodsData data;
	
	public GoodsCollectionEntity() {
		super();
	}
	public GoodsCollectionEntity(String msg, boolean success, GoodsData data) {
		super();
		this.msg = msg;
		this.success = success;
		this.data = data;
	}
	/**
	 * Returns the stored object itself, which stays null until it is set through the constructor
	 * or setData.
	 */
	public GoodsData getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setData(GoodsData data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * Includes data through its own toString.
	 */
	@Override
	public String toString() {
		return "GoodsCollectionEntity [msg=" + msg + ", success=" + success
				+ ", data=" + data + "]";
	}
	
}
