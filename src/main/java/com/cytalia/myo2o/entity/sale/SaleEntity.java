/*
 * Carries a sale response as a Data payload with msg and success, offering a no-arg constructor,
 * an all-args constructor, plain accessors and a toString that embeds the payload's own toString.
 */
package com.cytalia.myo2o.entity.sale;

import java.io.Serializable;

public class SaleEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No import is declared, so Data resolves to the class in this package, not
	 * com.cytalia.myo2o.entity.shop.Data.
	 */
	private Data data;
	private String msg;
	/**
	 * A primitive boolean, so it reads false whenever it was never set.
	 */
	private boolean success;

	public SaleEntity() {

	}

	public SaleEntity(Data data, String msg, boolean success) {
		this.data = data;
		this.msg = msg;
		this.success = success;
	}

	public Data getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(Data data) {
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
		return "SaleEntity [data=" + data + ", msg=" + msg + ", success=" + success + "]";
	}

}
