/*
 * Supplies the welcome guide's pages to a ViewPager, adding each page's view to the pager when
 * created and removing it when destroyed.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytalia.myo2o.R;

import java.util.List;

/**
 * Pager for the welcome guide. The views list sets only the page count; each page is inflated
 * fresh by position and removed through the page object instantiateItem returned.
 */
public class GuidPageAdapter extends PagerAdapter {

	List<View> views;
	Context context;
	
	public GuidPageAdapter(Context context,List<View> views){
		this.views = views;
		this.context =context;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager)container).removeView((View) object);
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = null;
		// Positions 0 to 3 map to welcome_guider1 to welcome_guider4. Any other position,
		// reachable only if views holds more than four entries, returns null and adds nothing.
		if (position == 0) {
			view = LayoutInflater.from(context).inflate(
					R.layout.welcome_guider1, null);
		} else if (position == 1) {
			view = LayoutInflater.from(context).inflate(
					R.layout.welcome_guider2, null);
		} else if (position == 2) {
			view = LayoutInflater.from(context).inflate(
					R.layout.welcome_guider3, null);
		} else if (position == 3) {
			view = LayoutInflater.from(context).inflate(
					R.layout.welcome_guider4, null);

		}
		if(view != null){
			((ViewPager) container).addView(view);
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page object is the inflated view itself, so identity comparison is enough to match a
		// child view to its page.
		return view ==  object;
	}

}
