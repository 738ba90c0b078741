/*
 * Serializable bean for one sale item. It carries product, shop and sku ids, old, current and
 * added prices, stock and quantity limits, and return, replace and repair flags. It also holds
 * join timing, images and timestamps. There is no behaviour beyond plain getters and setters over
 * fields with no access modifier. No serialVersionUID is declared, so Java derives one from the
 * class shape, and adding or renaming fields breaks deserialization of instances serialized
 * earlier.
 */
package com.cytalia.myo2o.entity.home.secbuy;

import java.io.Serializable;

/**
* @Description: 数据集合
*/
public class list implements Serializable{

	/**
	 *大图 
	 */
    String bigImage;

    
    /**
	 * 修复
	 */
    Integer canRepair;
	

    /**
	 * 退换货
	 */
    Integer canReplace;
	

    /**
	 * 退货
	 */
    Integer canReturn;
	
    
    /**
	 * 创建时间
	 */
    Long createDate;
	

    /**
	 * 货币
	 */
    Long currency;
	
    
    /**
	 *货币名称 
	 */
    String currencyName;
	
    
    /**
	 *id 
	 */
    Long id;
	
    
    /**
	 *是否关注 
	 */
    Boolean isAttention;
	
    
    /**
	 *加入结束时间 
	 */
    String joinEnd;
	
	
    /**
	 *加入数量 
	 */
    Long joinQuantity;
	
	
    /**
	 *加入开始时间 
	 */
    Long joinStart;
	
	
    /**
	 *最大数量 
	 */
    Integer maxQuantity;
	
	
    /**
	 *修改时间 
	 */
    Long modifyDate;
	
	
    /**
	 *老价格 
	 */
    Double oldPrice;
	
	
	/**
	 * 加价
	 */
    Double plusPrice;
	
	
    /**
	 *价格 
	 */
    Double price;
	
	
    /**
	 * 产品id
	 */
    Long productId;
	
	
    /**
	 * 产品名字
	 */
    String productName;
	
	
    /**
	 *销售量 
	 */
    Integer sellNum;
	
	
    /**
	 * 商店id
	 */
    Long shopId;

    
    /**
	 * 库存
	 */
    Integer stock;
	
	
    /**
	 * skuId
	 */
    Long skuId;
	
	
	/**
	 * 小图
	 */
   String smallImage;
	
	
	/**
	 * 状态
	 */
   Integer status;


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


/**
 * Returns the Boolean wrapper, so there are three states: true, false, and null when unset. Bean
 * introspection maps this getter to a property named isAttention.
 */
public Boolean getIsAttention() {
	return isAttention;
}


/**
 * joinEnd is a String while joinStart is a Long, so the two can't be compared without a conversion
 * chosen by the caller.
 */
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


public String getSmallImage() {
	return smallImage;
}


public Integer getStatus() {
	return status;
}


/**
 * Getters return the stored wrapper as is, so a field never set reads as null, and unboxing it, as
 * in int n = getStock(), then throws NullPointerException.
 */
public Integer getStock() {
	return stock;
}


/**
 * Setters assign without checks. Null, empty or negative values are kept as given, so any range
 * rule, such as stock not below zero, is left to callers.
 */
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


public void setIsAttention(Boolean isAttention) {
	this.isAttention = isAttention;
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


/**
 * Nothing ties maxQuantity to stock or joinQuantity. A value of 5 with stock 2 is stored
 * unchanged.
 */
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


/**
 * price, oldPrice and plusPrice are stored independently, and nothing here derives one from
 * another or keeps them consistent.
 */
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


public void setSmallImage(String smallImage) {
	this.smallImage = smallImage;
}


public void setStatus(Integer status) {
	this.status = status;
}


/**
 * Overwrites stock outright; there is no increment or decrement helper and no synchronization, so
 * callers updating it from several threads must coordinate themselves.
 */
public void setStock(Integer stock) {
	this.stock = stock;
}
}
