/*
 * Serializable holder pairing a success flag and a message with a list of Root records, set
 * through the constructor or the setters and read through the getters.
 */
package com.cytalia.myo2o.entity.category;

import com.cytalia.myo2o.entity.memprice.Root;

import java.io.Serializable;
import java.util.List;

public class CategoryEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private boolean success;
	private String msg;
	private List<Root> data;
	public CategoryEntity() {
		super();
	}
	public CategoryEntity(boolean success, String msg, List<Root> data) {
		super();
		this.success = success;
		this.msg = msg;
		this.data = data;
	}
	public List<Root> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setData(List<Root> data) {
		this.data = data;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	/**
	 * The text starts with General and labels msg as message, so it does not match the class or
	 * field names.
	 */
	@Override
	public String toString() {
		return "General [success=" + success + ", message=" + msg + ", data="
				+ data + "]";
	}

}
