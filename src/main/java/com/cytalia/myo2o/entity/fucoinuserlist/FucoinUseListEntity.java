/*
 * Carries a response envelope of a message, a success flag and a Data payload, with plain getters
 * and setters and a fixed serialVersionUID for Java serialization.
 */
package com.cytalia.myo2o.entity.fucoinuserlist;

import java.io.Serializable;

public class FucoinUseListEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String msg;
	private Data data ;
	private boolean success;
	
	/**
	 * Leaves msg and data null and success false until the setters are called.
	 */
	public FucoinUseListEntity() {
		super();
	}

	public FucoinUseListEntity(String msg, Data data, boolean success) {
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
		return "FucoinUserListEntity [msg=" + msg + ", data=" + data
				+ ", success=" + success + "]";
	}
	
	
	
}
