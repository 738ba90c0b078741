/*
 * Groups shop page data: three double scores, a Shop and a Supplier. It is built either empty or
 * through the all-args constructor, and its toString nests Shop.toString and Supplier.toString.
 */
package com.cytalia.myo2o.entity.shop;

import java.io.Serializable;

public class Data implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The three scores are primitive doubles, so unset ones read 0.0 and cannot signal absence.
	 */
	private double shopDescription;
	private double shopService;
	private double deliverySpeed;
	private Shop shop;
	private Supplier supplier;

	public Data() {
	}

	public Data(double shopDescription, double shopService, double deliverySpeed, Shop shop, Supplier supplier) {
		this.shopDescription = shopDescription;
		this.shopService = shopService;
		this.deliverySpeed = deliverySpeed;
		this.shop = shop;
		this.supplier = supplier;
	}

	public double getDeliverySpeed() {
		return deliverySpeed;
	}

	public Shop getShop() {
		return shop;
	}

	public double getShopDescription() {
		return shopDescription;
	}

	public double getShopService() {
		return shopService;
	}

	public Supplier getSupplier() {
		return supplier;
	}

	public void setDeliverySpeed(double deliverySpeed) {
		this.deliverySpeed = deliverySpeed;
	}

	public void setShop(Shop shop) {
		this.shop = shop;
	}

	public void setShopDescription(double shopDescription) {
		this.shopDescription = shopDescription;
	}

	public void setShopService(double shopService) {
		this.shopService = shopService;
	}

	public void setSupplier(Supplier supplier) {
		this.supplier = supplier;
	}

	@Override
	public String toString() {
		// String concatenation prints null for an unset shop or supplier instead of throwing, so
		// toString works on a partly filled object.
		return "Data [shopDescription=" + shopDescription + ", shopService=" + shopService + ", deliverySpeed="
				+ deliverySpeed + ", shop=" + shop + ", supplier=" + supplier + "]";
	}

}
