/*
 * Holds the detail block of a shop home page: display strings for banner, intro, logo, name and
 * images, plus id, supplierId and type. It has empty and all-args constructors, plain accessors
 * and a toString listing every field. It mirrors Shop field for field, yet the two are separate
 * types with no conversion between them here.
 */
package com.cytalia.myo2o.entity.shop;

import java.io.Serializable;

public class ShopHomeDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	private String banner;
	private String brandIntroduce;
	private String introImage;
	private String introduce;
	private String logo;
	private String shopname;
	private String topImage;
	/**
	 * id and supplierId are primitive longs and default to 0 when not set.
	 */
	private long id;
	private long supplierId;
	private int type;

	public ShopHomeDetail() {

	}

	/**
	 * The arguments end with id, supplierId, type, not Shop's supplierId, type, id. With both ids
	 * long, (…, 42L, 7L, 1) sets id to 42 and supplierId to 7. Copying arguments from a Shop call
	 * in Shop's order would swap them without a compile error.
	 */
	public ShopHomeDetail(String banner, String brandIntroduce, String introImage, String introduce, String logo,
			String shopname, String topImage, long id, long supplierId, int type) {
		this.banner = banner;
		this.brandIntroduce = brandIntroduce;
		this.introImage = introImage;
		this.introduce = introduce;
		this.logo = logo;
		this.shopname = shopname;
		this.topImage = topImage;
		this.id = id;
		this.supplierId = supplierId;
		this.type = type;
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
		return "ShopHomeDetail [banner=" + banner + ", brandIntroduce=" + brandIntroduce + ", introImage=" + introImage
				+ ", introduce=" + introduce + ", logo=" + logo + ", shopname=" + shopname + ", topImage=" + topImage
				+ ", id=" + id + ", supplierId=" + supplierId + ", type=" + type + "]";
	}

}
