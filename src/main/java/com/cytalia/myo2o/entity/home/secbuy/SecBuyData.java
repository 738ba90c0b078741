/*
 * Serializable bean that groups a list of pageDataList entries with a name and a title. Its fields
 * have no access modifier, so code in the same package can reach them without the accessors. The
 * fixed serialVersionUID keeps the serial version from changing when fields are added.
 */
package com.cytalia.myo2o.entity.home.secbuy;

import java.io.Serializable;
import java.util.List;

/**
*@Description:秒杀数据
*/
public class SecBuyData implements Serializable{
	
	private static final long serialVersionUID = -2382364498850672137L;

	/**
	 * 数据
	 */
	List<pageDataList> pageDataList;
	
	/**
	 * 名字
	 */
	String name;
	
	
	/**
	 * 标题
	 */
	String title;


	public String getName() {
		return name;
	}


	public List<pageDataList> getPageDataList() {
		return pageDataList;
	}


	public String getTitle() {
		return title;
	}


	public void setName(String name) {
		this.name = name;
	}


	/**
	 * Keeps the caller's list reference itself, so later changes to that list show through
	 * getPageDataList.
	 */
	public void setPageDataList(List<pageDataList> pageDataList) {
		this.pageDataList = pageDataList;
	}


	public void setTitle(String title) {
		this.title = title;
	}
}
