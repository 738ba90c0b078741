/*
 * Holds one order's details as a mutable, serializable value object: a contact block (address,
 * name, phone, note), identifiers, a creation time kept as both a number and a string, and price,
 * status and total figures. Values go in either all at once through the full constructor or one by
 * one through setters after the no-arg constructor; the getters hand them back unchanged. No
 * method checks, converts or derives any value from another.
 */
package com.cytalia.myo2o.entity.createorder;

import java.io.Serializable;

public class Data implements Serializable {
	/**
	 * A fixed version ID means adding or removing fields does not by itself make older serialized
	 * forms unreadable; fields absent from the stream come back as null or zero.
	 */
	private static final long serialVersionUID = 1L;

	private String address;

	/**
	 * Kept apart from createTime below; no code keeps the two in step, so setting one leaves the
	 * other as it was.
	 */
	private String createTimeString;

	private String name;

	private String note;

	private String phone;

	private long createTime;

	private long orderId;

	private long userId;

	/**
	 * The only fractional amount here; the three totals below are ints, and realPrice is never
	 * worked out from them.
	 */
	private double realPrice;

	private int status;

	private int totalAdjustment;

	private int totalProduct;

	private int totalShipping;

	public Data() {
	}

	/**
	 * The parameter order (five strings, three longs, a double, four ints) differs from the getter
	 * order, and neighbours share a type, so passing orderId and userId the other way round still
	 * compiles.
	 */
	public Data(String address, String createTimeString, String name,
			String note, String phone, long createTime, long orderId,
			long userId, double realPrice, int status, int totalAdjustment,
			int totalProduct, int totalShipping) {
		this.address = address;
		this.createTimeString = createTimeString;
		this.name = name;
		this.note = note;
		this.phone = phone;
		this.createTime = createTime;
		this.orderId = orderId;
		this.userId = userId;
		this.realPrice = realPrice;
		this.status = status;
		this.totalAdjustment = totalAdjustment;
		this.totalProduct = totalProduct;
		this.totalShipping = totalShipping;
	}

	public String getAddress() {
		return address;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getCreateTimeString() {
		return createTimeString;
	}

	public String getName() {
		return name;
	}

	public String getNote() {
		return note;
	}

	public long getOrderId() {
		return orderId;
	}

	public String getPhone() {
		return phone;
	}

	public double getRealPrice() {
		return realPrice;
	}

	public int getStatus() {
		return status;
	}

	public int getTotalAdjustment() {
		return totalAdjustment;
	}

	public int getTotalProduct() {
		return totalProduct;
	}

	public int getTotalShipping() {
		return totalShipping;
	}

	public long getUserId() {
		return userId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeString(String createTimeString) {
		this.createTimeString = createTimeString;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRealPrice(double realPrice) {
		this.realPrice = realPrice;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTotalAdjustment(int totalAdjustment) {
		this.totalAdjustment = totalAdjustment;
	}

	public void setTotalProduct(int totalProduct) {
		this.totalProduct = totalProduct;
	}

	public void setTotalShipping(int totalShipping) {
		this.totalShipping = totalShipping;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	/**
	 * Prints all thirteen fields; an unset String shows as "null" and an unset number as 0 or 0.0.
	 */
	@Override
	public String toString() {
		return "Data [address=" + address + ", createTimeString="
				+ createTimeString + ", name=" + name + ", note=" + note
				+ ", phone=" + phone + ", createTime=" + createTime
				+ ", orderId=" + orderId + ", userId=" + userId
				+ ", realPrice=" + realPrice + ", status=" + status
				+ ", totalAdjustment=" + totalAdjustment + ", totalProduct="
				+ totalProduct + ", totalShipping=" + totalShipping + "]";
	}

}
