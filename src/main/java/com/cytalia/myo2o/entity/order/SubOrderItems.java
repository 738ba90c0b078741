/*
 * Holds one item line inside an order: product id, name and image, quantity, unit price, a comment
 * flag, the itemValues text, the proValues string map, and companyTicketNum. Only companyTicketNum
 * is left out of the constructor and toString, and it is the only boxed number.
 */
package com.cytalia.myo2o.entity.order;

import java.io.Serializable;
import java.util.Map;

public class SubOrderItems implements Serializable {
	private static final long serialVersionUID = 1L;
	private String image;
	private boolean commentFlag;
	private String itemValues;
	private int number;
	/**
	 * price and number are kept separately and nothing here multiplies them, so a line total such
	 * as 2 × 9.5 = 19.0 has to be worked out by the caller.
	 */
	private double price;
	/**
	 * Stored and returned by reference, so edits made through getProValues change this item;
	 * toString prints it in the map's own format.
	 */
	private Map<String, String> proValues;
	private String productName;
	private long productId;
	/**
	 * Package-private and boxed, so it is null until setCompanyTicketNum runs, and other classes
	 * in this package can assign it directly.
	 */
	Double companyTicketNum;

	public SubOrderItems() {
		super();
	}

	/**
	 * Sets every field except companyTicketNum, which stays null.
	 */
	public SubOrderItems(String image, boolean commentFlag, String itemValues, int number, double price,
			Map<String, String> proValues, String productName, long productId) {
		super();
		this.image = image;
		this.commentFlag = commentFlag;
		this.itemValues = itemValues;
		this.number = number;
		this.price = price;
		this.proValues = proValues;
		this.productName = productName;
		this.productId = productId;
	}

	public Double getCompanyTicketNum() {
		return this.companyTicketNum;
	}

	public String getImage() {
		return this.image;
	}

	public String getItemValues() {
		return this.itemValues;
	}

	public int getNumber() {
		return this.number;
	}

	public double getPrice() {
		return this.price;
	}

	public Map<String, String> getProValues() {
		return this.proValues;
	}

	public long getProductId() {
		return this.productId;
	}

	public String getProductName() {
		return this.productName;
	}

	public boolean isCommentFlag() {
		return this.commentFlag;
	}

	public void setCommentFlag(boolean commentFlag) {
		this.commentFlag = commentFlag;
	}

	public void setCompanyTicketNum(Double companyTicketNum) {
		this.companyTicketNum = companyTicketNum;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setItemValues(String itemValues) {
		this.itemValues = itemValues;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProValues(Map<String, String> proValues) {
		this.proValues = proValues;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	@Override
	public String toString() {
		return "SubOrderItems [image=" + this.image + ", commentFlag=" + this.commentFlag + ", itemValues="
				+ this.itemValues + ", number=" + this.number + ", price=" + this.price + ", proValues="
				+ this.proValues + ", productName=" + this.productName + ", productId=" + this.productId + "]";
	}

}
