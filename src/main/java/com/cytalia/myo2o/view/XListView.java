/*
 * Pull-to-refresh is driven by onTouchEvent: at the top of the list it grows the header text's
 * height by half the finger travel, then on release either refreshes at the 50dp threshold or
 * collapses the header. Load-more starts from a footer click or a user scroll to the end and is
 * guarded by mLoadState, mLoading and mRefreshing. After onRefresh the caller must call
 * stopRefresh, and after onLoadMore it must call setPullLoadEnable, which clears mLoading. The
 * list is its own scroll listener and forwards events to the one given to setOnScrollListener.
 */
package com.cytalia.myo2o.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 带下拉刷新头和加载更多底栏的列表
 * The refresh header is the list's first row, so adapter rows start at position 1. The footer
 * is added by setFooterReady(true); its text follows the state given to setPullLoadEnable.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/** 刷新与加载更多回调 */
	public interface OnXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** 下拉开始与刷新头收回的回调 */
	public interface OnPullDownListener {
		void onPullDown();

		void onAutoUp();
	}

	private LinearLayout mHeaderBox, mFooterBox;
	private TextView mHeader, mFooter;
	private OnXListViewListener mListener;
	private OnPullDownListener mPullDownListener;
	private OnScrollListener mScrollListener;
	private boolean mPullRefresh, mRefreshing, mLoading, mFooterAdded, mPulled;
	/** 1 more pages, 2 idle (no footer text), 3 last page, 5 no network */
	private int mLoadState = 2;
	private int mScrollState = SCROLL_STATE_IDLE;
	/**
	 * -1 means no earlier touch position is known, so the next move starts its delta from zero.
	 */
	private float mLastY = -1;
	/**
	 * 50dp in pixels: the pull that triggers a refresh, the header's height while refreshing, and
	 * the footer's height.
	 */
	private final int mRefreshHeight;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mRefreshHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
		// The text rows sit in wrapping boxes: a list row given height 0 would otherwise wrap
		// its content instead of collapsing.
		mHeader = newText(context, "下拉刷新");
		// The header text starts at height 0, so the row stays collapsed until a pull. It is added
		// as not selectable, so taps on it are ignored.
		mHeaderBox = newBox(context, mHeader, 0);
		addHeaderView(mHeaderBox, null, false);
		mFooter = newText(context, "");
		mFooterBox = newBox(context, mFooter, mRefreshHeight);
		mFooterBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// With the initial state 2 the footer text is gone, so the footer row takes no height.
		updateFooter();
		// super must be called here because setOnScrollListener is overridden to store the outside
		// listener.
		super.setOnScrollListener(this);
	}

	private static TextView newText(Context context, String text) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(Color.parseColor("#999999"));
		tv.setTextSize(14);
		tv.setText(text);
		return tv;
	}

	private static LinearLayout newBox(Context context, TextView tv, int height) {
		LinearLayout box = new LinearLayout(context);
		box.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
		box.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));
		return box;
	}

	public void setXListViewListener(OnXListViewListener listener) {
		mListener = listener;
	}

	public void setonPullDownListener(OnPullDownListener listener) {
		mPullDownListener = listener;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		mScrollListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefresh = enable;
		if (!enable && !mRefreshing) {
			setHeaderHeight(0);
		}
	}

	/** 加入加载更多底栏 */
	public void setFooterReady(boolean ready) {
		if (ready && !mFooterAdded) {
			addFooterView(mFooterBox, null, false);
		} else if (!ready && mFooterAdded) {
			removeFooterView(mFooterBox);
		}
		mFooterAdded = ready;
	}

	/** 设置底栏状态：1 还有下一页，2 空闲，3 已到最后一页，5 网络不可用 */
	public void setPullLoadEnable(int state) {
		mLoadState = state;
		// Clearing mLoading ends any load in progress, so reporting state 1 after a page arrives
		// switches the footer from loading back to load-more.
		mLoading = false;
		updateFooter();
	}

	private void updateFooter() {
		String text;
		switch (mLoadState) {
		case 1:
			text = mLoading ? "正在加载" : "加载更多";
			break;
		case 3:
			text = "已经到底了";
			break;
		case 5:
			text = "网络不可用";
			break;
		default:
			text = null;
			break;
		}
		mFooter.setText(text);
		mFooter.setVisibility(text == null ? View.GONE : View.VISIBLE);
	}

	private void startLoadMore() {
		if (mLoadState == 1 && !mLoading && !mRefreshing && mListener != null) {
			// mLoading is set before the callback, so further scroll events or clicks during the
			// load start nothing.
			mLoading = true;
			updateFooter();
			mListener.onLoadMore();
		}
	}

	/** 显示刷新头并调用 listener.onRefresh() */
	public void refresh(OnXListViewListener listener) {
		// mRefreshing is set even when pull refresh is off, which blocks load-more and pulls until
		// stopRefresh. The header opens only when pulling is enabled, and the given listener is
		// called, which need not be mListener.
		mRefreshing = true;
		if (mPullRefresh) {
			mHeader.setText("正在刷新");
			setHeaderHeight(mRefreshHeight);
		}
		if (listener != null) {
			listener.onRefresh();
		}
	}

	/** 结束刷新，收回刷新头 */
	public void stopRefresh() {
		mRefreshing = false;
		// A leftover load flag is cleared too. Collapsing the header then fires onAutoUp if it was
		// open.
		if (mLoading) {
			mLoading = false;
			updateFooter();
		}
		setHeaderHeight(0);
	}

	private int getHeaderHeight() {
		return mHeader.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		int old = getHeaderHeight();
		// Negative heights clamp to 0, and an unchanged height returns early, so the callbacks
		// below fire only on real changes: 0 to 10 fires onPullDown, 10 to 0 fires onAutoUp.
		if (height < 0) {
			height = 0;
		}
		if (height == old) {
			return;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeader.getLayoutParams();
		lp.height = height;
		mHeader.setLayoutParams(lp);
		if (!mRefreshing) {
			mHeader.setText(height >= mRefreshHeight ? "松开刷新" : "下拉刷新");
		}
		if (mPullDownListener != null) {
			if (old == 0) {
				mPullDownListener.onPullDown();
			} else if (height == 0) {
				mPullDownListener.onAutoUp();
			}
		}
	}

	private boolean isAtTop() {
		// The header is row 0, so the list is at the top when that row is first visible and not
		// scrolled above the padding. An empty list also counts as at the top.
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			mPulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY == -1) {
				mLastY = ev.getRawY();
			}
			float dy = ev.getRawY() - mLastY;
			mLastY = ev.getRawY();
			// Downward moves open the header, and once it is open, upward moves shrink it. Moving
			// 40 px down adds 20 px, so at density 1 reaching 50 px takes 100 px of travel.
			// Returning true keeps the list from scrolling meanwhile.
			if (mPullRefresh && !mRefreshing && isAtTop() && (dy > 0 || getHeaderHeight() > 0)) {
				// Half of the finger's travel opens the header.
				setHeaderHeight(getHeaderHeight() + (int) (dy / 2));
				mPulled = true;
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// Releasing at or past the threshold starts a refresh through mListener; short of it,
			// the header snaps closed.
			if (!mRefreshing && getHeaderHeight() > 0) {
				if (getHeaderHeight() >= mRefreshHeight) {
					refresh(mListener);
				} else {
					setHeaderHeight(0);
				}
			}
			if (mPulled) {
				// A pull ends without a row click.
				mPulled = false;
				ev.setAction(MotionEvent.ACTION_CANCEL);
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		mScrollState = scrollState;
		if (mScrollListener != null) {
			mScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only a user scroll that shows the last row loads the next page; the first layout of a
		// short list does not.
		if (mFooterAdded && mScrollState != SCROLL_STATE_IDLE
				&& firstVisibleItem + visibleItemCount >= totalItemCount
				&& totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
			// With one header, one footer and 10 rows the total is 12, so the end is reached when
			// first plus visible reaches 12. Requiring more than the header and footer counts
			// skips a list with no rows.
			startLoadMore();
		}
		if (mScrollListener != null) {
			mScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
