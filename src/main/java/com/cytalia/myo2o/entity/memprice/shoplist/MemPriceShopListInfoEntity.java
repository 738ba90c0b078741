/*
 * Wraps a shop-list response in the same success, message and data shape as MemPriceInfoEntity,
 * but its data is the shoplist data type, which holds one page of shops.
 */
package com.cytalia.myo2o.entity.memprice.shoplist;

import java.io.Serializable;

public class MemPriceShopListInfoEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private data data;
	private String msg;
	private boolean success;

	public data getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(data data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
