/*
 * Holds a supplier's company address, city, name, state and shop phone as strings. It has empty
 * and all-args constructors, plain accessors and a toString listing all five, and Data embeds it
 * beside Shop.
 */
package com.cytalia.myo2o.entity.shop;

import java.io.Serializable;

public class Supplier implements Serializable {

	private static final long serialVersionUID = 1L;
	private String comAddress;
	private String comCity;
	private String comName;
	private String comState;
	private String shopPhone;

	public Supplier() {
	}

	/**
	 * All five parameters are Strings, so the compiler cannot catch a reordered call; the order is
	 * comAddress, comCity, comName, comState, shopPhone, matching the fields.
	 */
	public Supplier(String comAddress, String comCity, String comName, String comState, String shopPhone) {
		this.comAddress = comAddress;
		this.comCity = comCity;
		this.comName = comName;
		this.comState = comState;
		this.shopPhone = shopPhone;
	}

	public String getComAddress() {
		return comAddress;
	}

	public String getComCity() {
		return comCity;
	}

	public String getComName() {
		return comName;
	}

	public String getComState() {
		return comState;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public void setComAddress(String comAddress) {
		this.comAddress = comAddress;
	}

	public void setComCity(String comCity) {
		this.comCity = comCity;
	}

	public void setComName(String comName) {
		this.comName = comName;
	}

	public void setComState(String comState) {
		this.comState = comState;
	}

	public void setShopPhone(String shopPhone) {
		this.shopPhone = shopPhone;
	}

	@Override
	public String toString() {
		return "Supplier [comAddress=" + comAddress + ", comCity=" + comCity + ", comName=" + comName + ", comState="
				+ comState + ", shopPhone=" + shopPhone + "]";
	}

}
