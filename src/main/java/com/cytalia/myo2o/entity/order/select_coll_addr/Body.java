/*
 * Holds one entry of a collection-address selection result: contact and location fields, counters,
 * times and the isSelecked flag, behind plain getters and setters with no logic. Instances sit in
 * the body list of SeleckCollAddrEntity, so the class is Serializable, which Java serialization
 * needs to write that list. Every field except isSelecked uses a wrapper type. A value that was
 * never set therefore stays null, and callers must check it before unboxing.
 */
package com.cytalia.myo2o.entity.order.select_coll_addr;

import java.io.Serializable;

// 收货自提地址选择的body
public class Body implements Serializable {

	/**
	 * The version id is fixed, so Java serialization keeps reading stored instances after
	 * compatible edits; change it only when the serialized form must break.
	 */
	private static final long serialVersionUID = 1L;

	String address;
	String alipay;
	Long apply_id;
	Integer apply_status;
	String brand;
	String code;
	Integer collect_exp;

	Integer collect_service;

	Integer collect_times;

	Long ctime;

	/**
	 * start_time and end_time are kept as raw strings with no parsing or format check here, unlike
	 * ctime, which is a Long.
	 */
	String end_time;

	Long id;

	/**
	 * lat and lng are boxed Doubles, so reading getLat or getLng into a double unboxes and throws
	 * NullPointerException when the value is unset.
	 */
	Double lat;

	Double lng;

	String name;

	String phone;

	Integer praise_times;

	String send_exp;

	Integer send_service;

	String start_time;

	Integer stock;

	Integer type;
	/**
	 * This is the only primitive field, so it defaults to false and cannot be null. Bean-style
	 * tools read the isSelecked/setSelecked accessors as a property named selecked, while
	 * field-based mapping sees isSelecked.
	 */
	boolean isSelecked;

	public String getAddress() {
		return address;
	}

	public String getAlipay() {
		return alipay;
	}

	public Long getApply_id() {
		return apply_id;
	}

	public Integer getApply_status() {
		return apply_status;
	}

	public String getBrand() {
		return brand;
	}

	public String getCode() {
		return code;
	}

	public Integer getCollect_exp() {
		return collect_exp;
	}

	public Integer getCollect_service() {
		return collect_service;
	}

	public Integer getCollect_times() {
		return collect_times;
	}

	public Long getCtime() {
		return ctime;
	}

	public String getEnd_time() {
		return end_time;
	}

	public Long getId() {
		return id;
	}

	public Double getLat() {
		return lat;
	}

	public Double getLng() {
		return lng;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public Integer getPraise_times() {
		return praise_times;
	}

	public String getSend_exp() {
		return send_exp;
	}

	public Integer getSend_service() {
		return send_service;
	}

	public String getStart_time() {
		return start_time;
	}

	public Integer getStock() {
		return stock;
	}

	public Integer getType() {
		return type;
	}

	public boolean isSelecked() {
		return isSelecked;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAlipay(String alipay) {
		this.alipay = alipay;
	}

	public void setApply_id(Long apply_id) {
		this.apply_id = apply_id;
	}

	public void setApply_status(Integer apply_status) {
		this.apply_status = apply_status;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCollect_exp(Integer collect_exp) {
		this.collect_exp = collect_exp;
	}

	public void setCollect_service(Integer collect_service) {
		this.collect_service = collect_service;
	}

	public void setCollect_times(Integer collect_times) {
		this.collect_times = collect_times;
	}

	public void setCtime(Long ctime) {
		this.ctime = ctime;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setLat(Double lat) {
		this.lat = lat;
	}

	public void setLng(Double lng) {
		this.lng = lng;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPraise_times(Integer praise_times) {
		this.praise_times = praise_times;
	}

	public void setSelecked(boolean isSelecked) {
		this.isSelecked = isSelecked;
	}

	public void setSend_exp(String send_exp) {
		this.send_exp = send_exp;
	}

	public void setSend_service(Integer send_service) {
		this.send_service = send_service;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
