/*
 * Holds one attribute value row as a serializable bean: value text plus id, attributeId and
 * productId. The ids are primitive long, so an unset id reads 0, not null.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

public class productAttributeList implements Serializable{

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
