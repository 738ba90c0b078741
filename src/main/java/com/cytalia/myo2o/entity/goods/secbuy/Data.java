/*
 * Groups a product, its attribute lists, default images, a promotion entry, a sku map, stock and
 * counts into one serializable bean. Each setter stores the passed reference as is and each getter
 * returns it, so lists and maps are shared with the caller and later changes on either side show
 * through.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Data implements Serializable {

	/**
	 * 秒杀vo
	 */
	private static final long serialVersionUID = -1392241784338318947L;
	
	/**
	 * 属性值
	 */
	private String attribute;
	
	private List<defaultImage> defaultImage;
	
	private Double maxFunction;
	
	/**
	 * The field has the same name as its class; inside this class a bare product in an expression
	 * means this field, because a variable name obscures a type name.
	 */
	private product product;
	
	private List<productAttributeList> productAttributeList;
	
	/**
	 * Holds productAttributeMap entries in a List, so finding one by name means scanning it, and
	 * two entries with the same name can both be present.
	 */
	private List<productAttributeMap> productAttributeMap;
	
	private productBrand productBrand;
	
	/**
	 * Primitive int, so unlike stock it can never be null and reads 0 until set; a caller cannot
	 * tell an unset count from a real zero.
	 */
	private int productCount;
	/**
	 * 秒杀商品
	 */
	private PromotionProduct promotionProduct;
	/**
	 * sku map
	 */
	private Map<String, String> skuMap;
	/**
	 * 库存
	 */
	private Integer stock;
	
	
	public String getAttribute() {
		return attribute;
	}
	public List<defaultImage> getDefaultImage() {
		return defaultImage;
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
	public int getProductCount() {
		return productCount;
	}
	public PromotionProduct getPromotionProduct() {
		return promotionProduct;
	}
	public Map<String, String> getSkuMap() {
		return skuMap;
	}
	public Integer getStock() {
		return stock;
	}
	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}
	public void setDefaultImage(List<defaultImage> defaultImage) {
		this.defaultImage = defaultImage;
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
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
	public void setPromotionProduct(PromotionProduct promotionProduct) {
		this.promotionProduct = promotionProduct;
	}
	public void setSkuMap(Map<String, String> skuMap) {
		this.skuMap = skuMap;
	}
	public void setStock(Integer stock) {
		this.stock = stock;
	}

}
