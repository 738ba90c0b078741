/*
 * Wraps the friend-list response for a logged-in user: a message, a success flag and a list of
 * DataCommon entries. They are reached only through getters and setters.
 */
package com.cytalia.myo2o.entity.friendlist;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 好友列表登录用户rs
 *
 */
public class FrinendsListCommonUserEntity  implements Serializable{

	private static final long serialVersionUID = 1L;

	private String msg;

	private boolean success;

	private List<DataCommon> data; 
	

	public List<DataCommon> getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(List<DataCommon> data) {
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
		// Each DataCommon is printed by its own toString through the list. The label reads
		// FriendsListEntity.
		return "FriendsListEntity [msg=" + msg + ", success=" + success + ", data=" + data + "]";
	}
	
	

}
