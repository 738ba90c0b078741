/*
 * Result with a success flag, read through getSuccess rather than isSuccess, and a long data
 * value. data is a primitive long and reads 0 until set.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

/**
 * 服务器时间的返回结果，data为服务器当前时间（毫秒）
 */
public class TimeAtServerInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private long data;

	public boolean getSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public long getData() {
		return data;
	}

	public void setData(long data) {
		this.data = data;
	}
}
