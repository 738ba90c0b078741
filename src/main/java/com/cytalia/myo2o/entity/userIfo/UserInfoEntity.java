/*
 * Wraps a user-info reply as a success flag, a message string and a Data payload with the profile.
 * A default instance has success false and both data and msg null, so getData can return null.
 */
package com.cytalia.myo2o.entity.userIfo;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private Data data;
	private String msg;
	private boolean success;
	public UserInfoEntity() {
		super();
	}
	public UserInfoEntity(Data data, String msg, boolean success) {
		super();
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
		return "UserInfoEntity [data=" + data + ", msg=" + msg + ", success="
				+ success + "]";
	}
}
