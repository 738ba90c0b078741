/*
 * Result of the recommended products request: a success flag, a message and a list of entries of
 * type data. ShopHomePage fills its list with the same data type, so a change to that type affects
 * both.
 */
package com.cytalia.myo2o.entity.home.recommendproduct;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐商品列表的返回结果
 */
public class RecommendProductInfoEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private String msg;
	private List<data> data;

	public boolean getSuccess() {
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

	public List<data> getData() {
		return data;
	}

	public void setData(List<data> data) {
		this.data = data;
	}
}
