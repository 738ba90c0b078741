/*
 * Describes one default image record as a plain bean of boxed fields: id, orders, source, a
 * specificationsId and supplyId, and create and update times kept both as Long values and as
 * preformatted strings.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

public class defaultImage {
	
	/*
	 * 商品默认缩略图
	 */
	
	Long createDate;
	/**
	 * Set separately from createDate; the setters do not derive one from the other, so the two can
	 * disagree if only one is updated.
	 */
	String createDateString;
	Long id;
	Integer orders;
	String source;
	Long specificationsId;
	
	Long supplyId;
	/**
	 * The same pairing as createDate: updateDate and updateDateString are stored independently.
	 */
	Long updateDate;
	String updateDateString;
	
	public Long getCreateDate() {
		return createDate;
	}
	public String getCreateDateString() {
		return createDateString;
	}
	public Long getId() {
		return id;
	}
	public Integer getOrders() {
		return orders;
	}
	public String getSource() {
		return source;
	}
	public Long getSpecificationsId() {
		return specificationsId;
	}
	public Long getSupplyId() {
		return supplyId;
	}
	public Long getUpdateDate() {
		return updateDate;
	}
	public String getUpdateDateString() {
		return updateDateString;
	}
	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}
	public void setCreateDateString(String createDateString) {
		this.createDateString = createDateString;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setOrders(Integer orders) {
		this.orders = orders;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setSpecificationsId(Long specificationsId) {
		this.specificationsId = specificationsId;
	}
	public void setSupplyId(Long supplyId) {
		this.supplyId = supplyId;
	}
	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}
	public void setUpdateDateString(String updateDateString) {
		this.updateDateString = updateDateString;
	}
	
}
