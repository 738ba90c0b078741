/*
 * setLevel stores a rounded whole count and redraws. onMeasure asks for five 14dp stars with 4dp
 * gaps, and onDraw fits five ten-point star paths into the actual size, coloring each star by
 * comparing its index with level.
 */
package com.cytalia.myo2o.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 评价星级：画五颗星，前 level 颗（四舍五入）为实心红星，其余为灰星
 */
public class LevelCustomView extends View {
	private static final int MAX = 5;
	private int level;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path star = new Path();

	public LevelCustomView(Context context) {
		this(context, null);
	}

	public LevelCustomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLevel(Double level) {
		// Math.round rounds half up, so 3.5 gives 4 and 3.4 gives 3. null means no red stars, and
		// any value of 5 or more fills them all.
		this.level = level == null ? 0 : (int) Math.round(level);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// By default each star is 14dp with a 4dp gap.
		float density = getResources().getDisplayMetrics().density;
		int starSize = (int) (14 * density);
		// At density 2 the wanted size is 5×28 + 4×8 = 172 by 28 px, which resolveSize then fits
		// to the parent's limits.
		setMeasuredDimension(resolveSize(MAX * starSize + (MAX - 1) * (int) (4 * density), widthMeasureSpec),
				resolveSize(starSize, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A gap counts as 0.3 of a star, so the width must hold 5 + 4×0.3 = 6.2 stars. A 172×28
		// view gives min(28, 27.7), about 27.7 px per star.
		float size = Math.min(getHeight(), getWidth() / (MAX + (MAX - 1) * 0.3f));
		float r = size / 2;
		for (int i = 0; i < MAX; i++) {
			// Each center is one radius in from the left plus 1.3 star widths for each earlier
			// star, on the vertical middle.
			float cx = r + i * size * 1.3f, cy = getHeight() / 2f;
			star.reset();
			for (int k = 0; k < 10; k++) {
				// Points alternate between the outer radius and 0.4 of it, starting at the top.
				double angle = Math.PI / 5 * k - Math.PI / 2;
				float radius = k % 2 == 0 ? r : r * 0.4f;
				float x = cx + (float) (radius * Math.cos(angle)), y = cy + (float) (radius * Math.sin(angle));
				if (k == 0) {
					star.moveTo(x, y);
				} else {
					star.lineTo(x, y);
				}
			}
			star.close();
			paint.setColor(i < level ? Color.parseColor("#FE6054") : Color.parseColor("#DDDDDD"));
			canvas.drawPath(star, paint);
		}
	}
}
