/*
 * Result of the order detail request: a success flag, a message and this package's Data object,
 * which is null until set, so check success before reading it.
 */
package com.cytalia.myo2o.entity.order.details;

import java.io.Serializable;

/**
 * 订单详情的返回结果
 */
public class OrderDetailsEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	private Data data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
