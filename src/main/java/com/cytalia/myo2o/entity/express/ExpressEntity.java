/*
 * Result of a shipping-info request: a success flag and this package's Data object, null until
 * set; unlike CreateOrderEntity it has no message field.
 */
package com.cytalia.myo2o.entity.express;

import java.io.Serializable;

/**
 * 物流信息的返回结果
 */
public class ExpressEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private boolean success;
	private Data data;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}
}
