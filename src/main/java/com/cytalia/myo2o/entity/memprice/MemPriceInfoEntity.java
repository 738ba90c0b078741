/*
 * Holds one member-price response: a success flag, a message and a data payload whose lists carry
 * the content, all read and written through plain accessors.
 */
package com.cytalia.myo2o.entity.memprice;

import java.io.Serializable;

public class MemPriceInfoEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean success;
	private String msg;
	private data data;

	/**
	 * Leaves success false and leaves msg and data null until the setters fill them.
	 */
	public MemPriceInfoEntity() {
		super();
	}

	public MemPriceInfoEntity(boolean success, String msg, com.cytalia.myo2o.entity.memprice.data data) {
		super();
		this.success = success;
		this.msg = msg;
		this.data = data;
	}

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
