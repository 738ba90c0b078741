/*
 * Serializable address record. String fields hold the address text, region names, contact name and
 * phone, and long fields hold the ids, a send value and the postcode. Getters and setters expose
 * every field, and toString joins all of them. The two JSONField annotations rename the region
 * properties for fastjson, so the JSON keys for city and province map crosswise onto the Java
 * fields.
 */
package com.cytalia.myo2o.entity.address.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class DataEntity implements Serializable{
	

	private static final long serialVersionUID = 1L;
	private String address;
	private String aid;
	private String areaName;
	/**
	 * fastjson reads and writes this field under the JSON key provinceName, so a payload's
	 * provinceName value ends up here and getCityName returns it.
	 */
	@JSONField(name="provinceName")
	private String cityName;
	private String name;
	private String phone;
	/**
	 * Mirror of the rename above: the JSON key cityName fills this field.
	 */
	@JSONField(name="cityName")
	private String provinceName;
	private long id;
	private long send;
	/**
	 * Stored as a long, so a postcode given as the text 010010 is held as 10010 without its
	 * leading zero.
	 */
	private long postcode;
	private long userId;
	
	public DataEntity()
	{
		
	}
	
	
	
	/**
	 * The argument order puts cityName before provinceName, matching the Java fields rather than
	 * the JSON keys.
	 */
	public DataEntity(String address, String aid, String areaName,
			String cityName, String name, String phone, String provinceName,
			long id, long send, long postcode, long userId) {
		super();
		this.address = address;
		this.aid = aid;
		this.areaName = areaName;
		this.cityName = cityName;
		this.name = name;
		this.phone = phone;
		this.provinceName = provinceName;
		this.id = id;
		this.send = send;
		this.postcode = postcode;
		this.userId = userId;
	}



	public String getAddress() {
		return address;
	}
	public String getAid() {
		return aid;
	}
	public String getAreaName() {
		return areaName;
	}
	public String getCityName() {
		return cityName;
	}
	public long getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public long getPostcode() {
		return postcode;
	}
	public String getProvinceName() {
		return provinceName;
	}
	public long getSend() {
		return send;
	}
	public long getUserId() {
		return userId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	public void setAid(String aid) {
		this.aid = aid;
	}
	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPostcode(long postcode) {
		this.postcode = postcode;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	public void setSend(long send) {
		this.send = send;
	}
	public void setUserId(long userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		return "DataEntity [address=" + address + ", aid=" + aid
				+ ", areaName=" + areaName + ", cityName=" + cityName
				+ ", name=" + name + ", phone=" + phone + ", provinceName="
				+ provinceName + ", id=" + id + ", send=" + send + ", postcode="
				+ postcode + ", userId=" + userId + "]";
	}
	

}
