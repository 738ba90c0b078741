/*
 * Serializable holder for one entry in a home page section, with its link, title, image path and
 * sort order, all reached through plain getters and setters.
 */
package com.cytalia.myo2o.entity.home;

import java.io.Serializable;

public class pageDataList implements Serializable {

	private static final long serialVersionUID = -706201889736951557L;

	private String link;
	private String title;
	/**
	 * Primitive int, so an unset order reads as zero.
	 */
	private int orders;
	private String imagePath;

	public String getImagePath() {
		return imagePath;
	}

	public String getLink() {
		return link;
	}

	public int getOrders() {
		return orders;
	}

	public String getTitle() {
		return title;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
