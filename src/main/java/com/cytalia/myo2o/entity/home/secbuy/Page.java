/*
 * Holds a list of this package's list entries and no paging flags; the list is null until set.
 */
package com.cytalia.myo2o.entity.home.secbuy;

import java.io.Serializable;
import java.util.List;

/**
 * 秒杀列表的分页数据
 */
public class Page implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<list> list;

	public List<list> getList() {
		return list;
	}

	public void setList(List<list> list) {
		this.list = list;
	}
}
