/*
 * One carousel picture: an image path and a link, both plain Strings that stay null until set; the
 * class does no checking of either.
 */
package com.cytalia.myo2o.entity.memprice;

import java.io.Serializable;

/**
 * 会员价页面的轮播图
 */
public class welfare_focus_picture implements Serializable {

	private static final long serialVersionUID = 1L;
	private String imagePath;
	private String link;

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}
}
