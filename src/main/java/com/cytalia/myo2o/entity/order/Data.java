/*
 * One page of orders: the OrderList entries on this page plus hasNextPage, which reads false until
 * set and tells whether a further page exists.
 */
package com.cytalia.myo2o.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的分页数据
 */
public class Data implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<OrderList> list;
	private boolean hasNextPage;

	public List<OrderList> getList() {
		return list;
	}

	public void setList(List<OrderList> list) {
		this.list = list;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
}
