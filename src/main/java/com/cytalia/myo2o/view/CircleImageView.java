/*
 * Overrides draw rather than onDraw, so one circular clip covers every drawing pass of the
 * ImageView; the path is rebuilt each time.
 */
package com.cytalia.myo2o.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形 ImageView：图片和背景都裁成内切圆
 */
public class CircleImageView extends ImageView {
	private final Path path = new Path();

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		path.reset();
		// The radius is half the shorter side, so a 100×60 view shows a circle of radius 30
		// centered at (50, 30). Save and restore keep the clip from affecting later drawing on the
		// canvas.
		path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		int save = canvas.save();
		canvas.clipPath(path);
		super.draw(canvas);
		canvas.restoreToCount(save);
	}
}
