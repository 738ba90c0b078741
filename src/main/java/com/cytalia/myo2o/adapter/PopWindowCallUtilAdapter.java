/*
 * Adds nothing to PopWindowListUtilAdapter: the strings and the context are passed straight to it.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;

import java.util.List;

/**
 * 拨号弹出列表：每行显示一条 "名称:号码"，行样式同 PopWindowListUtilAdapter
 */
public class PopWindowCallUtilAdapter extends PopWindowListUtilAdapter {

	public PopWindowCallUtilAdapter(List<String> list, Context context) {
		super(list, context);
	}
}
