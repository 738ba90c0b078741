/*
 * Holds one node as a serializable bean with the same ids, depth, order, name, url and childrens
 * list as category, plus attributes and updateDate. Here every number is a boxed type, so unset
 * values read as null, not 0.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;
import java.util.List;

/**
 * Lists of this type are held by product.pcList; because the field and the class share a name, a
 * bare pcList in an expression inside product refers to the field.
 */
public class pcList  implements Serializable{

	private String attributes;

	private String brotherOrderAll;

	/**
	 * Unlike category.childCount, which is a String, this is an Integer, so values copied between
	 * the two need parsing or formatting.
	 */
	private Integer childCount;

	/**
	 * The setter keeps the caller's list rather than a copy, so later edits to that list change
	 * this node.
	 */
	private List<childrens> childrenss;

	private Long createDate;

	private Integer deep;

	private Long id;
	
	private String name;

	private Integer orders;

	private Long pid;

	private Long rootId;
	
	private Long special;
	
	private Long updateDate;
	private String url;
	public String getAttributes() {
		return attributes;
	}
	public String getBrotherOrderAll() {
		return brotherOrderAll;
	}
	public Integer getChildCount() {
		return childCount;
	}
	public List<childrens> getChildrenss() {
		return childrenss;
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
	public String getName() {
		return name;
	}
	public Integer getOrders() {
		return orders;
	}
	public Long getPid() {
		return pid;
	}
	public Long getRootId() {
		return rootId;
	}
	public Long getSpecial() {
		return special;
	}
	public Long getUpdateDate() {
		return updateDate;
	}
	public String getUrl() {
		return url;
	}
	public void setAttributes(String attributes) {
		this.attributes = attributes;
	}
	public void setBrotherOrderAll(String brotherOrderAll) {
		this.brotherOrderAll = brotherOrderAll;
	}
	public void setChildCount(Integer childCount) {
		this.childCount = childCount;
	}
	public void setChildrenss(List<childrens> childrenss) {
		this.childrenss = childrenss;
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
	public void setName(String name) {
		this.name = name;
	}
	public void setOrders(Integer orders) {
		this.orders = orders;
	}
	public void setPid(Long pid) {
		this.pid = pid;
	}
	public void setRootId(Long rootId) {
		this.rootId = rootId;
	}
	public void setSpecial(Long special) {
		this.special = special;
	}
	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
