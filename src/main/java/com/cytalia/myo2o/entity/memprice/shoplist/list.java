/*
 * Describes one shop in the shop list: id, supplierId and userId, text and image fields, a type
 * number, a product count and the specification entries nested under it. Plain getters and
 * setters, with no checks that link the fields.
 */
package com.cytalia.myo2o.entity.memprice.shoplist;

import java.io.Serializable;
import java.util.List;

public class list implements Serializable {

	Long id;
	String introImage;
	String introduce;
	String logo;
	/**
	 * Stored apart from productSpecifications, and nothing here keeps the two in step, so the
	 * count need not match the list size.
	 */
	Integer productNum;
	/**
	 * Each element is a productSpecifications from this package; the list is stored and returned
	 * by reference and is null when unset.
	 */
	List<productSpecifications> productSpecifications;
	String shopname;
	Long supplierId;
	String topImage;
	Integer type;
	Long userId;

	public Long getId() {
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

	public Integer getProductNum() {
		return productNum;
	}

	public List<productSpecifications> getProductSpecifications() {
		return productSpecifications;
	}

	public String getShopname() {
		return shopname;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public String getTopImage() {
		return topImage;
	}

	public Integer getType() {
		return type;
	}

	public Long getUserId() {
		return userId;
	}

	public void setId(Long id) {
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

	public void setProductNum(Integer productNum) {
		this.productNum = productNum;
	}

	public void setProductSpecifications(List<productSpecifications> productSpecifications) {
		this.productSpecifications = productSpecifications;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	public void setTopImage(String topImage) {
		this.topImage = topImage;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

}
