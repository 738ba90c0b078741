/*
 * Wraps a collection-address selection response: a list of Body entries plus errmsg, page and
 * status, as plain accessors with no checks.
 */
package com.cytalia.myo2o.entity.order.select_coll_addr;

import java.io.Serializable;
import java.util.List;

// 选择收货自提地址的实体类
public class SeleckCollAddrEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	// "body": [], "errmsg": "成功", "page": "1/0", "status": 0
	List<Body> body;

	String errmsg;

	/**
	 * page stays a string, so a value like 1/0 is never split or validated here.
	 */
	String page;

	Integer status;

	public List<Body> getBody() {
		return body;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public String getPage() {
		return page;
	}

	public Integer getStatus() {
		return status;
	}

	public void setBody(List<Body> body) {
		this.body = body;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

}
