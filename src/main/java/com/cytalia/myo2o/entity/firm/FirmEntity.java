/*
 * Wraps a Data payload with a message string and a success flag as a serializable bean; the fields
 * are set through the constructor or setters and read back unchanged.
 */
package com.cytalia.myo2o.entity.firm;

import java.io.Serializable;

public class FirmEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private Data data;
	private String msg;
	/**
	 * Left false after the no-arg constructor until a setter or the full constructor sets it.
	 */
	private boolean success;
	
	public FirmEntity() {
	}
	public FirmEntity(Data data, String msg, boolean success) {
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
		return "ShoppingCarEntity [data=" + data + ", msg=" + msg
				+ ", success=" + success + "]";
	}
	
}
