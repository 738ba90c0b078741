/*
 * Shows the user's collected goods in a paged grid and lets them load more pages, select items and
 * remove them. setModel binds an initially empty mList to the adapter and starts a
 * GoodsCollectionListHandler. That handler fills entity in doTask and appends the results to mList
 * in updateUI. The title label switches between browsing and edit mode, where the bottom bar with
 * a select-all checkbox and a remove button appears. Removing joins the selected ids, runs
 * GoodCollectionDelete, then prunes or reloads the list. The handlers and listeners share page,
 * hasPage, id and index as plain fields, so each request reads whatever those fields hold when it
 * runs.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.adapter.GoodsCollectionAdapter;
import com.cytalia.myo2o.entity.collection.CollectionEntity;
import com.cytalia.myo2o.entity.collection.GoodsCollectionEntity;
import com.cytalia.myo2o.entity.collection.GoodsList;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.CollectionService;
import com.cytalia.myo2o.service.GoodsCollectionService;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoodsCollectionActivity extends BaseNewActivity {
	GoodsCollectionEntity entity;
	GoodsCollectionService service;

	GridView activity_goods_collection_gridview;

	GoodsCollectionAdapter adapter;

	/**
	 * mList is the same list the adapter was built on, so every change to it must be followed by
	 * notifyDataSetChanged. index collects the selected items for the current removal.
	 */
	List<GoodsList> mList, index;
	/**
	 * One-based page number sent with each list request. It is incremented by load more and reset
	 * to 1 before any full reload.
	 */
	int page = 1;

	TextView activity_goods_collection_text_view_title_edit_all;

	RelativeLayout activity_goods_collection_relative_bottom;
	TextView activity_goods_collection_textview_load_more;
	CollectionService collectionServices;
	CollectionEntity collectionEntity;
	/**
	 * Comma-joined ids of the selected goods, rebuilt on each remove click.
	 */
	String id = "";
	/**
	 * Copied from the last successful response. It decides whether the load-more label may show
	 * and whether a delete reloads the list.
	 */
	boolean hasPage = false;
	/**
	 * Static, so it outlives this activity instance; onDestroy resets it together with the static
	 * checkbox.
	 */
	public static boolean isEdit = false;

	public static CheckBox activity_goods_collection_checkbox;

	private Button activity_goods_collection_botton_remove;

	public void back(View v) {
		finish();
	}

	@Override
	public void setupView() {
		activity_goods_collection_gridview = getGridView(R.id.activity_goods_collection_gridview);
		activity_goods_collection_text_view_title_edit_all = getTextView(R.id.activity_goods_collection_text_view_title_edit_all);
		activity_goods_collection_relative_bottom = getRelativeLayout(R.id.activity_goods_collection_relative_bottom);
		activity_goods_collection_textview_load_more = getTextView(R.id.activity_goods_collection_textview_load_more);
		activity_goods_collection_checkbox = getCheckBox(R.id.activity_goods_collection_checkbox);
		activity_goods_collection_botton_remove = getButton(R.id.activity_goods_collection_botton_remove);
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_goods_collection);
	}

	@Override
	public void setModel() {
		showProgressDialog("正在加载");
		mList = new ArrayList<GoodsList>();
		index = new ArrayList<GoodsList>();
		adapter = new GoodsCollectionAdapter(context, mList);
		activity_goods_collection_gridview.setAdapter(adapter);
		service = new GoodsCollectionService(context);

		// 获取列表
		new GoodsCollectionListHandler(context).execute();
		// 切换编辑完成
		activity_goods_collection_text_view_title_edit_all
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The mode is read back from the label text. The first branch runs only
						// when the label equals that literal; otherwise the label is restored from
						// the string resource.
						if (activity_goods_collection_text_view_title_edit_all
								.getText().toString().equals("编辑")) {
							activity_goods_collection_text_view_title_edit_all
									.setText("完成");
							isEdit = true;
							activity_goods_collection_relative_bottom
									.setVisibility(View.VISIBLE);
							adapter.notifyDataSetChanged();
						} else {
							activity_goods_collection_text_view_title_edit_all
									.setText(R.string.activity_goods_collection_text_view_title_edit_all_string);
							isEdit = false;
							activity_goods_collection_relative_bottom
									.setVisibility(View.GONE);
							/**
							 * 优化，当列表为空时，重新刷新接口
							 */
							if (mList.isEmpty()) {
								page = 1;
								showProgressDialog("正在加载...");
								new GoodsCollectionListHandler(context)
										.execute();
							} else {
								adapter.notifyDataSetChanged();
							}
						}
					}
				});
		activity_goods_collection_textview_load_more
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The page is advanced before the request, so the handler fetches the next
						// page and appends it after the current items.
						page++;
						activity_goods_collection_textview_load_more
								.setText("正在加载更多");
						new GoodsCollectionListHandler(context).execute();
					}
				});
		activity_goods_collection_gridview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(context, GoodsActivity.class);
						// The grid position indexes mList directly because the adapter was built
						// on that list.
						intent.putExtra("_id", mList.get(position).getId());
						startActivity(intent);

					}
				});

		activity_goods_collection_gridview
				.setOnScrollListener(new AbsListView.OnScrollListener() {
					@Override
					public void onScrollStateChanged(AbsListView view,
							int scrollState) {
						// 如果停止滚动
						if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
							int dx = activity_goods_collection_gridview
									.getScrollX();
							int dy = activity_goods_collection_gridview
									.getScrollY();
						}
						// When scrolling stops, load more is offered only at the very end and only
						// if another page exists. For example, with 10 items the last visible
						// position must be 9 and hasPage must be true.
						if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
							// 如果合适条件触发加载
							if (view.getLastVisiblePosition() == view.getCount() - 1
									&& hasPage) {
								activity_goods_collection_textview_load_more
										.setVisibility(View.VISIBLE);
							} else {
								activity_goods_collection_textview_load_more
										.setVisibility(View.GONE);
							}
						}
					}

					@Override
					public void onScroll(AbsListView arg0, int firstVisibleItem,
							int visibleItemCount, int totalItemCount) {
					}
				});

		activity_goods_collection_checkbox
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Select-all copies the checkbox state onto every loaded item. Items
						// loaded later keep their own flag.
						if (activity_goods_collection_checkbox.isChecked()) {
							for (int i = 0; i < mList.size(); i++) {
								mList.get(i).setSelect(true);
							}

						} else {
							for (int i = 0; i < mList.size(); i++) {
								mList.get(i).setSelect(false);
							}
						}
						adapter.notifyDataSetChanged();
					}
				});
		activity_goods_collection_botton_remove
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						index.clear();
						id = "";
						// For selected ids a and b this builds "a,b," with a trailing comma, and
						// index holds both items.
						for (int i = 0; i < mList.size(); i++) {
							if (mList.get(i).isSelect()) {
								id = id + mList.get(i).getId() + ",";
								index.add(mList.get(i));

							}
						}
						// With nothing selected, only a toast appears and no request is sent.
						if (index.size() > 0) {
							showProgressDialog("正在删除");
							collectionServices = new CollectionService(context);
							new GoodCollectionDelete(context).execute();
						} else {
							ActivityUtil.showToast(context, "请勾选商品");
						}
					}
				});

	}

	class GoodsCollectionListHandler extends HandlerHelp {

		public GoodsCollectionListHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// Requests the current page with a page size of 10. The result is stored in entity for
			// updateUI to read.
			entity = service.loadCollection(page + "", "10");
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}

		@Override
		public void updateUI() {
			if (entity != null) {
				if (entity.isSuccess()) {

					// Results are appended, never replaced, so callers that want a fresh list
					// clear mList and reset page first.
					mList.addAll(entity.getData().getList());
					adapter.notifyDataSetChanged();
					activity_goods_collection_textview_load_more
							.setText("点击加载更多");
					if (entity.getData().isHasNextPage()) {
						hasPage = true;
					} else {
						hasPage = false;
					}
					// The label is hidden after each successful load; the scroll listener shows it
					// again at the end of the list.
					activity_goods_collection_textview_load_more
							.setVisibility(View.GONE);
				} else {
					ActivityUtil.showToast(GoodsCollectionActivity.context, entity.getMsg());
				}
			}
			// Runs for success, failure and a null entity alike, so the dialog opened by the
			// caller always closes.
			dismissProgressDialog();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// These static fields would otherwise keep edit mode and a view of this destroyed
		// activity.
		isEdit = false;
		activity_goods_collection_checkbox = null;
	}

	class GoodCollectionDelete extends HandlerHelp {

		public GoodCollectionDelete(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			collectionEntity = collectionServices.removeCollection(id);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}

		@Override
		public void updateUI() {
			if (collectionEntity != null) {
				if (collectionEntity.isSuccess()) {
					// removeAll drops the selected items locally. When more pages exist, the list
					// is instead cleared and reloaded from page 1 so the grid refills up to the
					// page size.
					mList.removeAll(index);
					if (hasPage) {
						mList.clear();
						page = 1;
						new GoodsCollectionListHandler(context).execute();
					}
					adapter.notifyDataSetChanged();
				} else {
					ActivityUtil.showToast(GoodsCollectionActivity.context,
							collectionEntity.getMsg());
				}
			}
			dismissProgressDialog();
		}
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
}
