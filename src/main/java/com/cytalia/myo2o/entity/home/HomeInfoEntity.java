/*
 * Serializable response holding a message, a success flag and a list of home Data sections.
 */
package com.cytalia.myo2o.entity.home;

import java.io.Serializable;
import java.util.List;

public class HomeInfoEntity implements Serializable {

	private static final long serialVersionUID = 3355121101224790375L;
	private String msg;
	/**
	 * Primitive, so success reads as false until it is set.
	 */
	private boolean success;
	/**
	 * Exposed as the data property through getData and setData.
	 */
	private List<Data> datas;

	public List<Data> getData() {
		return datas;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(List<Data> datas) {
		this.datas = datas;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
