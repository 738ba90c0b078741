/*
 * Holds one record of seven fields (product and user names, a timestamp, ids, a coin count and a
 * use type), built either empty and filled by setters or all at once through the full constructor;
 * toString lists every field.
 */
package com.cytalia.myo2o.entity.fucoinuserlist;

import java.io.Serializable;

public class UseList implements Serializable{

	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String productName;
	private String username;
	private long createtime;
	private long id;
	private long userid;
	private int coinnum;
	private int usetype;
	/**
	 * Leaves both strings null and every numeric field at 0.
	 */
	public UseList() {
		super();
	}
	
	/**
	 * Three long parameters sit side by side (createtime, id, userid), so swapping them still
	 * compiles and silently stores the wrong values.
	 */
	public UseList(String productName, String username, long createtime,
			long id, long userid, int coinnum, int usetype) {
		super();
		this.productName = productName;
		this.username = username;
		this.createtime = createtime;
		this.id = id;
		this.userid = userid;
		this.coinnum = coinnum;
		this.usetype = usetype;
	}

	public int getCoinnum() {
		return coinnum;
	}
	public long getCreatetime() {
		return createtime;
	}
	public long getId() {
		return id;
	}
	public String getProductName() {
		return productName;
	}
	public long getUserid() {
		return userid;
	}
	public String getUsername() {
		return username;
	}
	public int getUsetype() {
		return usetype;
	}

	public void setCoinnum(int coinnum) {
		this.coinnum = coinnum;
	}
	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public void setUsetype(int usetype) {
		this.usetype = usetype;
	}

	@Override
	public String toString() {
		return "List [productName=" + productName + ", username=" + username
				+ ", createtime=" + createtime + ", id=" + id + ", userid="
				+ userid + ", coinnum=" + coinnum + ", usetype=" + usetype
				+ "]";
	}
	
	
	
}
