/*
 * Holds a shop's display data (banner, intro texts and images, logo, name) plus its numeric id,
 * supplierId and type. It has an empty constructor, an all-args constructor, plain accessors and a
 * toString listing every field. ShopHomeDetail carries the same ten fields but orders its
 * constructor arguments differently.
 */
package com.cytalia.myo2o.entity.shop;

import java.io.Serializable;

public class Shop implements Serializable {

	private static final long serialVersionUID = 1L;
	private String banner;
	private String brandIntroduce;
	private String introImage;
	private String introduce;
	private String logo;
	private String shopname;
	private String topImage;
	/**
	 * supplierId, type and id are primitives and read 0 when unset.
	 */
	private long supplierId;
	private int type;
	private long id;

	public Shop() {
	}

	/**
	 * The parameters end with supplierId, type, id, whereas ShopHomeDetail ends with id,
	 * supplierId, type. Both ids are long, so passing them in the wrong order compiles and swaps
	 * them silently: here (…, 7L, 1, 42L) sets supplierId to 7 and id to 42.
	 */
	public Shop(String banner, String brandIntroduce, String introImage, String introduce, String logo, String shopname,
			String topImage, long supplierId, int type, long id) {
		this.banner = banner;
		this.brandIntroduce = brandIntroduce;
		this.introImage = introImage;
		this.introduce = introduce;
		this.logo = logo;
		this.shopname = shopname;
		this.topImage = topImage;
		this.supplierId = supplierId;
		this.type = type;
		this.id = id;
	}

	public String getBanner() {
		return banner;
	}

	public String getBrandIntroduce() {
		return brandIntroduce;
	}

	public long getId() {
		return id;
	}

	public String getIntroImage() {
		return introImage;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getLogo() {
		return logo;
	}

	public String getShopname() {
		return shopname;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public String getTopImage() {
		return topImage;
	}

	public int getType() {
		return type;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	public void setBrandIntroduce(String brandIntroduce) {
		this.brandIntroduce = brandIntroduce;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIntroImage(String introImage) {
		this.introImage = introImage;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public void setTopImage(String topImage) {
		this.topImage = topImage;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "Shop [banner=" + banner + ", brandIntroduce=" + brandIntroduce + ", introImage=" + introImage
				+ ", introduce=" + introduce + ", logo=" + logo + ", shopname=" + shopname + ", topImage=" + topImage
				+ ", supplierId=" + supplierId + ", type=" + type + ", id=" + id + "]";
	}

}
