package com.cytalia.myo2o.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.ListOrderListAdapter;
import com.cytalia.myo2o.entity.order.OrderList;
import com.cytalia.myo2o.entity.order.OrderListEntity;
import com.cytalia.myo2o.entity.statistics.StatisticsEntity;
import com.cytalia.myo2o.service.OrderListService;
import com.cytalia.myo2o.service.StatisticsService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class OrderListActivity extends BaseNewActivity  implements OnXListViewListener{
	private TextView activity_order_list_text_title;
	XListView activity_order_list_listview;
	ListOrderListAdapter adapter;
	OrderListService service;

	StatisticsService seservice;
	int page = 1;
	OrderListEntity entity;
	StatisticsEntity seentity;
	List<OrderList> mList;
	double balance;
	OrderList order;

	public void back(View v){
		finish();
	}
	
	@Override
	public boolean getIntentValue() {
		String type=getIntent().getStringExtra("type");
		return type!=null;
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode==9000){
			if(order!=null){
				mList.remove(order);
				adapter.notifyDataSetChanged();
			}
		}
		
	}

	@Override
	public void onLoadMore() {
		page++;
		entity=null;
		new OrderListActivity$OrderListHander(this, context).execute();

	}

	@Override
	public void onRefresh() {
		page = 1;
		if (ActivityUtil.isNetworkAvailable(context)) {
			new OrderListActivity$OrderListHander(this, context).execute();
		} else {
			activity_order_list_listview.stopRefresh();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if(activity_order_list_listview!=null){
			activity_order_list_listview.refresh(this);
		}
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_order_list);
	}

	@Override
	public void setModel() {
		activity_order_list_text_title.setText(getIntent().getStringExtra("type"));
		mList=new ArrayList<OrderList>();
		activity_order_list_listview.setFooterReady(true);
		activity_order_list_listview.setPullLoadEnable(2);
		adapter=new ListOrderListAdapter(context, mList, new OrderListActivity$MyTuiKuanOnlick(this));
		activity_order_list_listview.setXListViewListener(this);
		activity_order_list_listview.setPullRefreshEnable(true);
		activity_order_list_listview.setAdapter(adapter);
		service=new OrderListService(context);
		seservice=new StatisticsService(context);

	}
	
	@Override
	public void setupView() {
		activity_order_list_listview=(XListView)findViewById(R.id.activity_order_list_listview);
		activity_order_list_text_title=getTextView(R.id.activity_order_list_text_title);

	}
}
