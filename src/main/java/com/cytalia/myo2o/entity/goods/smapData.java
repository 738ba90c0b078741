/*
 * Holds one serializable record of fields tied to a product: its own id, the product id, a
 * specification id, name and value, an image string, a delete flag, an order value and a nested
 * list of productSpecificationslist items. Each field is private and is reached only through
 * getters and setters that store and return values as given. The setters do no validation, so any
 * field may be null.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;
import java.util.List;

public class smapData implements Serializable{

	/**
	 * Changing this fixed value makes streams written with the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -5025752021651464960L;
	private Long id;
	/**
	 * A single String that nothing in this class splits or parses.
	 */
	private String imageStrs;
	/**
	 * isDelete and orders are boxed Integers with no range check, so unboxing an unset one throws
	 * NullPointerException.
	 */
	private Integer isDelete;
	private Integer orders;
	private Long productId;
	/**
	 * The setter keeps the caller's List reference and the getter returns that same reference, so
	 * changes made through either one show up in this object.
	 */
	private List<productSpecificationslist> productSpecificationslist;
	private Long specificationId;
	private String specificationName;
	private String specificationValue;

	public Long getId() {
		return id;
	}

	public String getImageStrs() {
		return imageStrs;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public Integer getOrders() {
		return orders;
	}

	public Long getProductId() {
		return productId;
	}

	public List<productSpecificationslist> getProductSpecificationslist() {
		return productSpecificationslist;
	}

	public Long getSpecificationId() {
		return specificationId;
	}

	public String getSpecificationName() {
		return specificationName;
	}

	public String getSpecificationValue() {
		return specificationValue;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImageStrs(String imageStrs) {
		this.imageStrs = imageStrs;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public void setProductSpecificationslist(List<productSpecificationslist> productSpecificationslist) {
		this.productSpecificationslist = productSpecificationslist;
	}

	public void setSpecificationId(Long specificationId) {
		this.specificationId = specificationId;
	}

	public void setSpecificationName(String specificationName) {
		this.specificationName = specificationName;
	}

	public void setSpecificationValue(String specificationValue) {
		this.specificationValue = specificationValue;
	}

}
