package com.cytalia.myo2o.entity.goods.selectgoods;

import java.io.Serializable;

/**
 * Fields have package access, so classes in this package can read and write them directly without
 * the accessors below.
 */
public class Attr  implements Serializable{
	
	Long id;
	Integer isDelete;
	Integer orders;
	Long productId;
	/**
	 * Each field is a wrapper type, so an unset value reads as null rather than 0 or an empty
	 * string.
	 */
	String specificationValue;
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @return the isDelete
	 */
	public Integer getIsDelete() {
		return isDelete;
	}
	/**
	 * @return the orders
	 */
	public Integer getOrders() {
		return orders;
	}
	/**
	 * @return the productId
	 */
	public Long getProductId() {
		return productId;
	}
	/**
	 * @return the specificationValue
	 */
	public String getSpecificationValue() {
		return specificationValue;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @param isDelete the isDelete to set
	 */
	public void setIsDelete(Integer isDelete) {
		this.isDelete = isDelete;
	}
	/**
	 * @param orders the orders to set
	 */
	public void setOrders(Integer orders) {
		this.orders = orders;
	}
	/**
	 * @param productId the productId to set
	 */
	public void setProductId(Long productId) {
		this.productId = productId;
	}
	/**
	 * @param specificationValue the specificationValue to set
	 */
	public void setSpecificationValue(String specificationValue) {
		this.specificationValue = specificationValue;
	}
	
	

}
