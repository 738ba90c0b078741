/*
 * An immutable pair of text and an int color for one item of the home title loop. Both values are
 * fixed by the constructor because the class has no setters.
 */
package com.cytalia.myo2o.entity.home;

import java.io.Serializable;

/**
 * 首页标题轮播的一条文字及其颜色
 */
public class HomeTitleLoopViewData implements Serializable {

	private static final long serialVersionUID = 1L;
	private String text;
	private int color;

	public HomeTitleLoopViewData(String text, int color) {
		this.text = text;
		this.color = color;
	}

	public String getText() {
		return text;
	}

	public int getColor() {
		return color;
	}
}
