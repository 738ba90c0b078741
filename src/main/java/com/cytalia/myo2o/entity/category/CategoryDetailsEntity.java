/*
 * Result wrapper for the second-level category request: a success flag, a message and a list of
 * RootDetails. The list is null until set, so check success before reading it.
 */
package com.cytalia.myo2o.entity.category;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类详情的返回结果
 */
public class CategoryDetailsEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	private List<RootDetails> data;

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

	public List<RootDetails> getData() {
		return data;
	}

	public void setData(List<RootDetails> data) {
		this.data = data;
	}
}
