/*
 * Holds one page of search results: the hits list together with totalNum, totalPage, hasNextPage,
 * filtersParam and uri, as plain accessors.
 */
package com.cytalia.myo2o.entity.search;

import com.cytalia.myo2o.entity.search.byorder.hits;

import java.io.Serializable;
import java.util.ArrayList;

public class data implements Serializable {

	private String filtersParam;
	private boolean hasNextPage;
	/**
	 * In ArrayList<hits> the name resolves to the imported hits class, and in this.hits to the
	 * field. The list is null until set, so check it before iterating.
	 */
	private ArrayList<hits> hits;
	private Integer totalNum;
	private Integer totalPage;
	private String uri;

	public String getFiltersParam() {
		return filtersParam;
	}

	public ArrayList<hits> getHits() {
		return hits;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public String getUri() {
		return uri;
	}

	public boolean isHasNextPage() {
		return hasNextPage;
	}

	public void setFiltersParam(String filtersParam) {
		this.filtersParam = filtersParam;
	}

	public void setHasNextPage(boolean hasNextPage) {
		this.hasNextPage = hasNextPage;
	}

	public void setHits(ArrayList<hits> hits) {
		this.hits = hits;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

}
