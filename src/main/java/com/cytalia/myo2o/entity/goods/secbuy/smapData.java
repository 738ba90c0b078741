/*
 * Serializable holder for one specification entry of a product: ids tying it to a product and a
 * specification, the specification's name and value, a sort position, a delete flag, an image
 * string and a nested list of productSpecificationslist items. Each field is private and is read
 * and written only through its matching getter and setter, with no checks, defaults or copying, so
 * any field stays null until it is set.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;
import java.util.List;

public class smapData implements Serializable {

	/**
	 * Fixed explicitly, so serialized instances stay compatible while the class shape is
	 * unchanged.
	 */
	private static final long serialVersionUID = -5025752021651464960L;
	private Long id;
	private Long productId;
	private Integer orders;
	private Long specificationId;
	private String specificationValue;
	private String specificationName;
	private Integer isDelete;
	private String imageStrs;
	/**
	 * The setter keeps the caller's list reference, so later changes to that list show through
	 * here.
	 */
	private List<productSpecificationslist> productSpecificationslist;

	public Long getId() {
		return id;
	}

	public Long getProductId() {
		return productId;
	}

	public Integer getOrders() {
		return orders;
	}

	public Long getSpecificationId() {
		return specificationId;
	}

	public String getSpecificationValue() {
		return specificationValue;
	}

	public String getSpecificationName() {
		return specificationName;
	}

	public Integer getIsDelete() {
		return isDelete;
	}

	public String getImageStrs() {
		return imageStrs;
	}

	public List<productSpecificationslist> getProductSpecificationslist() {
		return productSpecificationslist;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public void setSpecificationId(Long specificationId) {
		this.specificationId = specificationId;
	}

	public void setSpecificationValue(String specificationValue) {
		this.specificationValue = specificationValue;
	}

	public void setSpecificationName(String specificationName) {
		this.specificationName = specificationName;
	}

	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}

	public void setImageStrs(String imageStrs) {
		this.imageStrs = imageStrs;
	}

	public void setProductSpecificationslist(List<productSpecificationslist> productSpecificationslist) {
		this.productSpecificationslist = productSpecificationslist;
	}

}
