/*
 * Result with only a success flag and a message and no data payload; success is read through
 * getSuccess and reads false until set.
 */
package com.cytalia.myo2o.entity.home.secbuy;

import java.io.Serializable;

/**
 * 秒杀关注与取消关注的返回结果
 */
public class SecBuyCrazyOrCancelLookEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;

	public boolean getSuccess() {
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
