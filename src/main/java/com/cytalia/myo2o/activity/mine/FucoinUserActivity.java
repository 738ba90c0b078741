/*
 * Lists Fucoin use records page by page in an XListView. setModel builds the shared list and
 * adapter and starts the first FucoinUseHandler request. Each pull to load more bumps pageNum and
 * starts another request, and its response is appended to mList, so pages accumulate in order.
 */
package com.cytalia.myo2o.activity.mine;

import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.FucoinUseAdapter;
import com.cytalia.myo2o.entity.fucoinuserlist.FucoinUseListEntity;
import com.cytalia.myo2o.entity.fucoinuserlist.UseList;
import com.cytalia.myo2o.service.FucoinUseListService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class FucoinUserActivity extends BaseNewActivity implements
		XListView.OnXListViewListener {
	@Override
	public boolean getIntentValue() {
		return true;
	}

	private ImageView activity_fucoin_use_title_back;
	/**
	 * These fields are package-private because FucoinUseHandler reads and writes them.
	 */
	FucoinUseListService service;
	XListView activity_fucoin_use_listview;
	List<UseList> mList;
	FucoinUseAdapter adapter;
	FucoinUseListEntity entity;
	int pageSize = 10;
	/**
	 * Pages start at 1. With pageSize 10, the first request asks for page 1 of 10 records and the
	 * next asks for page 2.
	 */
	int pageNum = 1;

	@Override
	public void setupView() {
		activity_fucoin_use_title_back = getImageView(R.id.activity_fucoin_use_title_back);
		activity_fucoin_use_listview = (XListView) findViewById(R.id.activity_fucoin_use_listview);
	}

	@Override
	public void setModel() {
		this.showProgressDialog("正在加载");
		service = new FucoinUseListService(context);
		mList = new ArrayList<UseList>();
		adapter = new FucoinUseAdapter(context, mList);

		activity_fucoin_use_listview.setFooterReady(true);
		activity_fucoin_use_listview.setAdapter(adapter);
		// Loading more stays off until the first response reports a next page.
		activity_fucoin_use_listview.setPullLoadEnable(2);
		activity_fucoin_use_listview.setPullRefreshEnable(false);
		activity_fucoin_use_listview.setXListViewListener(this);

		ActivityUtil.finshThis(this, activity_fucoin_use_title_back);
		 new FucoinUseHandler(this, context).execute();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_fucoin_use);
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Incremented before the request so the handler fetches the page after the last one
		// loaded.
		pageNum++;
		new FucoinUseHandler(this, context).execute();
	}
}
