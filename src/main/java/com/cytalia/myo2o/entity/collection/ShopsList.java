/*
 * Represents one collected shop: its id, name, supplier id and logo, a collection count, and two
 * flags, select and edit, that callers read and toggle.
 */
package com.cytalia.myo2o.entity.collection;

import java.io.Serializable;

/**
 * 店铺收藏类
 */
public class ShopsList implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * id and supplierId are primitive longs, so they read as 0 when they are never set.
	 */
	private long id;
	private String shopname;
	private long supplierId;
	private String logo;
	private boolean  select;
	private boolean edit ;
	/**
	 * The six-argument constructor does not set this field, so it stays 0 until setCollectionNum
	 * is called.
	 */
	private int collectionNum;
	
	public ShopsList() {
		super();
	}

	public ShopsList(long id, String shopname, long supplierId, String logo,
			boolean select, boolean edit) {
		super();
		this.id = id;
		this.shopname = shopname;
		this.supplierId = supplierId;
		this.logo = logo;
		this.select = select;
		this.edit = edit;
	}

	public int getCollectionNum() {
		return collectionNum;
	}

	public long getId() {
		return id;
	}

	public String getLogo() {
		return logo;
	}

	public String getShopname() {
		return shopname;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public boolean isEdit() {
		return edit;
	}

	public boolean isSelect() {
		return select;
	}

	public void setCollectionNum(int collectionNum) {
		this.collectionNum = collectionNum;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * collectionNum is left out of this text, so logs do not show it.
	 */
	@Override
	public String toString() {
		return "ShopsList [id=" + id + ", shopname=" + shopname
				+ ", supplierId=" + supplierId + ", logo=" + logo + ", select="
				+ select + ", edit=" + edit + "]";
	}
}
