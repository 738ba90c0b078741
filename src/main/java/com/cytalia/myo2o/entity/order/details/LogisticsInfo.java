/*
 * One route record: a description string and a java.util.Date. The getter returns the stored Date
 * object itself, so changing it changes this record.
 */
package com.cytalia.myo2o.entity.order.details;

import java.io.Serializable;
import java.util.Date;

/**
 * 快递路由中的一条记录
 */
public class LogisticsInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String des;
	private Date createDate;

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
}
