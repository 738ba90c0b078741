/*
 * The caller builds it with its dot views and click callback, sets the URLs, then calls startRoll,
 * which installs a RollAdapter, marks the current dot and starts the timer. One rollTask on a
 * main-thread Handler advances one page and reposts itself. schedule always removes any pending
 * post and posts again only while rolling is set and the view has a window, so attach, detach and
 * touch events stop and restart the same timer without ever doubling it.
 */
package com.cytalia.myo2o.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytalia.myo2o.BaseApplication;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的图片广告条
 * Shows one page per image URL, moves to the next page every few seconds while attached
 * (paused while touched), marks the caller's dot of the current page with dot_focus and reports
 * taps with the page index.
 */
public class RollViewPager extends ViewPager {

	/** 图片点击回调 */
	public interface onPageClick {
		void onclick(int position);
	}

	/**
	 * Milliseconds between automatic page changes; it is also the full wait restarted after each
	 * touch.
	 */
	private static final long ROLL_DELAY = 4000;
	private final List<View> dotViews;
	private final onPageClick pageClick;
	private List<String> imageUrls = new ArrayList<String>();
	private final DisplayImageOptions options = ImageDisplayOptions.imageOptions(R.drawable.banner_no_load);
	private final Handler handler = new Handler();
	private boolean rolling;
	private final Runnable rollTask = new Runnable() {
		@Override
		public void run() {
			int count = imageUrls.size();
			if (count > 1) {
				// The modulo wraps the last page back to the first: with 3 images, page 2 moves to
				// 0. With zero or one image the task only reposts.
				setCurrentItem((getCurrentItem() + 1) % count, true);
			}
			handler.postDelayed(this, ROLL_DELAY);
		}
	};

	public RollViewPager(Context context, List<View> dotViews, onPageClick pageClick) {
		super(context);
		this.dotViews = dotViews;
		this.pageClick = pageClick;
		addOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The dots are read here, so the caller may fill its list after construction.
				for (int i = 0; i < RollViewPager.this.dotViews.size(); i++) {
					RollViewPager.this.dotViews.get(i).setBackgroundResource(
							i == position ? R.drawable.dot_focus : R.drawable.dot_normal);
				}
			}
		});
	}

	public void setImageUrlList(List<String> imageUrlList) {
		// The list is copied, so later edits by the caller don't change the pages. The copy
		// reaches the pager only when startRoll sets a new adapter.
		imageUrls = new ArrayList<String>(imageUrlList);
	}

	/** 装入图片并开始轮播 */
	public void startRoll() {
		setAdapter(new RollAdapter());
		for (int i = 0; i < dotViews.size(); i++) {
			dotViews.get(i).setBackgroundResource(
					i == getCurrentItem() ? R.drawable.dot_focus : R.drawable.dot_normal);
		}
		rolling = true;
		schedule();
	}

	private void schedule() {
		handler.removeCallbacks(rollTask);
		// Before attachment there is no window token, so a startRoll made that early posts nothing
		// and onAttachedToWindow starts the timer instead.
		if (rolling && getWindowToken() != null) {
			handler.postDelayed(rollTask, ROLL_DELAY);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		schedule();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removing the post stops the timer off-screen. rolling stays set, so a later attach
		// resumes it.
		handler.removeCallbacks(rollTask);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// A press cancels the pending change, and lifting or cancelling restarts a full delay,
			// so the page never switches under the finger.
			handler.removeCallbacks(rollTask);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			schedule();
		}
		return super.dispatchTouchEvent(ev);
	}

	private class RollAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageUrls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView iv = new ImageView(getContext());
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (pageClick != null) {
						pageClick.onclick(position);
					}
				}
			});
			BaseApplication.mImageLoader.displayImage(imageUrls.get(position), iv, options);
			container.addView(iv);
			return iv;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
