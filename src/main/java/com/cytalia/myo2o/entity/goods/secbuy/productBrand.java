/*
 * A Serializable type with no fields of its own beyond serialVersionUID.
 */
package com.cytalia.myo2o.entity.goods.secbuy;

import java.io.Serializable;

/**
 * 商品品牌（页面未读取其字段）
 */
public class productBrand implements Serializable {

	private static final long serialVersionUID = 1L;
}
