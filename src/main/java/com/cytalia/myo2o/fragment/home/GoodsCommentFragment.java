/*
 * Loads the comments for the goods whose id comes from the hosting GoodsActivity, 20 per page, and
 * shows them in a list that grows as the user scrolls. Each request runs through a
 * GoodsCommentsHandler, whose doTask stores the response in goodsCommentInfoEntity and whose
 * updateUI, error or doTaskAsNoNetWork then read that field. Reaching the last row while idle
 * requests the next page. The current page is tracked in page and the loading flag, and
 * endPageLoad rolls page back after a failure. Whether the last page was reached is also written
 * to the shared "config" preferences under "comment_isLast".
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
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.adapter.GoodsCommentFragmentAdapter;
import com.cytalia.myo2o.entity.goods.comments.GoodsCommentInfoEntity;
import com.cytalia.myo2o.entity.goods.comments.list;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.GoodsCommentService;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentFragment extends Fragment {
	ListView lv_fragment_goods_comment;
	/**
	 * Backing list owned by the adapter; pages are appended here, so clearing it also empties the
	 * shown list.
	 */
	List<com.cytalia.myo2o.entity.goods.comments.list> lists = new ArrayList<com.cytalia.myo2o.entity.goods.comments.list>();
	GoodsCommentFragmentAdapter commentFragmentAdapter;
	GoodsCommentService goodsCommentsService;
	GoodsCommentInfoEntity goodsCommentInfoEntity;
	/**
	 * Page number sent with the next request; it starts at 1 and is raised before each
	 * scroll-triggered load.
	 */
	Integer page = 1;
	Integer pageNum = 0;
	/**
	 * True while a scroll-triggered page load is running; it blocks a second load and marks page
	 * as raised so a failure can undo it.
	 */
	boolean loading = false;
	/**
	 * Set only by setPageAndClearList; updateUI writes through it on success, so that method has
	 * to have run before a load succeeds.
	 */
	SharedPreferences sp;
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
		};
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_comment, container, false);
		lv_fragment_goods_comment = (ListView) view.findViewById(R.id.lv_fragment_goods_comment);
		// The first page is requested as soon as the list view exists, since updateUI attaches the
		// adapter to lv_fragment_goods_comment.
		setModel();
		setListener();
		setListViewScrollListener();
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
		// When the fragment stops, the flag is forced to true, but only if setPageAndClearList has
		// supplied preferences.
		if(sp!=null){
			sp.edit().putBoolean("comment_isLast", true).commit();
		}
	}
	
	/**
	 * Resets paging for a fresh load: page 1, an empty list, and a null adapter so the next
	 * updateUI builds and attaches a new adapter instead of appending.
	 */
	public void setPageAndClearList(Context context){
		page = 1;
		lists.clear();
		commentFragmentAdapter = null;
		sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		sp.edit().putBoolean("comment_isLast", false).commit();
	}
	
	public void setModel(){
		goodsCommentsService = new GoodsCommentService(getActivity());
		((GoodsActivity)getActivity()).showProgressDialog("正在加载中...");
		// Uses the current page, normally 1 after setPageAndClearList, and leaves loading false so
		// a failure here does not lower page.
		new GoodsCommentsHandler(this, getActivity()).execute();
	}
	
	private void setListViewScrollListener() {
		lv_fragment_goods_comment.setOnScrollListener(new OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
				
				// Only the idle state is checked, so a fling loads at most one page, after it
				// stops.
				case SCROLL_STATE_IDLE:
					int itemPosition = lv_fragment_goods_comment.getLastVisiblePosition();
					// A next page is requested only after a response has arrived and it was not
					// marked as the last page.
					if(goodsCommentInfoEntity != null && goodsCommentInfoEntity.getData() != null
							&& !goodsCommentInfoEntity.getData().getComments().getIsLastPage()){
						// With 20 rows loaded, the last visible position must be 19 to trigger
						// page 2; the loading check stops repeat requests while one is pending.
						if (itemPosition == lists.size() - 1 && !loading) {
							loading = true;
							page = page + 1;
							new GoodsCommentsHandler(GoodsCommentFragment.this, getActivity()).execute();
						}
					}
					break;
				}
			}
			
			@Override
			public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3) {
				
			}
		});
	}
	
	public void setListener(){
	}

	/**
	 * Undoes the increment from the scroll listener when a scroll-triggered load fails, so the
	 * same page is retried. For example, page 2 fails, page returns to 1, and the next bottom
	 * scroll asks for 2 again. A failed first load leaves page unchanged because loading was
	 * false.
	 */
	private void endPageLoad(boolean failed){
		if(loading && failed){
			page = page - 1;
		}
		loading = false;
	}

	static class GoodsCommentsHandler extends HandlerHelp {
		
		final GoodsCommentFragment fragment;

		public GoodsCommentsHandler(GoodsCommentFragment fragment, Context context) {
			super(context);
			this.fragment = fragment;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// Reads the goods id from GoodsActivity and the fragment's current page, with a fixed
			// page size of 20.
			fragment.goodsCommentInfoEntity=fragment.goodsCommentsService.loadGoodsComments(((GoodsActivity)fragment.getActivity()).getId(), fragment.page, 20);
		}
		
		@Override
		public void doTaskAsNoNetWork(Message msg) {
			fragment.endPageLoad(true);
			ActivityUtil.showToast(fragment.getActivity(), "请检查网络连接");
			((GoodsActivity)fragment.getActivity()).dismissProgressDialog();
		}

		@Override
		public void error() {
			fragment.endPageLoad(true);
			if (fragment.goodsCommentInfoEntity != null
					&& fragment.goodsCommentInfoEntity.getMsg() != null) {
				ActivityUtil.showToast(fragment.getActivity(), fragment.goodsCommentInfoEntity.getMsg());
			}
			((GoodsActivity)fragment.getActivity()).dismissProgressDialog();
			super.error();
		}

		@Override
		public void updateUI() {
			// A null response or one without success counts as failed for the page rollback.
			fragment.endPageLoad(fragment.goodsCommentInfoEntity == null || !fragment.goodsCommentInfoEntity.getSuccess());
			if (fragment.goodsCommentInfoEntity != null && fragment.goodsCommentInfoEntity.getSuccess()) {
				// Records whether this page is the last one in preferences on every successful
				// response.
				if(fragment.goodsCommentInfoEntity.getData().getComments().getIsLastPage()){
					fragment.sp.edit().putBoolean("comment_isLast", true).commit();
				}else{
					fragment.sp.edit().putBoolean("comment_isLast", false).commit();
				}
				// A null adapter means a fresh start, so the rows are added and a new adapter is
				// attached and "show_attr" set; otherwise rows are appended and the existing
				// adapter is refreshed.
				if(fragment.commentFragmentAdapter==null){
					fragment.sp.edit().putBoolean("show_attr", true).commit();
					fragment.lists.addAll(fragment.goodsCommentInfoEntity.getData().getComments().getList());
					fragment.commentFragmentAdapter = new GoodsCommentFragmentAdapter(fragment.getActivity(),fragment.lists );
					fragment.lv_fragment_goods_comment.setAdapter(fragment.commentFragmentAdapter);
				}else{
					fragment.lists.addAll(fragment.goodsCommentInfoEntity.getData().getComments().getList());
					fragment.commentFragmentAdapter.notifyDataSetChanged();
				}
				// Stores the total page count from the response.
				fragment.pageNum = fragment.goodsCommentInfoEntity.getData().getComments().getPages();
			} else if (fragment.goodsCommentInfoEntity != null && fragment.goodsCommentInfoEntity.getMsg() != null) {
				ActivityUtil.showToast(fragment.getActivity(), fragment.goodsCommentInfoEntity.getMsg());
			}
			// The activity may already be gone when the response arrives, so the dialog is
			// dismissed only if it is still attached.
			if (fragment.getActivity() != null) {
				((GoodsActivity)fragment.getActivity()).dismissProgressDialog();
			}
		}
	}
}
