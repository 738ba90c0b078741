/*
 * One page of favourite shops: the ShopsList entries on this page and hasNextPage, which tells
 * whether another page can be requested; hasNextPage reads false until set.
 */
package com.cytalia.myo2o.entity.collection;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺收藏列表的分页数据
 */
public class ShopsData implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<ShopsList> list;
	private boolean hasNextPage;

	public List<ShopsList> getList() {
		return list;
	}

	public void setList(List<ShopsList> list) {
		this.list = list;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
}
