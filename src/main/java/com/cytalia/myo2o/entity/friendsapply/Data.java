/*
 * One page of friend applications: the ApplyList entries on this page plus hasNextPage, which
 * reads false until set and tells whether a further page exists.
 */
package com.cytalia.myo2o.entity.friendsapply;

import java.io.Serializable;
import java.util.List;

/**
 * 好友申请列表的分页数据
 */
public class Data implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<ApplyList> list;
	private boolean hasNextPage;

	public List<ApplyList> getList() {
		return list;
	}

	public void setList(List<ApplyList> list) {
		this.list = list;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}
}
