/*
 * Builds the swipe menu for each friend row as one red item titled in white at size 16, its width
 * being 100 passed through CommonUtil.dip2px. Taps on it reach the MenuItemClickListener that the
 * fragment registers.
 */
package com.cytalia.myo2o.fragment.friend;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.view.swipemenu.SwipeMenu;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuCreator;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {

	public DeleteMenuCreator(FriendsMangerFragment fragment) {
		this.fragment = fragment;
	}

	final FriendsMangerFragment fragment;
	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(
				fragment.getActivity());
		deleteItem.setBackground(new ColorDrawable(Color.RED));
		deleteItem.setWidth(CommonUtil.dip2px(fragment.getActivity(), 100));
		deleteItem.setTitle("删除");
		deleteItem.setTitleSize(16);
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
