/*
 * Wraps the invite-friends list response: a message, a success flag and a Data object of the type
 * named Data in this same package. These are set through the three-argument constructor or through
 * setters.
 */
package com.cytalia.myo2o.entity.friendsapply;

import java.io.Serializable;

/**
 * 
 * 邀请好友 列表rs
 *
 */
public class FriendsApplyEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String msg;
	
	private Data data;
	
	private boolean success;
	
	public FriendsApplyEntity() {
		super();
	}
	
	/**
	 * Arguments are stored as given. Nothing checks that data is present when success is true.
	 */
	public FriendsApplyEntity(String msg, Data data, boolean success) {
		super();
		this.msg = msg;
		this.data = data;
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
		// data is rendered by the toString of that Data type.
		return "FriendsApplyEntity [msg=" + msg + ", data=" + data + ", success=" + success + "]";
	}
	
	
	
	
	
	
	
	
}
