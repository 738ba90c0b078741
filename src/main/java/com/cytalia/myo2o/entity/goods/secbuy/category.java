/*
 * Holds one category node as a serializable bean: ids, a depth and an order, a name, a url and a
 * list of childrens entries. Its number fields are primitives that read 0 until set, while
 * childCount is a String.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;
import java.util.List;

public class category implements Serializable{

	private String  brotherOrderAll;
	private String  childCount;
	/**
	 * The getter and setter pass this list by reference, so adding to the list that getChildrenss
	 * returns changes this node's children.
	 */
	private List<childrens>  childrenss;
	private long  createDate;
	private int  deep;
	/**
	 * As a primitive long, id, pid, rootId and special each default to 0, so a node built without
	 * setting them looks the same as one whose values really are 0.
	 */
	private long  id;
	
	private String  name;
	
	private int orders;
	
	private long pid;
	
	private long rootId;
	private long special;
	
	private String url;

	
	public String getBrotherOrderAll() {
		return brotherOrderAll;
	}

	public String getChildCount() {
		return childCount;
	}

	public List<childrens> getChildrenss() {
		return childrenss;
	}

	public long getCreateDate() {
		return createDate;
	}

	public int getDeep() {
		return deep;
	}

	public long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getOrders() {
		return orders;
	}

	public long getPid() {
		return pid;
	}

	public long getRootId() {
		return rootId;
	}

	public long getSpecial() {
		return special;
	}

	public String getUrl() {
		return url;
	}

	public void setBrotherOrderAll(String brotherOrderAll) {
		this.brotherOrderAll = brotherOrderAll;
	}

	public void setChildCount(String childCount) {
		this.childCount = childCount;
	}

	public void setChildrenss(List<childrens> childrenss) {
		this.childrenss = childrenss;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setDeep(int deep) {
		this.deep = deep;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setRootId(long rootId) {
		this.rootId = rootId;
	}

	public void setSpecial(long special) {
		this.special = special;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
