/*
 * Holds a name, a value and an Integer ismust marker, each set independently and null until set.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;

public class productAttributeMap implements Serializable{
	
	/**
	 * Integer, so a null ismust must be checked before unboxing.
	 */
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
