/*
 * Carries the result of an order-ID request as msg, success and a numeric data value, with a
 * no-arg constructor, an all-args constructor and a toString that prints all three fields.
 */
package com.cytalia.myo2o.entity.orderId;

import java.io.Serializable;

/**
 * 获取订单ID的返回的结果实体类
 */
public class OrderIdEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String msg;
	private boolean success;
	/**
	 * data is a primitive long, so an unset value reads as 0 rather than null and cannot be told
	 * apart from an absent one; check success before using it.
	 */
	private long data;

	public OrderIdEntity() {
	}

	public OrderIdEntity(String msg, boolean success, long data) {
		this.msg = msg;
		this.success = success;
		this.data = data;
	}

	public long getData() {
		return data;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setData(long data) {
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
		return "OrderIdEntity [msg=" + msg + ", success=" + success + ", data=" + data + "]";
	}

}
