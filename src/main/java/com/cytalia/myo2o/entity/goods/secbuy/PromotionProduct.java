/*
 * Carries one promotion entry as a flat serializable bean of boxed fields: three prices, quantity
 * limits and counts, ids linking it to a product, shop and sku, and creation and modification
 * stamps. Every field is a wrapper type, so any of them may be null and callers should check
 * before unboxing. Fields have package access, so classes in this package can read and write them
 * directly, bypassing the accessors.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

public class PromotionProduct implements Serializable{

	/**
	 * 秒杀商品
	 */
	private static final long serialVersionUID = -6370484083087625047L;

	String bigImage;
	
	Integer canRepair;
	
	Integer canReplace;
	
	Integer canReturn;
	
	Long createDate;
	
	Long currency;
	
	String currencyName;
	
	Long id;
	/**
	 * Stored as text, unlike joinStart, which is a Long; any code comparing the two must convert
	 * one side first.
	 */
	String joinEnd;
	
	Long joinQuantity;
	
	Long joinStart;
	
	Integer maxQuantity;
	
	Long modifyDate;
	
	/**
	 * Prices are held as Double, so arithmetic on them is binary floating point; for example 0.1 +
	 * 0.2 comes out as 0.30000000000000004, not 0.3, and totals should be rounded before display
	 * or comparison.
	 */
	Double oldPrice;
	
	Double plusPrice;
	
	Double price;
	
	Long productId;
	
	String productName;
	
	Integer sellNum;
	
	Long shopId;
	
	Long skuId;
	
	/**
	 * A separate count from Data's own stock field; the two are set independently, and nothing
	 * here keeps them in step.
	 */
	Integer stock;

	public String getBigImage() {
		return bigImage;
	}

	public Integer getCanRepair() {
		return canRepair;
	}

	public Integer getCanReplace() {
		return canReplace;
	}

	public Integer getCanReturn() {
		return canReturn;
	}

	public Long getCreateDate() {
		return createDate;
	}

	public Long getCurrency() {
		return currency;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public Long getId() {
		return id;
	}

	public String getJoinEnd() {
		return joinEnd;
	}

	public Long getJoinQuantity() {
		return joinQuantity;
	}

	public Long getJoinStart() {
		return joinStart;
	}

	public Integer getMaxQuantity() {
		return maxQuantity;
	}

	public Long getModifyDate() {
		return modifyDate;
	}

	public Double getOldPrice() {
		return oldPrice;
	}

	public Double getPlusPrice() {
		return plusPrice;
	}

	public Double getPrice() {
		return price;
	}

	public Long getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public Integer getSellNum() {
		return sellNum;
	}

	public Long getShopId() {
		return shopId;
	}

	public Long getSkuId() {
		return skuId;
	}

	/**
	 * Unboxing the result of this or any other getter here, as in int n = getStock(), throws
	 * NullPointerException when the field was never set.
	 */
	public Integer getStock() {
		return stock;
	}

	public void setBigImage(String bigImage) {
		this.bigImage = bigImage;
	}

	public void setCanRepair(Integer canRepair) {
		this.canRepair = canRepair;
	}

	public void setCanReplace(Integer canReplace) {
		this.canReplace = canReplace;
	}

	public void setCanReturn(Integer canReturn) {
		this.canReturn = canReturn;
	}

	public void setCreateDate(Long createDate) {
		this.createDate = createDate;
	}

	public void setCurrency(Long currency) {
		this.currency = currency;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setJoinEnd(String joinEnd) {
		this.joinEnd = joinEnd;
	}

	public void setJoinQuantity(Long joinQuantity) {
		this.joinQuantity = joinQuantity;
	}

	public void setJoinStart(Long joinStart) {
		this.joinStart = joinStart;
	}

	public void setMaxQuantity(Integer maxQuantity) {
		this.maxQuantity = maxQuantity;
	}

	public void setModifyDate(Long modifyDate) {
		this.modifyDate = modifyDate;
	}

	public void setOldPrice(Double oldPrice) {
		this.oldPrice = oldPrice;
	}

	public void setPlusPrice(Double plusPrice) {
		this.plusPrice = plusPrice;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSellNum(Integer sellNum) {
		this.sellNum = sellNum;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}
	
}
