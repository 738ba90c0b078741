/*
 * Holds a single string id naming a search hit's category.
 */
package com.cytalia.myo2o.entity.search.byorder;

import java.io.Serializable;

public class category implements Serializable {

	String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
