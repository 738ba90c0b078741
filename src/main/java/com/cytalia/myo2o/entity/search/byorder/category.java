package com.cytalia.myo2o.entity.search.byorder;

public class category {

	/**
	 * The id is a String, not a number, and it is null until set.
	 */
	String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
