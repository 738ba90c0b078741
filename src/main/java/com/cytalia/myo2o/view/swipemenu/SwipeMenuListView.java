/*
 * Wraps any list adapter so that every row becomes a MenuLayout: the adapter's own row view fills
 * the row, and a strip of menu buttons sits just past its right edge, which horizontal scrolling
 * brings into view. onInterceptTouchEvent records where each gesture starts and which row it hit,
 * and closes any other open row. startSwipe then decides once per gesture whether the drag is
 * horizontal or vertical. While swiping, onTouchEvent scrolls that row, keeping the offset between
 * 0 and the menu width, and on release snaps it fully open or closed. mOpen tracks the open row
 * and is cleared by menu clicks and by row recycling in getView.
 */
package com.cytalia.myo2o.view.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.cytalia.myo2o.view.XListView;

/**
 * 可左滑显示菜单的列表
 * Each adapter row is wrapped in a container holding the row and its menu (built by the
 * creator); a horizontal drag to the left scrolls the container so the menu shows.
 */
public class SwipeMenuListView extends XListView {

	/** 菜单项点击：position 为数据下标（不含表头），index 为菜单项下标 */
	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/**
	 * Only read when getView inflates a new row, so a creator set after rows exist affects only
	 * rows built later; with none, rows get empty menus and never swipe.
	 */
	private SwipeMenuCreator mCreator;
	private OnMenuItemClickListener mMenuListener;
	/**
	 * mOpen is the row last left scrolled open; mTouched is the row under the current gesture's
	 * down point, null when that view is not a MenuLayout.
	 */
	private MenuLayout mOpen, mTouched;
	private float mDownX, mDownY;
	/**
	 * The touched row's scroll offset at the down event, so dragging an already open row continues
	 * from where it is.
	 */
	private int mStartScroll;
	/**
	 * Once either flag is set, the choice is fixed for the gesture: mVertical until the next down,
	 * mSwiping until up or cancel.
	 */
	private boolean mSwiping, mVertical;
	private final int mSlop;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator creator) {
		mCreator = creator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mMenuListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter is passed straight through so the list can still be cleared.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			mVertical = false;
			int pos = pointToPosition((int) mDownX, (int) mDownY);
			// pointToPosition gives an adapter position, while child indexes count from the first
			// visible row, hence the subtraction.
			View row = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
			mTouched = row instanceof MenuLayout ? (MenuLayout) row : null;
			// Touching any other row, or empty space, snaps the open row shut at once; touching
			// the open row itself keeps it open so the drag can continue.
			if (mOpen != null && mOpen != mTouched) {
				mOpen.scrollTo(0, 0);
				mOpen = null;
			}
			mStartScroll = mTouched == null ? 0 : mTouched.getScrollX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/** True once the gesture has become a horizontal drag on a row that has a menu. */
	private boolean startSwipe(MotionEvent ev) {
		// Checks only while undecided, and never for rows whose menu measures 0 wide. With a slop
		// of 8 px, a move of dx 20, dy 5 starts a swipe; dx 5, dy 20 locks the gesture as
		// vertical; ties count as vertical.
		if (!mSwiping && !mVertical && mTouched != null && mTouched.menuWidth() > 0) {
			float dx = Math.abs(ev.getX() - mDownX), dy = Math.abs(ev.getY() - mDownY);
			if (dy > mSlop && dy >= dx) {
				mVertical = true;
			} else if (dx > mSlop && dx > dy) {
				mSwiping = true;
			}
		}
		return mSwiping;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// When the list itself receives the moves, the swipe can start here. A cancelled copy of
		// the event goes to the superclass first so it drops its press and scroll state, and
		// recycle releases that copy.
		if (!mSwiping && ev.getAction() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!mSwiping) {
			return super.onTouchEvent(ev);
		}
		int width = mTouched.menuWidth();
		// The row scrolls left by the leftward drag distance from its start offset, clamped to the
		// menu. With a 200 px menu: start 0, down at x 300, now at 180 gives 120; an open row
		// (200) dragged right by 50 gives 150; any further right drag stops at 0.
		int x = Math.max(0, Math.min(width, mStartScroll + (int) (mDownX - ev.getX())));
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			mTouched.scrollTo(x, 0);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Past half the menu width the row stays open, otherwise it closes.
			boolean open = x > width / 2;
			// With a 200 px menu a release at 100 closes the row and one at 101 opens it.
			mTouched.scrollTo(open ? width : 0, 0);
			mOpen = open ? mTouched : null;
			mSwiping = false;
		}
		// Every event is consumed while swiping, so the list does not scroll under the drag.
		return true;
	}

	/** 一行：原行视图加其右侧的菜单 */
	private class MenuLayout extends ViewGroup {
		/**
		 * The adapter's row view, always child 0, replaced on rebinding by setContent.
		 */
		View content;
		final LinearLayout menuView;
		/**
		 * Data position from the latest getView call, reported to the click listener.
		 */
		int position;

		/**
		 * Builds one centred TextView per item in list order, each exactly the item's width and as
		 * tall as the row.
		 */
		MenuLayout(Context context, View content, final SwipeMenu menu) {
			super(context);
			menuView = new LinearLayout(context);
			for (int i = 0; i < menu.getMenuItems().size(); i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				TextView tv = new TextView(context);
				tv.setGravity(Gravity.CENTER);
				tv.setText(item.getTitle());
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
				tv.setTextColor(item.getTitleColor());
				tv.setBackgroundDrawable(item.getBackground());
				final int index = i;
				tv.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The row closes and mOpen is cleared before the listener runs, so the
						// listener sees the row already shut.
						scrollTo(0, 0);
						mOpen = null;
						if (mMenuListener != null) {
							mMenuListener.onMenuItemClick(position, menu, index);
						}
					}
				});
				menuView.addView(tv, new LinearLayout.LayoutParams(item.getWidth(),
						LinearLayout.LayoutParams.MATCH_PARENT));
			}
			addView(menuView);
			// The content is inserted at index 0, so the menu is drawn after it.
			setContent(content);
		}

		void setContent(View view) {
			// When the adapter reuses the given view, nothing changes; otherwise the old content
			// is removed so only one row view remains.
			if (content != view) {
				if (content != null) {
					removeView(content);
				}
				content = view;
				addView(view, 0);
			}
		}

		int menuWidth() {
			// 0 until the first measure pass and for a menu with no items, which startSwipe treats
			// as not swipeable.
			return menuView.getMeasuredWidth();
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			ViewGroup.LayoutParams lp = content.getLayoutParams();
			// A positive fixed height in the row view's own layout params wins over the list's
			// height spec.
			int heightSpec = lp != null && lp.height > 0
					? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : heightMeasureSpec;
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
			int height = content.getMeasuredHeight();
			menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			// The row takes only the content's size; the menu's width is left out, so the menu
			// stays off screen until the row scrolls.
			setMeasuredDimension(width, height);
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int w = r - l, h = b - t;
			content.layout(0, 0, w, h);
			// The menu starts at the right edge: with a row 1080 wide and a 300 px menu it spans
			// 1080 to 1380, and scrollTo(300, 0) shows it at 780 to 1080.
			menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
		}
	}

	/** 把每行包进 MenuLayout 的适配器 */
	private class MenuAdapter implements WrapperListAdapter {
		final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuLayout layout;
			if (convertView instanceof MenuLayout) {
				layout = (MenuLayout) convertView;
				// The wrapped adapter rebinds its previous row view as its convertView; the
				// MenuLayout keeps the menu it was built with.
				layout.setContent(adapter.getView(position, layout.content, parent));
				// The recycled row now shows another item, so it is closed and no longer counts as
				// open.
				if (layout == mOpen) {
					mOpen = null;
				}
				layout.scrollTo(0, 0);
			} else {
				SwipeMenu menu = new SwipeMenu();
				if (mCreator != null) {
					// Each new row gets a fresh SwipeMenu filled by the creator.
					mCreator.create(menu);
				}
				layout = new MenuLayout(getContext(), adapter.getView(position, null, parent), menu);
			}
			layout.position = position;
			return layout;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			// Passing the wrapped view types through means a recycled MenuLayout only returns for
			// a row of the same type, so its inner row view suits the wrapped adapter.
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
