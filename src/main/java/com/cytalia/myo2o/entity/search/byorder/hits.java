/*
 * Describes one product hit from a search: identifiers, name, brand, image, price and counters,
 * the owning shop, a category object and a params map. It offers plain getters and setters only.
 * It is stored in the hits list of data and is Serializable so that list can be serialized along
 * with it.
 */
package com.cytalia.myo2o.entity.search.byorder;

import java.io.Serializable;
import java.util.Map;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class structure;
 * adding, removing or retyping a field changes it and stops previously stored instances from being
 * read.
 */
public class hits implements Serializable {
	Integer allCategory;
	String brand;
	/**
	 * The field is named after its type; here category refers to the byorder category class in the
	 * same package.
	 */
	category category;
	String es_metadata_id;
	String id;
	String image;
	Double maxFucoin;
	String name;
	/**
	 * The setter stores the caller's map by reference without copying it, so later changes to that
	 * map show through getParams.
	 */
	Map<String, String> params;
	Double price;
	String productId;
	String promotion;
	Integer revNum;
	Integer saleNum;
	Long shopId;
	String shopName;

	public Integer getAllCategory() {
		return allCategory;
	}

	public String getBrand() {
		return brand;
	}

	public category getCategory() {
		return category;
	}

	public String getEs_metadata_id() {
		return es_metadata_id;
	}

	public String getId() {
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

	public Double getPrice() {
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

	public void setAllCategory(Integer allCategory) {
		this.allCategory = allCategory;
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

	public void setId(String id) {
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

	public void setPrice(Double price) {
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
