/*
 * Top-level shopping cart response: a success flag, a message, and a Data payload whose Cart list
 * groups AllItems lines by supplier. It only stores and returns values.
 */
package com.cytalia.myo2o.entity.shoppingcar;

import com.cytalia.myo2o.entity.shoppingcar.data.Data;

import java.io.Serializable;

/****
 * 我的购物车 实体
 *
 */
public class ShoppingCarEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Data data;//返回的数据
	private String msg;//返回信息
	private boolean success;//是否成功
	
	/**
	 * Leaves data and msg null and success false, so readers must check getData() for null before
	 * walking the cart.
	 */
	public ShoppingCarEntity() {
		super();
	}
	
	public ShoppingCarEntity(Data data, String msg,boolean success) {
		super();
		this.data = data;
		this.msg = msg;
		this.success = success;
	}
	public Data getData() {
		return data;
	}
	public String getMsg() {
		return msg;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setData(Data data) {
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
		return "ShoppingCarEntity [data=" + data + ", msg=" + msg
				+ ", success=" + success + "]";
	}
	
	
}
