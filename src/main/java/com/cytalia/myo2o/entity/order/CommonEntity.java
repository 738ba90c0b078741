/*
 * Result with only a success flag and a message and no payload; success is a primitive and reads
 * false until set.
 */
package com.cytalia.myo2o.entity.order;

import java.io.Serializable;

/**
 * 退款、退货申请的返回结果
 */
public class CommonEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;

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
}
