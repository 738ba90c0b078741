/*
 * The top-level shop home response wraps a ShopHomeData payload with msg and success. It has empty
 * and all-args constructors, plain accessors and a toString that nests the payload's string.
 */
package com.cytalia.myo2o.entity.shop;

import java.io.Serializable;

public class ShopHomeEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String msg;
	private ShopHomeData data;
	/**
	 * A primitive boolean defaulting to false; data may still be null even when success is true,
	 * because nothing here ties the two together.
	 */
	private boolean success;

	public ShopHomeEntity() {
	}

	public ShopHomeEntity(String msg, ShopHomeData data, boolean success) {
		this.msg = msg;
		this.data = data;
		this.success = success;
	}

	public ShopHomeData getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(ShopHomeData data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	@Override
	public String toString() {
		return "ShopHomeEntity [msg=" + msg + ", data=" + data + ", success=" + success + "]";
	}

}
