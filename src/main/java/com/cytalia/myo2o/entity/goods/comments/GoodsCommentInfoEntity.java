/*
 * Holds a serializable result envelope: a data payload, a message and a success flag, each stored
 * and returned unchanged by plain accessors.
 */
package com.cytalia.myo2o.entity.goods.comments;

import java.io.Serializable;

public class GoodsCommentInfoEntity implements Serializable{

	private static final long serialVersionUID = 9019408804099484591L;
	private data data;
	private String msg;
	/**
	 * A boxed Boolean that stays null until it is set, so unboxing an unset getSuccess() throws
	 * NullPointerException.
	 */
	private Boolean success;

	
	public data getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public Boolean getSuccess() {
		return success;
	}

	public void setData(data data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

}
