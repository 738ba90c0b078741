/*
 * Lists the user's saved addresses and returns the tapped one to the calling screen. setModel
 * creates the shared list mData, hands it to SelectAddressAdapter and starts an AddressHandler.
 * The handler's doTask fetches addresses through AddressService into the entity field, and its
 * updateUI copies them into mData and refreshes the adapter. Tapping the title's manage text opens
 * the address management screen with request code 1000, and its return triggers a reload. A tapped
 * row is sent back with result code FirmOrderActivity.SELECT_ADDRESS, and its province, city, area
 * and street are also saved in the "config" preferences.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.setting.ReceivingAddressActiviyt;
import com.cytalia.myo2o.adapter.SelectAddressAdapter;
import com.cytalia.myo2o.entity.address.AddressEntity;
import com.cytalia.myo2o.entity.address.data.DataEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.AddressService;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * 
 * 我的地址,选择地址
 * 
 */
public class SelectAddressActivity extends BaseNewActivity {
	/**
	 * This is the same list object the adapter displays. It is only cleared and refilled, never
	 * replaced, so notifyDataSetChanged is enough to show new data.
	 */
	ArrayList<DataEntity> mData;
	SelectAddressAdapter adapter;
	AddressService service;
	/**
	 * Written by AddressHandler.doTask and read by AddressHandler.updateUI.
	 */
	AddressEntity entity;

	private ListView activity_select_address_listview;// 选择地址列表
	private ImageView activity_select_address_order_imageview_title;// 标题返回键
	private TextView activity_select_address_admin_textview_title;// 标题管理
	SharedPreferences sp;
	private RelativeLayout rl_activity_sel_address_daishou;// 代收
	
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_select_address_order);
	}

	@Override
	public void setModel() {
		// Dismissed in AddressHandler.updateUI once a load finishes, whether or not it succeeded.
		showProgressDialog("正在加载");
		ActivityUtil.finshThis(this, activity_select_address_order_imageview_title);
		mData = new ArrayList<DataEntity>();
		service = new AddressService(context);
		new AddressHandler(context).execute();
		adapter = new SelectAddressAdapter(context, mData);
		activity_select_address_listview.setAdapter(adapter);
		// 标题管理
		activity_select_address_admin_textview_title
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context,
								ReceivingAddressActiviyt.class);
						startActivityForResult(intent, 1000);
					}
				});
		activity_select_address_listview
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent();

						Bundle bundle = new Bundle();
						// The position indexes mData directly, because the adapter shows that same
						// list.
						DataEntity entity = mData.get(position);
						bundle.putSerializable("address", entity);
						// The entity goes inside a Bundle stored under "address". The receiver
						// must read that Bundle first and then its own "address" entry.
						intent.putExtra("address", bundle);
						
						
						// commit writes synchronously, so the values are stored before finish.
						sp = getSharedPreferences("config", MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("provinceName", entity.getProvinceName());
						editor.putString("cityName", entity.getCityName());
						editor.putString("areaName", entity.getAreaName());
						editor.putString("address", entity.getAddress());
						editor.commit();
						
						setResult(FirmOrderActivity.SELECT_ADDRESS, intent);
						finish();
					}
				});
		// The collection-point row is always hidden on this screen.
		rl_activity_sel_address_daishou.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads whenever the management screen returns, whatever its result code, so the list
		// matches the addresses saved at that point.
		if (requestCode == 1000) {
			new AddressHandler(context).execute();
		}
		// A 202 result for request 200 is passed straight on to this activity's caller with the
		// same data, and this screen closes as well.
		if (requestCode == 200 && resultCode == 202) {
			setResult(202, data);
			finish();
		}

	};

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void setupView() {
		activity_select_address_listview = getListView(R.id.activity_select_address_listview);
		activity_select_address_order_imageview_title = getImageView(R.id.activity_select_address_order_imageview_title);
		activity_select_address_admin_textview_title = getTextView(R.id.activity_select_address_admin_textview_title);
		rl_activity_sel_address_daishou = getRelativeLayout(R.id.rl_activity_sel_address_daishou);
	}

	class AddressHandler extends HandlerHelp {
		public AddressHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			entity = service.address();
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}

		@Override
		public void updateUI() {
			// On failure the current list is left as it is, but the progress dialog is still
			// dismissed below.
			if (entity.isSuccess()) {
				mData.clear();
				mData.addAll(entity.getData());
				adapter.notifyDataSetChanged();
			}
			dismissProgressDialog();
		}

	}
}
