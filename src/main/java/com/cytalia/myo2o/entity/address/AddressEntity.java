/*
 * Serializable container for an address list response holding a success flag, a message and a list
 * of DataEntity records. It is filled either through the no-argument constructor and the setters,
 * or all at once through the three-argument constructor.
 */
package com.cytalia.myo2o.entity.address;

import com.cytalia.myo2o.entity.address.data.DataEntity;

import java.io.Serializable;
import java.util.List;

public class AddressEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	/**
	 * Holds whatever list is passed in; a null list stays null and toString prints it as null.
	 */
	private List<DataEntity> data;
	public AddressEntity()
	{
		
	}
	public AddressEntity(boolean success, String msg,
			List<DataEntity> data) {
		super();
		this.success = success;
		this.msg = msg;
		this.data = data;
	}
	public List<DataEntity> getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setData(List<DataEntity> data) {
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
		return "AddressEntity [success=" + success + ", msg=" + msg
				+ ", data=" + data + "]";
	}
	
	
	
}
