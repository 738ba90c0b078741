/*
 * Generic result with a success flag, a message and a String payload. It is Serializable without a
 * serialVersionUID, so the JVM derives one from the class shape and any field change alters it.
 */
package com.cytalia.myo2o.entity.general;

import java.io.Serializable;

/**
 * 通用返回结果
 */
public class GeneralEntity implements Serializable {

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
