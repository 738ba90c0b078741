/*
 * Pager adapter that serves Fragments straight from the list given to its constructor: page i is
 * fragments.get(i) and the count is the list size. The list is held, not copied, so changing it
 * needs notifyDataSetChanged.
 */
package com.cytalia.myo2o.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商品详情上下两页（商品信息、图文详情）的适配器：每页是列表中对应的 Fragment
 */
public class GoodsDetailsPagerAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;

	public GoodsDetailsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
