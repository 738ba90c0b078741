/*
 * Holds one entry of the list kept by the express Data class: string fields, two long time values
 * and two long ids. It does no parsing or checking of its own; values pass through the constructor
 * or setters and come back unchanged.
 */
package com.cytalia.myo2o.entity.express;

import java.io.Serializable;

public class ListlogInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String com;

	private String createUser;

	private String des;

	private  String expressNo;

	/**
	 * A String here, whereas Body and CompInfo keep status as an int.
	 */
	private String status;

	/**
	 * createDate and dealDate are plain longs; nothing here converts them or checks that one comes
	 * before the other.
	 */
	private long createDate;

	private long dealDate;

	/**
	 * A second id beside the entry's own id below; the two are stored separately and never
	 * compared.
	 */
	private long expressInfoId;

	private long id;

	public ListlogInfo() {
	}

	/**
	 * Five Strings then four longs; within each run the types match, so swapping createDate and
	 * dealDate still compiles.
	 */
	public ListlogInfo(String com, String createUser, String des,
			String expressNo, String status, long createDate, long dealDate,
			long expressInfoId, long id) {
		this.com = com;
		this.createUser = createUser;
		this.des = des;
		this.expressNo = expressNo;
		this.status = status;
		this.createDate = createDate;
		this.dealDate = dealDate;
		this.expressInfoId = expressInfoId;
		this.id = id;
	}

	public String getCom() {
		return com;
	}

	public long getCreateDate() {
		return createDate;
	}

	public String getCreateUser() {
		return createUser;
	}

	public long getDealDate() {
		return dealDate;
	}

	public String getDes() {
		return des;
	}

	public long getExpressInfoId() {
		return expressInfoId;
	}

	public String getExpressNo() {
		return expressNo;
	}

	public long getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public void setDealDate(long dealDate) {
		this.dealDate = dealDate;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setExpressInfoId(long expressInfoId) {
		this.expressInfoId = expressInfoId;
	}

	public void setExpressNo(String expressNo) {
		this.expressNo = expressNo;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "ListlogInfo [com=" + com + ", createUser=" + createUser
				+ ", des=" + des + ", expressNo=" + expressNo + ", status="
				+ status + ", createDate=" + createDate + ", dealDate="
				+ dealDate + ", expressInfoId=" + expressInfoId + ", id=" + id
				+ "]";
	}

}
