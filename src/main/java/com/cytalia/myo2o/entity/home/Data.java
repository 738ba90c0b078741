/*
 * Serializable holder for one home page section: its name, title, type and parent ids, a sort
 * value and its list of pageDataList entries, each reached through plain getters and setters.
 */
package com.cytalia.myo2o.entity.home;

import java.io.Serializable;
import java.util.List;

public class Data implements Serializable {

	private static final long serialVersionUID = 7145554167455076622L;

	private String name;
	/**
	 * Held as a String, unlike the int orders in pageDataList.
	 */
	private String orders;
	/**
	 * Its getter and setter expose this field as the pageDataList property, not under the field's
	 * own name.
	 */
	private List<pageDataList> pageDataLists;
	private String pageTypeId;
	private String pid;
	private String title;

	public String getName() {
		return name;
	}

	public String getOrders() {
		return orders;
	}

	public List<pageDataList> getPageDataList() {
		return pageDataLists;
	}

	public String getPageTypeId() {
		return pageTypeId;
	}

	public String getPid() {
		return pid;
	}

	public String getTitle() {
		return title;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrders(String orders) {
		this.orders = orders;
	}

	public void setPageDataList(List<pageDataList> pageDataList) {
		this.pageDataLists = pageDataList;
	}

	public void setPageTypeId(String pageTypeId) {
		this.pageTypeId = pageTypeId;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
