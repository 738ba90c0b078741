/*
 * Serializable wrapper holding one Page reference through a plain getter and setter.
 */
package com.cytalia.myo2o.entity.home.secbuy;

import java.io.Serializable;

public class Data implements Serializable {
	Page page;

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
