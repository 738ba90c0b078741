/*
 * Serializable holder for a shop collection result, pairing a success flag and a message with one
 * ShopsData object.
 */
package com.cytalia.myo2o.entity.collection;

import java.io.Serializable;

/**
 * 店铺收藏总承包类
 */
public class ShopsColleciotnListEntity implements Serializable {
	/**
	 * This is a fixed value, and changing it breaks deserialization of instances serialized before
	 * the change.
	 */
	private static final long serialVersionUID = 1L;
	

	private String msg;
	private boolean success;
	private ShopsData data;
	
	public ShopsColleciotnListEntity() {
		super();
	}
	public ShopsColleciotnListEntity(String msg, boolean success, ShopsData data) {
		super();
		this.msg = msg;
		this.success = success;
		this.data = data;
	}
	public ShopsData getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setData(ShopsData data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * Embeds data through its own toString, and prints null when data is unset.
	 */
	@Override
	public String toString() {
		return "ShopsColleciotnListEntity [msg=" + msg + ", success=" + success
				+ ", data=" + data + "]";
	}
	
}
