/*
 * Lists the user's orders in an XListView that supports pull-to-refresh and loading further pages.
 * The "status" extra filters the orders and the "type" extra becomes the title. onStart triggers a
 * refresh, onRefresh resets to page 1 and onLoadMore moves to the next page; each then starts
 * OrderListHander, which fetches ten orders and either replaces or extends mList. When the adapter
 * fires its TuiKuanOnlick callback, the tapped order is stored and StatisticsHandler fetches the
 * user's balance. It then opens PayOnlineActivity with the order details, and a result code of
 * 9000 later removes that order from the list.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.order.PayOnlineActivity;
import com.cytalia.myo2o.adapter.ListOrderListAdapter.TuiKuanOnlick;
import com.cytalia.myo2o.adapter.ListOrderListAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.order.OrderList;
import com.cytalia.myo2o.entity.order.OrderListEntity;
import com.cytalia.myo2o.entity.statistics.StatisticsEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.OrderListService;
import com.cytalia.myo2o.service.StatisticsService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 我的订单
 */
public class OrderListActivity extends BaseNewActivity  implements OnXListViewListener{
	private TextView activity_order_list_text_title;
	XListView activity_order_list_listview;
	ListOrderListAdapter adapter;
	OrderListService service;

	StatisticsService seservice;
	/**
	 * The page number starts at 1. It is shared with OrderListHander, which sends it in doTask and
	 * lowers it by one again after a failed load-more.
	 */
	int page = 1;
	OrderListEntity entity;
	StatisticsEntity seentity;
	List<OrderList> mList;
	double balance;
	/**
	 * Holds the order picked through tuiKuan. StatisticsHandler reads it to fill the Intent, and
	 * onActivityResult reads it to remove the order from the list.
	 */
	OrderList order;

	public void back(View v){
		finish();
	}
	
	@Override
	public boolean getIntentValue() {
		// Only the presence of "type" is checked here. "status" is read later by the handler and
		// may be null.
		String type=getIntent().getStringExtra("type");
		return type!=null;
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked; only result code 9000 has an effect. List.remove takes
		// out the first element that equals the stored order, and notifyDataSetChanged then
		// redraws the list.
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
		// Clearing entity means that if no new result gets stored, updateUI does not append the
		// previous page a second time.
		entity=null;
		new OrderListHander(this, context).execute();

	}

	@Override
	public void onRefresh() {
		page = 1;
		// Without a network connection no request is made; only the refresh indicator is stopped,
		// and page stays at 1.
		if (ActivityUtil.isNetworkAvailable(context)) {
			new OrderListHander(this, context).execute();
		} else {
			activity_order_list_listview.stopRefresh();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The list reloads each time the screen becomes visible, for example on return from
		// PayOnlineActivity. The null check skips this while the list view is not yet bound.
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
		adapter=new ListOrderListAdapter(context, mList, new MyTuiKuanOnlick(this));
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

	static class MyTuiKuanOnlick
	    implements TuiKuanOnlick
	{
	    final OrderListActivity activity;

    
	    MyTuiKuanOnlick(OrderListActivity activity)
	    {
	        this.activity = activity;
	    }

	    public void tuiKuan(OrderList order)
	    {
	        // The order has to be stored before the request starts, because
	        // StatisticsHandler.updateUI reads activity.order to build the payment Intent.
	        activity.order = order;
	        activity.showProgressDialog("\u6B63\u5728\u52A0\u8F7D");
	        (new StatisticsHandler(activity, OrderListActivity.context)).execute();
	    }
	}

	static class OrderListHander extends HandlerHelp
	{
	    final OrderListActivity activity;

    
	    public OrderListHander(OrderListActivity activity, Context context)
	    {
	        super(context);
	        this.activity = activity;
	    }

	    public void doTask(Message msg)
	        throws JSONException
	    {
	        // Each request asks for ten orders. The current page number is sent as a string.
	        activity.entity = activity.service.loadOrderList(activity.getIntent().getStringExtra("status"), String.valueOf(activity.page), "10");
	    }

	    public void doTaskAsNoNetWork(Message message)
	    {
	        // A failed load-more gives its page back, so the next one asks for it again.
	        if(activity.page > 1)
	            activity.page--;
	        activity.activity_order_list_listview.setPullLoadEnable(1);
	        activity.activity_order_list_listview.stopRefresh();
	    }

	    public void updateUI()
	    {
	        if(activity.entity != null && activity.entity.isSuccess())
	        {
	            // Page 1 replaces the list and later pages are appended to it. For example, a
	            // refresh after pages 1 to 3 have been loaded drops all 30 rows and shows the
	            // first 10 again.
	            if(activity.page == 1)
	                activity.mList.clear();
	            activity.mList.addAll(activity.entity.getData().getList());
	            activity.adapter.notifyDataSetChanged();
	            // The footer's load state depends on whether the server reports another page.
	            if(activity.entity.getData().isHasNextPage())
	                activity.activity_order_list_listview.setPullLoadEnable(1);
	            else
	                activity.activity_order_list_listview.setPullLoadEnable(3);
	            activity.activity_order_list_listview.stopRefresh();
	        } else
	        {
	            // On a failed or missing result the page number is rolled back, the same way
	            // doTaskAsNoNetWork does it. The server's message is shown only when one exists.
	            if(activity.page > 1)
	                activity.page--;
	            if(activity.entity != null && activity.entity.getMsg() != null)
	                ActivityUtil.showToast(OrderListActivity.context, activity.entity.getMsg());
	            activity.activity_order_list_listview.stopRefresh();
	        }
	    }
	}

	 static class StatisticsHandler extends HandlerHelp
	{
		final OrderListActivity activity;

		public StatisticsHandler(OrderListActivity activity,
				Context context) {
			super(context);
			this.activity = activity;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// Statistics are fetched for the current user's ticket; only their balance is used, in
			// updateUI.
			activity.seentity = activity.seservice.getStatistics(UserInfo
					.getInstance().getTicket());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			 ActivityUtil.showToast(OrderListActivity.context, "请检查网络连接");

		}

		@Override
		public void error() {
			// A message is shown only if a result was stored before the error. After that,
			// handling is left to the base class.
			if (null != activity.seentity) {
			ActivityUtil.showToast(OrderListActivity.context, activity.seentity.getMsg());
			}
			super.error();
		}

		@Override
		public void updateUI() {
			// On success, PayOnlineActivity receives the balance together with the stored order's
			// id, real price, name, note and sub-order id. It is started with request code 1000.
			if (null != activity.seentity && activity.seentity.isSuccess()) {
				activity.balance = activity.seentity.getData().getBalance();
				Intent intent = new Intent(OrderListActivity.context, PayOnlineActivity.class);
				intent.putExtra("orderId", activity.order.getOrderId());
				intent.putExtra("realPrice", activity.order.getRealPrice());
				intent.putExtra("name", activity.order.getName());
				intent.putExtra("note", activity.order.getNote());
				intent.putExtra("subId", activity.order.getSubOrderId());
				intent.putExtra("balance", activity.balance);
				activity.startActivityForResult(intent, 1000);
			} else {
				if (null != activity.seentity) {
					 ActivityUtil.showToast(OrderListActivity.context, activity.seentity.getMsg());
				}
			}
			// Both branches of updateUI close the progress dialog that tuiKuan opened.
			activity.dismissProgressDialog();

		}
	}
}
