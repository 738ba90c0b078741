/*
 * Search result data: a list of hits entries and totalPage, an int that reads 0 until set.
 */
package com.cytalia.myo2o.entity.search.byorder;

import java.util.List;

/**
 * 按分类搜索商品的结果数据
 */
public class Result {

	private List<hits> hits;
	private int totalPage;

	public List<hits> getHits() {
		return hits;
	}

	public void setHits(List<hits> hits) {
		this.hits = hits;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
