/*
 * Holds one name and value pair with an ismust flag as a serializable bean; all three fields are
 * nullable and start as null.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

public class productAttributeMap implements Serializable{

	private Integer ismust;
	
	private String name;
	
	private String value;

	
	public Integer getIsmust() {
		return ismust;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public void setIsmust(Integer ismust) {
		this.ismust = ismust;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}
	
	
}
