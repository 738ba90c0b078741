/*
 * Wrapper of a sorted search answer with a message String and a Result. It has no boolean flag, so
 * the outcome is found by comparing message as text.
 */
package com.cytalia.myo2o.entity.search.byorder;

import java.io.Serializable;

/**
 * 按分类搜索商品的返回结果，message为"success"表示成功
 */
public class SearchByOrderInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private String message;
	private Result result;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}
}
