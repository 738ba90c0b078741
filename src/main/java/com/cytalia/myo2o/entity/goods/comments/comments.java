/*
 * One page of goods comments: a total count, a page count, a last-page flag and the entries of
 * type list on this page. total and pages are boxed Integers that stay null until set, while
 * isLastPage is a primitive that reads false.
 */
package com.cytalia.myo2o.entity.goods.comments;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评论的分页数据
 */
public class comments implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer total;
	private Integer pages;
	private boolean isLastPage;
	private List<list> list;

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	public Integer getPages() {
		return pages;
	}

	public void setPages(Integer pages) {
		this.pages = pages;
	}

	public boolean getIsLastPage() {
		return isLastPage;
	}

	public void setIsLastPage(boolean isLastPage) {
		this.isLastPage = isLastPage;
	}

	public List<list> getList() {
		return list;
	}

	public void setList(List<list> list) {
		this.list = list;
	}
}
