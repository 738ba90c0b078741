/*
 * Holds one page of shop entries plus the total page count.
 */
package com.cytalia.myo2o.entity.memprice.shoplist;

import java.io.Serializable;
import java.util.List;

public class data implements Serializable {
	List<list> list;
	/**
	 * Boxed, so it stays null when not set, and unboxing it into an int comparison throws
	 * NullPointerException.
	 */
	Integer totalPage;

	public List<list> getList() {
		return list;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setList(List<list> list) {
		this.list = list;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

}
