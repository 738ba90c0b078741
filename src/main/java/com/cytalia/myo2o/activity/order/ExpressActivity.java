/*
 * Shows shipment tracking for an order. getIntentValue reads the item list, carrier type and
 * tracking number from the intent. setModel binds the items and an initially empty tracking list
 * to two list views, then starts ExpressHandler. The handler fetches the tracking data through
 * ExpressService and writes the result straight into this activity's package-private fields
 * (entity, mlist and the text views), so those fields are shared state between the two classes.
 */
package com.cytalia.myo2o.activity.order;

import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.ExpressAdapter;
import com.cytalia.myo2o.adapter.OrderListAdapter;
import com.cytalia.myo2o.entity.express.ExpressEntity;
import com.cytalia.myo2o.entity.express.ListlogInfo;
import com.cytalia.myo2o.entity.order.SubOrderItems;
import com.cytalia.myo2o.service.ExpressService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流列表页面
 * 
 */
public class ExpressActivity extends BaseNewActivity {
	TextView activity_order_logistics_list_name_text;
	TextView activity_order_logistics_list_num;
	TextView activity_order_logistics_list_state;
	private List<SubOrderItems> orderList;
	private MyListView activity_order_logistics_list_order_listview,
			activity_order_logistics_list_logistics_listview;
	private ImageView activity_order_logistics_list_image;
	private OrderListAdapter orederAdapter;
	private TextView activity_order_logistics_list_text_title;
	// 数据
	ExpressService service;
	ExpressEntity entity;

	ExpressAdapter adapter;
	/**
	 * This exact list instance backs ExpressAdapter; ExpressHandler appends to it and then
	 * notifies the adapter, so replacing the reference would leave the list view showing stale
	 * data.
	 */
	List<ListlogInfo> mlist;
	/**
	 * Starts as empty strings, but once the "list" extra is found, getStringExtra overwrites both
	 * fields and yields null for any extra that is absent.
	 */
	String expressType = "";
	String expressNo = "";

	@Override
	public void setupView() {
		activity_order_logistics_list_text_title = getTextView(R.id.activity_order_logistics_list_text_title);
		activity_order_logistics_list_name_text = getTextView(R.id.activity_order_logistics_list_name_text);
		activity_order_logistics_list_num = getTextView(R.id.activity_order_logistics_list_num);
		activity_order_logistics_list_state = getTextView(R.id.activity_order_logistics_list_state);
		activity_order_logistics_list_image = getImageView(R.id.activity_order_logistics_list_image);
		activity_order_logistics_list_order_listview = (MyListView) findViewById(R.id.activity_order_logistics_list_order_listview);
		activity_order_logistics_list_logistics_listview = (MyListView) findViewById(R.id.activity_order_logistics_list_logistics_listview);
	}

	@Override
	public void setModel() {
		// The dialog shown here is only closed in ExpressHandler.updateUI.
		showProgressDialog("请稍等");

		ActivityUtil.finshThis(this,
				activity_order_logistics_list_text_title);

		service = new ExpressService(context);
		mlist = new ArrayList<ListlogInfo>();
		adapter = new ExpressAdapter(context, mlist);
		activity_order_logistics_list_logistics_listview.setAdapter(adapter);
		// orderList is whatever getIntentValue stored, so that method must have run before this
		// one.
		orederAdapter = new OrderListAdapter(context, orderList);
		activity_order_logistics_list_order_listview.setAdapter(orederAdapter);
		// The handler reads expressType, expressNo, service, mlist and adapter from this activity,
		// so it is started only after all of them are assigned above.
		new ExpressHandler(this, context).execute();

	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_order_logistics_list);
	}

	@Override
	public boolean getIntentValue() {
		// The item list is the only required extra; without it the method returns false and
		// neither tracking field is read.
		if (getIntent().getSerializableExtra("list") != null) {
			orderList = (List<SubOrderItems>) getIntent().getSerializableExtra(
					"list");
			expressType = getIntent().getStringExtra("expressType");
			expressNo = getIntent().getStringExtra("expressNo");
			return true;
		}
		return false;
	}
}
