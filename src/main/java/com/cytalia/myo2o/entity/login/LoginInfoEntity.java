/*
 * Result with a success flag and two String payloads, msg and data. Both are stored as given and
 * stay null until set, so read them only after isSuccess returns true.
 */
package com.cytalia.myo2o.entity.login;

import java.io.Serializable;

/**
 * 登录及设备提交的返回结果，登录成功时msg为用户id，data为ticket
 */
public class LoginInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	private String data;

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

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
