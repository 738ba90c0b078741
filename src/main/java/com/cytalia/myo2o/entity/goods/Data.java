/*
 * Bundles the fields of one goods detail payload: the shipping charge and its description, images,
 * the selected SKU and SKU maps, the product with its attribute lists and brand, counts and stock.
 * Every field is a reference type, so each starts null and stays null unless its setter is called.
 */
package com.cytalia.myo2o.entity.goods;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Data implements Serializable{
	/**
	 * Fixed rather than derived, so adding a field does not by itself make earlier serialized
	 * forms unreadable.
	 */
	private static final long serialVersionUID = -1392241784338318947L;
	/**
	 * Double rather than double, so a missing carriage reads back as null and callers must check
	 * it before unboxing.
	 */
	private Double carriage;
	private String carriageDes;
	private List<defaultImage> defaultImage;
	private Map<String, String> defaultSelectSKU;
	private Double maxFunction;
	private product product;
	private List<productAttributeList> productAttributeList;
	private List<productAttributeMap> productAttributeMap;
	private productBrand productBrand;
	/**
	 * productCount and stock are separate Integers; nothing here keeps one consistent with the
	 * other or with skuMap.
	 */
	private Integer productCount;
	private Map<String, String> skuMap;
	private Integer stock;
	public Double getCarriage() {
		return carriage;
	}
	public String getCarriageDes() {
		return carriageDes;
	}
	public List<defaultImage> getDefaultImage() {
		return defaultImage;
	}
	public Map<String, String> getDefaultSelectSKU() {
		return defaultSelectSKU;
	}
	public Double getMaxFunction() {
		return maxFunction;
	}
	public product getProduct() {
		return product;
	}
	public List<productAttributeList> getProductAttributeList() {
		return productAttributeList;
	}
	public List<productAttributeMap> getProductAttributeMap() {
		return productAttributeMap;
	}
	public productBrand getProductBrand() {
		return productBrand;
	}
	public Integer getProductCount() {
		return productCount;
	}
	public Map<String, String> getSkuMap() {
		return skuMap;
	}
	public Integer getStock() {
		return stock;
	}
	public void setCarriage(Double carriage) {
		this.carriage = carriage;
	}
	public void setCarriageDes(String carriageDes) {
		this.carriageDes = carriageDes;
	}
	/**
	 * Setters store the given list or map reference as is, so later changes the caller makes to it
	 * show through the getters.
	 */
	public void setDefaultImage(List<defaultImage> defaultImage) {
		this.defaultImage = defaultImage;
	}
	public void setDefaultSelectSKU(Map<String, String> defaultSelectSKU) {
		this.defaultSelectSKU = defaultSelectSKU;
	}
	public void setMaxFunction(Double maxFunction) {
		this.maxFunction = maxFunction;
	}
	public void setProduct(product product) {
		this.product = product;
	}
	public void setProductAttributeList(List<productAttributeList> productAttributeList) {
		this.productAttributeList = productAttributeList;
	}
	public void setProductAttributeMap(List<productAttributeMap> productAttributeMap) {
		this.productAttributeMap = productAttributeMap;
	}
	public void setProductBrand(productBrand productBrand) {
		this.productBrand = productBrand;
	}
	public void setProductCount(Integer productCount) {
		this.productCount = productCount;
	}
	public void setSkuMap(Map<String, String> skuMap) {
		this.skuMap = skuMap;
	}
	public void setStock(Integer stock) {
		this.stock = stock;
	}
	
	
	
	
	
}
