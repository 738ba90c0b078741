/*
 * One cart line: product identity (productId, partNumber, productName, imagePath), price,
 * quantity, freight, spec strings, the owning supplier, company ticket amounts, and buyFlag, edit
 * and select flags. It is a plain holder with a fifteen-argument constructor, getters and setters.
 * No total, discount or freight is computed here. supplierId and supplierName repeat the enclosing
 * Cart's values, and nothing here checks that they match.
 */
package com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems;

import java.io.Serializable;
import java.util.List;

/****
 * 我的购物车 订单的 Items
 *
 */
public class AllItems implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private boolean buyFlag;
	/**
	 * Boxed Double, unlike price, so it can be null when absent; assigning getCompanyTicket() to a
	 * primitive double then throws NullPointerException.
	 */
	private Double companyTicket;
	private int freight;
	private String imagePath;
	/**
	 * Also a nullable Double; no code here compares it with companyTicket, so a ticket above this
	 * maximum is accepted as stored.
	 */
	private Double maxCompanyTicket;
	private String partNumber;
	/**
	 * A primitive double holds binary floating-point amounts, so adding 0.1 and 0.2 from two items
	 * gives 0.30000000000000004; totals built from it need rounding.
	 */
	private double price;
	private long productId;
	private String productName;
	/**
	 * Any int is accepted, including zero or negative values, because neither the setter nor the
	 * constructor checks the range.
	 */
	private int quantity;

	/**
	 * Specifications travel as plain strings; the list is kept by reference and is null after the
	 * no-argument constructor.
	 */
	private List<String> specificationList;
	
	private long supplierId;
	private String supplierName;
	
	private boolean edit;//编辑状态
	private boolean select;//选择状态
	
	public AllItems() {
		super();
	}

	/**
	 * Parameter order must match the field list: the two Double ticket arguments, or edit and
	 * select, still compile if swapped.
	 */
	public AllItems(boolean buyFlag,Double companyTicket,int freight,
			String imagePath,Double maxCompanyTicket,String partNumber,
			double price,long productId,String productName,
			int quantity,List<String> specificationList,long supplierId,
			String supplierName,boolean edit,boolean select) {
		super();
		this.buyFlag = buyFlag;
		this.companyTicket = companyTicket;
		this.freight = freight;
		this.imagePath = imagePath;
		this.maxCompanyTicket = maxCompanyTicket;
		this.partNumber = partNumber;
		this.price = price;
		this.productId = productId;
		this.productName = productName;
		this.quantity = quantity;

		this.specificationList = specificationList;
		this.supplierId = supplierId;
		this.supplierName = supplierName;
		
		this.edit = edit;
		this.select = select;
	
	}

	public Double getCompanyTicket() {
		return companyTicket;
	}

	public int getFreight() {
		return freight;
	}

	public String getImagePath() {
		return imagePath;
	}

	public Double getMaxCompanyTicket() {
		return maxCompanyTicket;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public double getPrice() {
		return price;
	}

	public long getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public int getQuantity() {
		return quantity;
	}

	public List<String> getSpecificationList() {
		return specificationList;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public boolean isBuyFlag() {
		return buyFlag;
	}

	public boolean isEdit() {
		return edit;
	}

	public boolean isSelect() {
		return select;
	}

	public void setBuyFlag(boolean buyFlag) {
		this.buyFlag = buyFlag;
	}

	public void setCompanyTicket(Double companyTicket) {
		this.companyTicket = companyTicket;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	public void setFreight(int freight) {
		this.freight = freight;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setMaxCompanyTicket(Double maxCompanyTicket) {
		this.maxCompanyTicket = maxCompanyTicket;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setSpecificationList(List<String> specificationList) {
		this.specificationList = specificationList;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	@Override
	public String toString() {
		// Null Double fields print as "null", while primitives print their defaults, such as 0 or
		// false.
		return "AllItems [buyFlag=" + buyFlag + ", companyTicket="
				+ companyTicket + ", freight=" + freight + ", imagePath="
				+ imagePath + ", maxCompanyTicket=" + maxCompanyTicket
				+ ", partNumber=" + partNumber + ", price=" + price
				+ ", productId=" + productId + ", productName=" + productName
				+ ", quantity=" + quantity + ", specificationList="
				+ specificationList + ", supplierId=" + supplierId
				+ ", supplierName=" + supplierName + ", edit=" + edit
				+ ", select=" + select + "]";
	}
}
