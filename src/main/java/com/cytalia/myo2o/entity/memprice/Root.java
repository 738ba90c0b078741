/*
 * Describes one entry of the root list inside data: ids, name, image and url text, numbers such as
 * childCount, deep and orders, and a selection flag. Every member is a plain getter or setter with
 * no logic of its own.
 */
package com.cytalia.myo2o.entity.memprice;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or renaming a field makes earlier serialized copies unreadable.
 */
public class Root implements Serializable {

	/**
	 * Fields are package-private, so other classes in this package can read and write them without
	 * the accessors.
	 */
	String brotherOrderAll;
	Integer childCount;
	Long createDate;
	Integer deep;
	Long id;
	String image;
	/**
	 * Primitive, so it reads false when never set; the accessors are isSelect and setSelect, which
	 * bean introspection treats as a property named select.
	 */
	boolean isSelect;
	String name;
	Integer orders;
	Long rootId;
	Integer special;
	String url;

	public String getBrotherOrderAll() {
		return brotherOrderAll;
	}

	public Integer getChildCount() {
		return childCount;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public Integer getDeep() {
		return deep;
	}

	public Long getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public Integer getOrders() {
		return orders;
	}

	public Long getRootId() {
		return rootId;
	}

	public Integer getSpecial() {
		return special;
	}

	public String getUrl() {
		return url;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setBrotherOrderAll(String brotherOrderAll) {
		this.brotherOrderAll = brotherOrderAll;
	}

	public void setChildCount(Integer childCount) {
		this.childCount = childCount;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public void setDeep(Integer deep) {
		this.deep = deep;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrders(Integer orders) {
		this.orders = orders;
	}

	public void setRootId(Long rootId) {
		this.rootId = rootId;
	}

	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public void setSpecial(Integer special) {
		this.special = special;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
