/*
 * One page of favourite goods: the GoodsList entries on this page and hasNextPage, which tells
 * whether another page can be requested; hasNextPage reads false until set.
 */
package com.cytalia.myo2o.entity.collection;

import java.io.Serializable;
import java.util.List;

/**
 * 商品收藏列表的分页数据
 */
public class GoodsData implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<GoodsList> list;
	private boolean hasNextPage;

	public List<GoodsList> getList() {
		return list;
	}

	public void setList(List<GoodsList> list) {
		this.list = list;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
}
