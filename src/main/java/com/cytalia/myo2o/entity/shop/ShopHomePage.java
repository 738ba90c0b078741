/*
 * One page of a shop's goods: an int total that reads 0 until set and a list of the
 * recommendproduct package's data entries, the same type RecommendProductInfoEntity uses.
 */
package com.cytalia.myo2o.entity.shop;

import com.cytalia.myo2o.entity.home.recommendproduct.data;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺首页的商品分页数据
 */
public class ShopHomePage implements Serializable {

	private static final long serialVersionUID = 1L;
	private int total;
	private List<data> list;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<data> getList() {
		return list;
	}

	public void setList(List<data> list) {
		this.list = list;
	}
}
