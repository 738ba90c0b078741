/*
 * Shows a product's comments in a paged list that grows as the user scrolls. onCreateView calls
 * setModel, which opens the "config" preferences, shows the activity's progress dialog and starts
 * the request for page 1; later requests come only from the scroll listener. All requests share
 * the page counter, the loadingMore flag, the lists backing list and the last response in
 * goodsCommentInfoEntity. updateUI appends each loaded page, while the no-network and error paths
 * undo a scroll-triggered page increment. The "comment_isLast" preference records whether the last
 * page has been reached, and setPageAndClearList resets all paging state for a fresh load.
 */
package com.cytalia.myo2o.fragment.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.SecBuyGoodsActivity;
import com.cytalia.myo2o.adapter.GoodsCommentFragmentAdapter;
import com.cytalia.myo2o.entity.goods.comments.GoodsCommentInfoEntity;
import com.cytalia.myo2o.entity.goods.comments.list;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.GoodsCommentService;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 特卖商品详细页面 --评论
 */
public class SecBuyGoodsCommentFragment extends Fragment {
	ListView lv_fragment_goods_comment;
	/**
	 * Backing list shared with the adapter; each successful response is appended, so it holds the
	 * loaded pages in order.
	 */
	List<list> lists = new ArrayList<list>();
	GoodsCommentService goodsCommentsService;
	GoodsCommentInfoEntity goodsCommentInfoEntity;

	/**
	 * One-based page of the current or next request; raised before a scroll-triggered request and
	 * lowered again if that request fails.
	 */
	Integer page = 1;
	/**
	 * Total page count reported by the last successful response.
	 */
	Integer pageNum = 0;
	// True while a scroll-triggered page request is running.
	boolean loadingMore = false;
	GoodsCommentFragmentAdapter commentFragmentAdapter;
	SharedPreferences sp;
	// 化成员变量 对handler 的监听消息进行操作
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
		}
	};

	/**
	 * 核心代码 listView 加载 与 跳转尾部
	 */
	private void setListViewScrollListener() {
		lv_fragment_goods_comment
				.setOnScrollListener(new OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						switch (scrollState) {
						case OnScrollListener.SCROLL_STATE_IDLE: {
							// 2.当停止滚动后，判断当前的选中项的位置时不是最后一位，是就要刷新。
							int total = lv_fragment_goods_comment
									.getLastVisiblePosition();
							// Asks for more only when a response exists and says this is not the
							// last page, so nothing is requested before the first load has
							// finished.
							if (goodsCommentInfoEntity != null
									&& goodsCommentInfoEntity.getData() != null
									&& !goodsCommentInfoEntity.getData()
									.getComments().getIsLastPage()) {
								// Example: with 20 items loaded, positions run 0 to 19; when
								// scrolling stops with position 19 visible, page goes from 1 to 2
								// and one request starts, and loadingMore blocks repeats until
								// updateUI or an error path clears it.
								if (total == (lists.size() - 1) && !loadingMore) {
									page++;
									loadingMore = true;
									// 调用刷新方法
									new GoodsCommentsHandler(
											SecBuyGoodsCommentFragment.this,
											getActivity()).execute();
								}
							}
						}
							break;
						default:
							break;
						}
					}

					// 1.不断的滚动，知道滚动停止。
					@Override
					public void onScroll(AbsListView arg0, int arg1, int arg2,
							int arg3) {
					}


				});
	}

	/**
	 * Reads and writes the outer fragment's fields directly: doTask fetches the current page, and
	 * updateUI, error or doTaskAsNoNetWork handle the outcome.
	 */
	class GoodsCommentsHandler extends HandlerHelp {

		public GoodsCommentsHandler(
				SecBuyGoodsCommentFragment secBuyGoodsCommentFragment,
				Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// Fetches 20 comments per page for the product id held by the hosting
			// SecBuyGoodsActivity, replacing the previous response.
			goodsCommentInfoEntity = goodsCommentsService
					.loadGoodsComments(((SecBuyGoodsActivity) getActivity())
							.getProductId(), page, 20);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			// Only a scroll-triggered request raised page, so only then is it rolled back, letting
			// the next scroll retry the same page.
			if (loadingMore) {
				page--;
				loadingMore = false;
			}
			ActivityUtil.showToast(getActivity(), "请检查网络连接");
			((SecBuyGoodsActivity) getActivity()).dismissProgressDialog();
		}

		@Override
		public void error() {
			if (loadingMore) {
				page--;
				loadingMore = false;
			}
			if (goodsCommentInfoEntity != null
					&& goodsCommentInfoEntity.getMsg() != null) {// 错误 消息提醒
				ActivityUtil.showToast(getActivity(),
						goodsCommentInfoEntity.getMsg());
			}
			((SecBuyGoodsActivity) getActivity()).dismissProgressDialog();
			super.error();
		}

		@Override
		public void updateUI() {
			// Cleared first, whatever the outcome, so a later scroll can request again.
			loadingMore = false;
			if (goodsCommentInfoEntity != null
					&& goodsCommentInfoEntity.getSuccess()) {
				if (goodsCommentInfoEntity.getData().getComments()
						.getIsLastPage()) {
					sp.edit().putBoolean("comment_isLast", true).commit();
				} else {
					sp.edit().putBoolean("comment_isLast", false).commit();
				}
				// 数据设置
				if (commentFragmentAdapter == null) {
					// Reached on the first page after creation or after setPageAndClearList
					// dropped the adapter: the list is filled and a new adapter attached, whereas
					// later pages only append and notify.
					sp.edit().putBoolean("show_attr", true).commit();
					lists.addAll(goodsCommentInfoEntity.getData().getComments()
							.getList());
					commentFragmentAdapter = new GoodsCommentFragmentAdapter(
							getActivity(), lists);
					lv_fragment_goods_comment.setAdapter(commentFragmentAdapter);
				} else {
					lists.addAll(goodsCommentInfoEntity.getData().getComments()
							.getList());
					commentFragmentAdapter.notifyDataSetChanged();
				}
				pageNum = goodsCommentInfoEntity.getData().getComments()
						.getPages();
			} else {
				if (goodsCommentInfoEntity != null
						&& goodsCommentInfoEntity.getMsg() != null) {// 失败
					ActivityUtil.showToast(getActivity(),
							goodsCommentInfoEntity.getMsg());
				}
			}
			// The fragment may already be detached when the response arrives, so the dialog is
			// dismissed only while an activity is present.
			if (getActivity() != null) {
				((SecBuyGoodsActivity) getActivity()).dismissProgressDialog();
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_comment,
				container, false);
		lv_fragment_goods_comment = (ListView) view
				.findViewById(R.id.lv_fragment_goods_comment);
		setModel();// 最先 对于数据初始化
		setListener(); // 模拟元素的监听: 暂无监听
		setListViewScrollListener(); // 滚动监听: 滚动到底部加载更多数据
		return view;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (sp != null) {
			// Leaving the screen marks the comments as finished in the shared preferences.
			sp.edit().putBoolean("comment_isLast", true).commit();
		}
	}

	public void setListener() {
	}

	public void setModel() {
		sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
		goodsCommentsService=new GoodsCommentService(getActivity());
		((SecBuyGoodsActivity)getActivity()).showProgressDialog("正在加载中...");
		new GoodsCommentsHandler(this,getActivity()).execute();
	}

	/**
	 * Resets paging to page 1 and empties the list; dropping the adapter makes the next updateUI
	 * attach a new one. It opens the preferences from the given Context instead of relying on sp
	 * having been set.
	 */
	public void setPageAndClearList(Context context) {
		page = 1;
		loadingMore = false;
		lists.clear();
		commentFragmentAdapter = null;
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putBoolean("comment_isLast", false).commit();
	}
}
