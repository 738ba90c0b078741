/*
 * The shop a goods item belongs to: a Long id, a name, a logo string and an introduction. The id
 * is boxed, so it stays null until set rather than reading 0; a same-named class with the same
 * fields lives in the goods package, and the two are distinct types.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

/**
 * 商品所属店铺
 */
public class supplierShopVo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long id;
	private String shopName;
	private String logo;
	private String introduce;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
}
