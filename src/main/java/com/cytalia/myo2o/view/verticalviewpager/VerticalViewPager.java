package com.cytalia.myo2o.view.verticalviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下翻页的 ViewPager
 * Touch coordinates are swapped so that a vertical drag pages, and each page is moved from the
 * horizontal to the vertical axis by a page transformer.
 */
public class VerticalViewPager extends ViewPager {

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setPageTransformer(true, new PageTransformer() {
			@Override
			public void transformPage(View page, float position) {
				if (position < -1 || position > 1) {
					page.setAlpha(0);
				} else {
					page.setAlpha(1);
					// Cancels the horizontal slide and slides by the page height instead.
					page.setTranslationX(page.getWidth() * -position);
					page.setTranslationY(page.getHeight() * position);
				}
			}
		});
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	private MotionEvent swapXY(MotionEvent ev) {
		float width = getWidth(), height = getHeight();
		ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
		return ev;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		swapXY(ev);
		return intercepted;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return super.onTouchEvent(swapXY(ev));
	}
}
