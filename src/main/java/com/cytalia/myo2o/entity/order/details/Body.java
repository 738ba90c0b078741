/*
 * Holds the history list of LogisticsInfo records from a route lookup; the list is null until set
 * and kept in whatever order it was given.
 */
package com.cytalia.myo2o.entity.order.details;

import java.io.Serializable;
import java.util.List;

/**
 * 快递路由查询返回的数据
 */
public class Body implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<LogisticsInfo> history;

	public List<LogisticsInfo> getHistory() {
		return history;
	}

	public void setHistory(List<LogisticsInfo> history) {
		this.history = history;
	}
}
