/*
 * Wraps an order-list response: a Data payload, a success flag and a message, with both a
 * no-argument constructor and an all-fields constructor.
 */
package com.cytalia.myo2o.entity.order;

public class OrderListEntity {
	private Data data;
	private boolean success;
	private String msg;

	public OrderListEntity() {
		super();
	}

	public OrderListEntity(Data data, boolean success, String msg) {
		super();
		this.data = data;
		this.success = success;
		this.msg = msg;
	}

	public Data getData() {
		return this.data;
	}

	public String getMsg() {
		return this.msg;
	}

	public boolean isSuccess() {
		return this.success;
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
		// Concatenating data calls its toString, and it prints null when data is unset.
		return "OrderListEntity [data=" + this.data + ", success=" + this.success + ", msg=" + this.msg + "]";
	}

}
