/*
 * Bundles a shop home payload: a collectionShopCount, a ShopHomePage and a ShopHomeDetail, with
 * empty and all-args constructors and a toString that concatenates all three.
 */
package com.cytalia.myo2o.entity.shop;

import java.io.Serializable;

public class ShopHomeData implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * A primitive int, so a count that was never set reads 0 rather than null.
	 */
	private int collectionShopCount;
	private ShopHomePage page;
	private ShopHomeDetail shopDetail;

	public ShopHomeData() {

	}

	public ShopHomeData(int collectionShopCount, ShopHomePage page, ShopHomeDetail shopDetail) {
		this.collectionShopCount = collectionShopCount;
		this.page = page;
		this.shopDetail = shopDetail;
	}

	public int getCollectionShopCount() {
		return collectionShopCount;
	}

	public ShopHomePage getPage() {
		return page;
	}

	public ShopHomeDetail getShopDetail() {
		return shopDetail;
	}

	public void setCollectionShopCount(int collectionShopCount) {
		this.collectionShopCount = collectionShopCount;
	}

	public void setPage(ShopHomePage page) {
		this.page = page;
	}

	public void setShopDetail(ShopHomeDetail shopDetail) {
		this.shopDetail = shopDetail;
	}

	@Override
	public String toString() {
		// page and shopDetail are concatenated, so an unset one prints as null rather than
		// throwing.
		return "ShopHomeData [collectionShopCount=" + collectionShopCount + ", page=" + page + ", shopDetail="
				+ shopDetail + "]";
	}

}
