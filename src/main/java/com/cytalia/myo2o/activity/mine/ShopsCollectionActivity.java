/*
 * Shows the user's collected shops as a paged list, ten per page, and lets the user switch into an
 * edit mode to select and remove shops. setupView binds the views, and setModel relies on them
 * being bound: it creates the shared lists and adapter, starts the first page load and wires the
 * click listeners. Two static handler classes reach back into the activity's package-private
 * fields. The list handler writes entity and appends to mList, while the delete handler reads id
 * and index and writes collectionEntity. Scrolling to the end advances page and appends the next
 * page to the same list.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.adapter.ShopCollectionListAdapter;
import com.cytalia.myo2o.entity.collection.CollectionEntity;
import com.cytalia.myo2o.entity.collection.ShopsColleciotnListEntity;
import com.cytalia.myo2o.entity.collection.ShopsList;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.CollectionService;
import com.cytalia.myo2o.service.ShopsCollectionService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShopsCollectionActivity extends BaseNewActivity implements
		XListView.OnXListViewListener {
	/**
	 * Latest page response; the delete handler also reads its next-page flag to decide whether to
	 * reload from page 1.
	 */
	ShopsColleciotnListEntity entity;
	ShopsCollectionService service;
	XListView activity_shops_collection_listview;
	List<ShopsList> mList;
	ShopCollectionListAdapter adapter;
	/**
	 * 1-based page number sent to the service; incremented before each load-more and reset to 1
	 * after a delete while pages remain.
	 */
	int page = 1;
	/**
	 * Rows picked in the last remove click, kept so the delete handler can drop exactly those rows
	 * from mList.
	 */
	List<ShopsList> index;
	RelativeLayout activity_shops_collection_relative_bottom;
	private Button activity_shops_collection_botton_remove;
	/**
	 * Static, so it outlives the instance unless onDestroy clears it.
	 */
	public static CheckBox activity_shops_collection_checkbox;
	TextView activity_shops_collection_text_view_title_edit_all;
	/**
	 * Comma-separated ids of the selected shops with a trailing comma; for example, ids 7 and 12
	 * give "7,12,".
	 */
	String id = "";
	CollectionService collectionServices;
	CollectionEntity collectionEntity;

	public void back(View view) {
		finish();
	};

	@Override
	public boolean getIntentValue() {
		return true;
	}

	/**
	 * Pull-to-refresh is disabled in setModel, so this stays empty.
	 */
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// The handler reads page when it runs, so incrementing first requests the following page,
		// whose rows are appended to mList.
		page++;
		new ShopsCollectionListHandler(ShopsCollectionActivity.this, context)
				.execute();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_shops_collection);
	}

	@Override
	public void setModel() {
		// Dismissed by the list handler's updateUI, error or no-network path.
		showProgressDialog("正在加载");
		activity_shops_collection_relative_bottom.setVisibility(View.GONE);
		mList = new ArrayList<ShopsList>();
		index = new ArrayList<ShopsList>();
		activity_shops_collection_listview.setFooterReady(true);
		// Load-more starts in mode 2 until the first response reports whether another page exists.
		activity_shops_collection_listview
				.setPullLoadEnable(2);
		activity_shops_collection_listview.setXListViewListener(this);
		activity_shops_collection_listview.setPullRefreshEnable(false);
		// mList is handed to the adapter and then changed in place by the handlers, each change
		// followed by notifyDataSetChanged.
		adapter = new ShopCollectionListAdapter(context, mList);
		activity_shops_collection_listview.setAdapter(adapter);
		service = new ShopsCollectionService(context);
		new ShopsCollectionListHandler(ShopsCollectionActivity.this, context)
				.execute();
		activity_shops_collection_text_view_title_edit_all
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The mode is read back from the title's own text rather than a flag.
						// Entering edit mode shows the bottom bar and marks each loaded row
						// editable, and leaving it reverses both.
						if (activity_shops_collection_text_view_title_edit_all
								.getText().toString().equals("编辑")) {
							activity_shops_collection_text_view_title_edit_all
									.setText("完成");
							activity_shops_collection_relative_bottom
									.setVisibility(View.VISIBLE);
							for (int i = 0; i < mList.size(); i++) {
								mList.get(i).setEdit(true);
							}
						} else {
							activity_shops_collection_text_view_title_edit_all
									.setText("编辑");
							activity_shops_collection_relative_bottom
									.setVisibility(View.GONE);
							for (int i = 0; i < mList.size(); i++) {
								mList.get(i).setEdit(false);
							}
						}
						adapter.notifyDataSetChanged();

					}
				});

		activity_shops_collection_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long rowId) {
						// position 0 is the list header
						if (position != 0) {
							Intent intent = new Intent(context,
									ShopHomeActivity.class);
							// position minus one skips the header row; the shop id is passed as a
							// string extra named "shopId".
							intent.putExtra("shopId", ""
									+ mList.get(position - 1).getId());
							startActivity(intent);
						}

					}
				});

		activity_shops_collection_checkbox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Select-all copies the checkbox's new state onto every row loaded so far.
				if (activity_shops_collection_checkbox.isChecked()) {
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

		activity_shops_collection_botton_remove
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// index and id are rebuilt on each click so selections from an earlier
						// click are not carried over.
						index.clear();
						id = "";
						for (int i = 0; i < mList.size(); i++) {
							if (mList.get(i).isSelect()) {
								id = id + "" + mList.get(i).getId() + ",";
								index.add(mList.get(i));
							}
						}
						// With nothing selected, only a toast is shown and no request is made.
						if (index.size() > 0) {
							showProgressDialog("正在删除");
							collectionServices = new CollectionService(context);
							new ShopCollectionDelete(
									ShopsCollectionActivity.this, context)
									.execute();
						} else {
							ActivityUtil.showToast(context, "请勾选商品");
						}

					}
				});
	}

	@Override
	public void setupView() {
		activity_shops_collection_listview = (XListView) findViewById(R.id.activity_shops_collection_listview);

		activity_shops_collection_relative_bottom = getRelativeLayout(R.id.activity_shops_collection_relative_bottom);
		activity_shops_collection_text_view_title_edit_all = getTextView(R.id.activity_shops_collection_text_view_title_edit_all);
		activity_shops_collection_checkbox = getCheckBox(R.id.activity_shops_collection_checkbox);
		activity_shops_collection_botton_remove = getButton(R.id.activity_shops_collection_botton_remove);
	}

	@Override
	protected void onDestroy() {
		// Drops the static reference so the checkbox of a destroyed activity is not kept.
		activity_shops_collection_checkbox = null;
		super.onDestroy();
	}

	/**
	 * Removes the selected shops in the background, then drops the same rows from the loaded list.
	 * While more pages remain, the list is loaded again from page 1, since the server's pages have
	 * shifted.
	 */
	static class ShopCollectionDelete extends HandlerHelp {

	 ShopsCollectionActivity activity;

	 public ShopCollectionDelete(final ShopsCollectionActivity activity, final Context context) {
	  super(context);
	  this.activity = activity;
	 }

	 @Override
	 public void doTask(final Message message) throws JSONException {
	  // Stores the result on the activity for updateUI to read.
	  activity.collectionEntity = activity.collectionServices.removeShopCollection(activity.id);
	 }

	 @Override
	 public void doTaskAsNoNetWork(final Message message) {
	  activity.dismissProgressDialog();
	 }

	 @Override
	 public void updateUI() {

	  if (activity.collectionEntity != null) {
	   if (activity.collectionEntity.isSuccess()) {
	    // The rows in index are the same objects taken from mList, so removeAll finds them.
	    activity.mList.removeAll(activity.index);
	    if (activity.entity != null && activity.entity.isSuccess()
	      && activity.entity.getData().isHasNextPage()) {
	     // The list is cleared before the reload so that page 1 is not appended after the rows
	     // that remain.
	     activity.mList.clear();
	     activity.page = 1;
	     new ShopsCollectionListHandler(activity, activity.context).execute();
	    }
	    activity.adapter.notifyDataSetChanged();
	   } else {
	    ActivityUtil.showToast(activity.context, activity.collectionEntity.getMsg());
	   }
	  }
	  activity.dismissProgressDialog();

	 }

	}

	/**
	 * Fetches one page of ten collected shops, appends it to mList and sets the list's load-more
	 * mode: 1 when the server reports a next page, 2 otherwise.
	 */
	static class ShopsCollectionListHandler extends HandlerHelp {

	 ShopsCollectionActivity activity;

	 public ShopsCollectionListHandler(final ShopsCollectionActivity activity, final Context context) {
	  super(context);
	  this.activity = activity;
	 }

	 @Override
	 public void doTask(final Message message) throws JSONException {
	  // Page number and page size are sent as strings, and the size is fixed at ten.
	  activity.entity = activity.service.getShopsCollectionList(activity.page + "", "10");
	 }

	 @Override
	 public void doTaskAsNoNetWork(final Message message) {
	  ActivityUtil.showToast(activity.context, "请检查网络连接");
	  activity.dismissProgressDialog();
	 }

	 @Override
	 public void updateUI() {

	  if (activity.entity != null) {
	   if (activity.entity.isSuccess()) {
	    // Appends rather than replaces, so a reload must clear mList and reset page first, as the
	    // delete handler does.
	    activity.mList.addAll(activity.entity.getData().getList());
	    activity.adapter.notifyDataSetChanged();
	    if(activity.entity.getData().isHasNextPage()){
	     activity.activity_shops_collection_listview.setPullLoadEnable(1);
	    }else{
	     activity.activity_shops_collection_listview.setPullLoadEnable(2);
	    }
	   } else if (activity.entity.getMsg() != null) {
	    ActivityUtil.showToast(activity.context, activity.entity.getMsg());
	   }
	  }
	  activity.dismissProgressDialog();

	 }

	 @Override
	 public void error() {
	  super.error();
	  // Shows the message of whatever entity is stored, which may still be the response to an
	  // earlier page.
	  if (activity.entity != null) {
	   if (activity.entity.getMsg() != null)
	    ActivityUtil.showToast(activity.context, activity.entity.getMsg());
	  }
	  activity.dismissProgressDialog();
	 }
	}
}
