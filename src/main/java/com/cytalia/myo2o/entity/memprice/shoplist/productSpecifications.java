/*
 * Carries price and sales data for one product specification inside a shop entry, reached only
 * through its getters and setters.
 */
package com.cytalia.myo2o.entity.memprice.shoplist;

import java.io.Serializable;

public class productSpecifications implements Serializable {
	Long id;
	/**
	 * Both amounts are boxed Double, so an absent value stays null instead of 0.0 and must be
	 * checked before it is unboxed into arithmetic.
	 */
	Double maxFucoin;
	Double price;
	Long productId;
	Integer sellnum;
	String source;

	public Long getId() {
		return id;
	}

	public Double getMaxFucoin() {
		return maxFucoin;
	}

	public Double getPrice() {
		return price;
	}

	public Long getProductId() {
		return productId;
	}

	public Integer getSellnum() {
		return sellnum;
	}

	public String getSource() {
		return source;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMaxFucoin(Double maxFucoin) {
		this.maxFucoin = maxFucoin;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public void setSellnum(Integer sellnum) {
		this.sellnum = sellnum;
	}

	public void setSource(String source) {
		this.source = source;
	}

}
