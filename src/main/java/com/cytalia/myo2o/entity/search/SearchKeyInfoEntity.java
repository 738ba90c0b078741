/*
 * Wraps a keyword search response: a data page of hits plus msg and success, with plain accessors.
 */
package com.cytalia.myo2o.entity.search;

import java.io.Serializable;

public class SearchKeyInfoEntity implements Serializable {

	private static final long serialVersionUID = -1936750464997706730L;

	/**
	 * The field and its type share the name data; Java keeps types and variables in separate
	 * namespaces, so both compile.
	 */
	private data data;

	private String msg;

	private boolean success;

	public data getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(data data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

}
