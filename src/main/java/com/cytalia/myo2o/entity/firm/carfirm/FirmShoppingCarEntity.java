/*
 * Holds the confirm-order shopping cart response: a success flag, a message and a Data payload
 * from the carfirm.data package. All of it is read and written through plain getters, setters and
 * two constructors.
 */
package com.cytalia.myo2o.entity.firm.carfirm;

import com.cytalia.myo2o.entity.firm.carfirm.data.Data;

import java.io.Serializable;

/**
 * 
 * 确认订单购物车rs
 *
 */
public class FirmShoppingCarEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private Data data;
	
	private String msg;//请求信息描述
	
	private boolean success;//true成功，false失败
	
	public FirmShoppingCarEntity() {
		super();
	}
	
	/**
	 * Stores each argument as given. No check ties success to whether data or msg is present.
	 */
	public FirmShoppingCarEntity(Data data, String msg, boolean success) {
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
		// The printed label is ShoppingCarEntity, not the class name. data is printed with Data's
		// toString, which Data does not override, so it shows only the class name and hash.
		return "ShoppingCarEntity [data=" + data + ", msg=" + msg + ", success=" + success + "]";
	}
	
	
}
