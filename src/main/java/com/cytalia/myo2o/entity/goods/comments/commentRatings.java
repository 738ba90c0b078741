/*
 * Carries serializable rating figures as boxed values: four Doubles and three Integer counts,
 * exposed through getters and setters that store values as given and derive nothing.
 */
package com.cytalia.myo2o.entity.goods.comments;

import java.io.Serializable;

public class commentRatings implements Serializable{

	/**
	 * The fields have package access, so other classes in this package can read or write them
	 * directly and bypass the accessors.
	 */
	Double goodsRatings;
	/**
	 * The boxed fields start as null, not zero, so unboxing an unset count or rating throws
	 * NullPointerException.
	 */
	Integer badCount;
	Double logisticsRatings;
	Integer nomalCount;
	Integer praiseCount;
	Double price;
	Double serviceRatings;
	
	public Integer getBadCount() {
		return badCount;
	}

	public Double getGoodsRatings() {
		return goodsRatings;
	}

	public Double getLogisticsRatings() {
		return logisticsRatings;
	}

	public Integer getNomalCount() {
		return nomalCount;
	}

	public Integer getPraiseCount() {
		return praiseCount;
	}

	public Double getPrice() {
		return price;
	}

	public Double getServiceRatings() {
		return serviceRatings;
	}

	public void setBadCount(Integer badCount) {
		this.badCount = badCount;
	}

	public void setGoodsRatings(Double goodsRatings) {
		this.goodsRatings = goodsRatings;
	}

	public void setLogisticsRatings(Double logisticsRatings) {
		this.logisticsRatings = logisticsRatings;
	}

	public void setNomalCount(Integer nomalCount) {
		this.nomalCount = nomalCount;
	}

	public void setPraiseCount(Integer praiseCount) {
		this.praiseCount = praiseCount;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setServiceRatings(Double serviceRatings) {
		this.serviceRatings = serviceRatings;
	}
	
	
}
