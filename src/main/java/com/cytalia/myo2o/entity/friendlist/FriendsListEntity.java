/*
 * Result of the friends list request: a success flag, a message and a list of this package's Data
 * entries. The list is null until set, so check success before iterating it.
 */
package com.cytalia.myo2o.entity.friendlist;

import java.io.Serializable;
import java.util.List;

/**
 * 好友列表（员工用户）的返回结果
 */
public class FriendsListEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	private List<Data> data;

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

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}
}
