/*
 * Lists the user's receiving addresses and lets the user add one. setModel creates mData and the
 * AddressService before starting AddressHandler, which reads service and fills entity, mData and
 * the adapter. A footer row opens AddReceivingAddressActivity, and coming back with result
 * UPDATA_SUCCESS runs the handler again to reload the list.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.ReceivingAddressAdapter;
import com.cytalia.myo2o.entity.address.AddressEntity;
import com.cytalia.myo2o.entity.address.data.DataEntity;
import com.cytalia.myo2o.service.AddressService;

import java.util.ArrayList;

/**
 * 收货地址
 */
public class ReceivingAddressActiviyt extends BaseNewActivity {

	private ListView activity_receiving_address_list;
	/**
	 * Result code the add screen must return for onActivityResult to reload the list.
	 */
	public static final int UPDATA_SUCCESS = 200;
	ReceivingAddressAdapter adapter;
	ArrayList<DataEntity> mData;
	AddressEntity entity;
	AddressService service;

	@Override
	public boolean getIntentValue() {
		return true;
	}

	public void back(View view) {
		finish();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_receiving_address);

	}

	@Override
	public void setModel() {

		mData = new ArrayList<DataEntity>();
		service = new AddressService(context);
		showProgressDialog("正在加载");
		// mData and service have to exist before this runs, since the handler uses both.
		new AddressHandler(ReceivingAddressActiviyt.this, ReceivingAddressActiviyt.context).execute();

		View mFootview = View.inflate(context, R.layout.foot_activity_order_receive_addr_manage, null);
		mFootview.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, AddReceivingAddressActivity.class);
				startActivityForResult(intent, 1000);

			}
		});
		// The footer is added before setAdapter, which older ListView versions require.
		activity_receiving_address_list.addFooterView(mFootview);
		adapter = new ReceivingAddressAdapter(context, mData, ReceivingAddressActiviyt.this);
		activity_receiving_address_list.setAdapter(adapter);

	}

	@Override
	public void setupView() {

		activity_receiving_address_list = getListView(R.id.activity_receiving_address_list);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked; the request code 1000 used for the footer launch is
		// not.
		if (resultCode == UPDATA_SUCCESS) {
			showProgressDialog("正在加载");
			new AddressHandler(ReceivingAddressActiviyt.this, ReceivingAddressActiviyt.context).execute();

		}

	}

}
