/*
 * One area entry pairing an int code with its name, Serializable so it can be passed whole; an
 * unset code reads as 0.
 */
package com.cytalia.myo2o.entity.area.data;

import java.io.Serializable;

/**
 * 地区数据：编码与名称
 */
public class DataEntity implements Serializable {

	private static final long serialVersionUID = 1L;
	private int code;
	private String name;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
