package com.cytalia.myo2o.entity.goods.selectgoods;

import java.io.Serializable;

/**
 * This lowercase class name is the element type of Data's image list, so renaming it means
 * changing that declaration too.
 */
public class image implements Serializable {
	
	/**
	 * Dates are held twice, as Long and as String. The setters touch only their own field, so
	 * nothing keeps each pair in step. Setting createDate leaves createDateString unchanged.
	 */
	Long createDate;
	String createDateString;
	Long id;
	Integer orders;
	/**
	 * Stored as given; nothing here checks or parses it.
	 */
	String source;
	Long specificationsId;
	Long supplyId;
	Long updateDate;
	String updateDateString;
	/**
	 * @return the createDate
	 */
	public Long getCreateDate() {
		return createDate;
	}
	/**
	 * @return the createDateString
	 */
	public String getCreateDateString() {
		return createDateString;
	}
	/**
	 * @return the id
	 */
	public Long getId() {
		return id;
	}
	/**
	 * @return the orders
	 */
	public Integer getOrders() {
		return orders;
	}
	/**
	 * @return the source
	 */
	public String getSource() {
		return source;
	}
	/**
	 * @return the specificationsId
	 */
	public Long getSpecificationsId() {
		return specificationsId;
	}
	/**
	 * @return the supplyId
	 */
	public Long getSupplyId() {
		return supplyId;
	}
	/**
	 * @return the updateDate
	 */
	public Long getUpdateDate() {
		return updateDate;
	}
	/**
	 * @return the updateDateString
	 */
	public String getUpdateDateString() {
		return updateDateString;
	}
	/**
	 * @param createDate the createDate to set
	 */
	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}
	/**
	 * @param createDateString the createDateString to set
	 */
	public void setCreateDateString(String createDateString) {
		this.createDateString = createDateString;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(Long id) {
		this.id = id;
	}
	/**
	 * @param orders the orders to set
	 */
	public void setOrders(Integer orders) {
		this.orders = orders;
	}
	/**
	 * @param source the source to set
	 */
	public void setSource(String source) {
		this.source = source;
	}
	/**
	 * @param specificationsId the specificationsId to set
	 */
	public void setSpecificationsId(Long specificationsId) {
		this.specificationsId = specificationsId;
	}
	/**
	 * @param supplyId the supplyId to set
	 */
	public void setSupplyId(Long supplyId) {
		this.supplyId = supplyId;
	}
	/**
	 * @param updateDate the updateDate to set
	 */
	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}
	/**
	 * @param updateDateString the updateDateString to set
	 */
	public void setUpdateDateString(String updateDateString) {
		this.updateDateString = updateDateString;
	}


}
