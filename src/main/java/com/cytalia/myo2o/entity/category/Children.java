/*
 * Describes one node of a category tree whose childrens list holds further Children, so nodes can
 * nest to any depth. The fields have no access modifier, so classes in this package can read and
 * write them without the getters and setters.
 */
package com.cytalia.myo2o.entity.category;

import java.io.Serializable;
import java.util.List;

/**
 * 子二类
 */
public class Children implements Serializable {

	private static final long serialVersionUID = -452397985631955549L;
    String brotherOrderAll;
    /**
     * Nothing here keeps childCount equal to the size of childrens, because each one is set on its
     * own.
     */
    Integer childCount;
    /**
     * Holds the nested nodes; code walking the tree must check for null here before it iterates.
     */
    List<Children> childrens; 
    /**
     * The numeric fields are boxed and may be null, and unboxing a null into a primitive throws
     * NullPointerException.
     */
    Double commissionScale;
    Long createDate;
    Double deep;
    /**
     * id is a String while pid and rootId are Long, so matching one node's id against another
     * node's pid needs a conversion.
     */
    String id;
    String image;
    String name;
    String orders;
    Long pid;
    Long rootId;
    String special;
    Long updateDate;
    String url;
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
	public String getImage() {
		return image;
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
	public Long getUpdateDate() {
		return updateDate;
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
	public void setImage(String image) {
		this.image = image;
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
	public void setUpdateDate(Long updateDate) {
		this.updateDate = updateDate;
	}
	public void setUrl(String url) {
		this.url = url;
	}

}
