/*
 * A ViewFlipper that holds one child per adapter item and, once start is called, flips to the next
 * one every 3000 ms.
 */
package com.cytalia.myo2o.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * 首页标题文字轮播：每隔几秒由下向上换成下一条
 */
public class AutoLoopVisibleView extends ViewFlipper {

	public AutoLoopVisibleView(Context context) {
		this(context, null);
	}

	public AutoLoopVisibleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setInAnimation(slide(1f, 0f));
		setOutAnimation(slide(0f, -1f));
		setFlipInterval(3000);
	}

	private static Animation slide(float fromY, float toY) {
		// Offsets are fractions of the view's own height: entering runs from 1 (one height below)
		// to 0, leaving from 0 to -1, each over 500 ms.
		Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		a.setDuration(500);
		return a;
	}

	public void setAdapter(AutoLoopVisibleViewAdapter adapter) {
		// Old children are removed first, so a second call replaces the lines instead of appending
		// to them.
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(getContext(), i));
		}
	}

	/** 开始轮播 */
	public void start() {
		startFlipping();
	}
}
