/*
 * getItemOffsets reserves size pixels after every item except the last, and onDraw fills that gap
 * with paint. HORIZONTAL puts the gap on the right; any other orientation puts it at the bottom.
 */
package com.cytalia.myo2o.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 的分割线：在相邻两项之间画一条细线
 * orientation 0 is a horizontal list (a vertical line after each item), 1 a vertical list.
 */
public class DividerLine extends RecyclerView.ItemDecoration {
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private final int orientation;
	/**
	 * Divider thickness in pixels, default 1, used both for the reserved gap and for the drawn
	 * rectangle.
	 */
	private int size = 1;
	private final Paint paint = new Paint();

	public DividerLine(int orientation) {
		this.orientation = orientation;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setColor(int color) {
		paint.setColor(color);
	}

	private boolean isLast(View view, RecyclerView parent) {
		// Compares adapter positions, so the parent must have an adapter set. With 5 items, only
		// position 4 gets no divider.
		return parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (isLast(view, parent)) {
			outRect.set(0, 0, 0, 0);
		} else if (orientation == HORIZONTAL) {
			outRect.set(0, 0, size, 0);
		} else {
			outRect.set(0, 0, 0, size);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			if (isLast(child, parent)) {
				continue;
			}
			if (orientation == HORIZONTAL) {
				int left = child.getRight();
				// The rectangle starts at the child's right edge and spans its height, exactly
				// covering the offset added in getItemOffsets.
				c.drawRect(left, child.getTop(), left + size, child.getBottom(), paint);
			} else {
				int top = child.getBottom();
				c.drawRect(child.getLeft(), top, child.getRight(), top + size, paint);
			}
		}
	}
}
