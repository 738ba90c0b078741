/*
 * Result of a favourite call: success and msg describe the call, while data answers the check.
 * data is a primitive boolean, so until set it reads false, the same as "not collected".
 */
package com.cytalia.myo2o.entity.collection;

import java.io.Serializable;

/**
 * 收藏的添加、删除及查询结果，查询时data表示是否已收藏
 */
public class CollectionEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	private boolean data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public boolean isData() {
		return data;
	}

	public void setData(boolean data) {
		this.data = data;
	}
}
