/*
 * Holds one SKU record of the member-price payload: product and shop identifiers, display text,
 * price figures, counts and a string parameter map, all accessed through plain getters and
 * setters. Unlike the other memprice entities it does not implement Serializable.
 */
package com.cytalia.myo2o.entity.memprice;

import java.util.Map;

public class skus {

	private String brand;
	/**
	 * category is a type from this package; the field holds whatever instance is set and is null
	 * when unset.
	 */
	private category category;
	private String es_metadata_id;
	private Long id;
	private String image;
	private Double maxFucoin;
	private String name;
	/**
	 * Keys and values are both strings; the map is stored and returned by reference, so edits made
	 * through getParams show up in this object.
	 */
	private Map<String, String> params;
	/**
	 * Primitive double, so a missing price reads as 0.0, whereas maxFucoin is a Double that stays
	 * null when absent.
	 */
	private double price;
	/**
	 * productId is a String while id and shopId are Long, so code that compares or joins on these
	 * identifiers has to convert types.
	 */
	private String productId;
	private String promotion;
	private Integer revNum;
	private Integer saleNum;
	private Long shopId;
	private String shopName;

	public String getBrand() {
		return brand;
	}

	public category getCategory() {
		return category;
	}

	public String getEs_metadata_id() {
		return es_metadata_id;
	}

	public Long getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public Double getMaxFucoin() {
		return maxFucoin;
	}

	public String getName() {
		return name;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public double getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getPromotion() {
		return promotion;
	}

	public Integer getRevNum() {
		return revNum;
	}

	public Integer getSaleNum() {
		return saleNum;
	}

	public Long getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setCategory(category category) {
		this.category = category;
	}

	public void setEs_metadata_id(String es_metadata_id) {
		this.es_metadata_id = es_metadata_id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setMaxFucoin(Double maxFucoin) {
		this.maxFucoin = maxFucoin;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	public void setRevNum(Integer revNum) {
		this.revNum = revNum;
	}

	public void setSaleNum(Integer saleNum) {
		this.saleNum = saleNum;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
