/*
 * Carries an area result as a serializable holder: a success flag, a message and a list of
 * DataEntity records, filled either through the three-argument constructor or the setters and read
 * back through getters.
 */
package com.cytalia.myo2o.entity.area;

import com.cytalia.myo2o.entity.area.data.DataEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 地区总承包类
 */
public class AreaEntity implements Serializable {
	private static final long serialVersionUID = -2802559814468207731L;
	private String msg;
	private boolean success;
	private List<DataEntity> data;
	
	public AreaEntity() {
		super();
	}

	public AreaEntity(String msg, boolean success, List<DataEntity> data) {
		super();
		this.msg = msg;
		this.success = success;
		this.data = data;
	}

	
	/**
	 * Returns the stored list itself rather than a copy, so edits made by the caller change this
	 * object.
	 */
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
		return "AreaEntity [msg=" + msg + ", success=" + success + ", data=" + data + "]";
	}
	
	

}
