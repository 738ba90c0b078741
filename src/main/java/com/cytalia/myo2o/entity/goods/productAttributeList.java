/*
 * Holds one attribute value row: three long ids and a String value, set through plain accessors.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;

public class productAttributeList implements Serializable{
	
	/**
	 * Primitive longs default to 0 when unset, so a missing id reads as 0, not null.
	 */
	private long attributeId;
	private long id;
	private long productId;
	private String value;
	public long getAttributeId() {
		return attributeId;
	}
	public long getId() {
		return id;
	}
	public long getProductId() {
		return productId;
	}
	public String getValue() {
		return value;
	}
	public void setAttributeId(long attributeId) {
		this.attributeId = attributeId;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setProductId(long productId) {
		this.productId = productId;
	}
	public void setValue(String value) {
		this.value = value;
	}
	
	
}
