/*
 * One page of coin use records: the UseList entries on this page plus hasNextPage, which reads
 * false until set and tells whether a further page exists.
 */
package com.cytalia.myo2o.entity.fucoinuserlist;

import java.io.Serializable;
import java.util.List;

/**
 * 福币使用记录的分页数据
 */
public class Data implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<UseList> list;
	private boolean hasNextPage;

	public List<UseList> getList() {
		return list;
	}

	public void setList(List<UseList> list) {
		this.list = list;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
}
