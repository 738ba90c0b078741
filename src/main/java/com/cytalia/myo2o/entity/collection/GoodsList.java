/*
 * Represents one collected goods entry. It holds item fields such as price and store category,
 * plus two flags, select and edit, which the class only stores and returns. Either construct it
 * with all eight values or create it empty and fill it through the setters.
 */
package com.cytalia.myo2o.entity.collection;

import java.io.Serializable;

/**
 * 商品收藏类
 */
public class GoodsList implements Serializable  {
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is a primitive long, so an id that is never set reads as 0 rather than null.
	 */
	private long id;
	private String image;             ///图片
	private String name;              ///名称
	/**
	 * The price is boxed, so it can be null, and arithmetic on it unboxes the value and throws
	 * NullPointerException when it is null.
	 */
	private Double showPrice;         ///价格
	private String storeCategoryId;   ///店铺分类id
	private String storeCategoryName; ///店铺分类名称
	/**
	 * Both flags start false with the no-argument constructor and change only through their
	 * setters or the full constructor.
	 */
	private boolean select	 ;
	private boolean edit ;
	
	
	public GoodsList() {
		super();
	}
	
	public GoodsList(long id, String image, String name, Double showPrice,
			String storeCategoryId, String storeCategoryName, boolean select,
			boolean edit) {
		super();
		this.id = id;
		this.image = image;
		this.name = name;
		this.showPrice = showPrice;
		this.storeCategoryId = storeCategoryId;
		this.storeCategoryName = storeCategoryName;
		this.select = select;
		this.edit = edit;
	}
	public long getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public String getName() {
		return name;
	}
	public Double getShowPrice() {
		return showPrice;
	}
	public String getStoreCategoryId() {
		return storeCategoryId;
	}
	public String getStoreCategoryName() {
		return storeCategoryName;
	}
	public boolean isEdit() {
		return edit;
	}

	public boolean isSelect() {
		return select;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setShowPrice(Double showPrice) {
		this.showPrice = showPrice;
	}

	public void setStoreCategoryId(String storeCategoryId) {
		this.storeCategoryId = storeCategoryId;
	}

	public void setStoreCategoryName(String storeCategoryName) {
		this.storeCategoryName = storeCategoryName;
	}

	/**
	 * Lists every field, including the two flags.
	 */
	@Override
	public String toString() {
		return "GoodsList [id=" + id + ", image=" + image + ", name=" + name
				+ ", showPrice=" + showPrice + ", storeCategoryId="
				+ storeCategoryId + ", storeCategoryName=" + storeCategoryName
				+ ", select=" + select + ", edit=" + edit + "]";
	}
}
