/*
 * Holds the details of a category that heads a tree. It has the same fields as Children except
 * image and updateDate, and its childrens list holds the Children nodes below it. The fields are
 * package-private, so code in the same package can bypass the accessors.
 */
package com.cytalia.myo2o.entity.category;

import java.io.Serializable;
import java.util.List;

/**
 * 二级分类详情
 */
public class RootDetails implements Serializable{


	/**
	 * This is a fixed value, and changing it makes RootDetails instances serialized before the
	 * change fail to deserialize.
	 */
	private static final long serialVersionUID = -8749997230000424470L;

      String brotherOrderAll;
       Integer childCount;
       /**
        * The elements are Children, not RootDetails, so only the top level of the tree uses this
        * type.
        */
       List<Children> childrens;
       Double commissionScale;
       Long createDate;
       Double deep;
       /**
        * As in Children, id is a String while pid and rootId are Long, and nothing links
        * childCount to the size of childrens.
        */
       String id;
       String name;
       String orders;
       Long pid;
       Long rootId;
       String special;
       String url;
	/**
	 * Static accessor that returns the serialization constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getBrotherOrderAll() {
		return brotherOrderAll;
	}
	public Integer getChildCount() {
		return childCount;
	}
	public List<Children> getChildrens() {
		return childrens;
	}
	public Double getCommissionScale() {
		return commissionScale;
	}
	public Long getCreateDate() {
		return createDate;
	}
	public Double getDeep() {
		return deep;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public String getOrders() {
		return orders;
	}
	public Long getPid() {
		return pid;
	}
	public Long getRootId() {
		return rootId;
	}
	public String getSpecial() {
		return special;
	}
	public String getUrl() {
		return url;
	}
	public void setBrotherOrderAll(String brotherOrderAll) {
		this.brotherOrderAll = brotherOrderAll;
	}
	public void setChildCount(Integer childCount) {
		this.childCount = childCount;
	}
	public void setChildrens(List<Children> childrens) {
		this.childrens = childrens;
	}
	public void setCommissionScale(Double commissionScale) {
		this.commissionScale = commissionScale;
	}
	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}
	public void setDeep(Double deep) {
		this.deep = deep;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setOrders(String orders) {
		this.orders = orders;
	}
	public void setPid(Long pid) {
		this.pid = pid;
	}
	public void setRootId(Long rootId) {
		this.rootId = rootId;
	}
	public void setSpecial(String special) {
		this.special = special;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
