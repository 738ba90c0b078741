/*
 * Lists saved receiving addresses and lets the user delete one, mark one as default, or open it
 * for editing. A delete or default tap records the row in index and id, creates a MallService and
 * starts a HandlerHelp subclass. That handler calls the service in doTask and stores the reply in
 * generalEntity. In updateUI it changes mList, refreshes the list, resets the busy flag and hides
 * the progress dialog. Because index, id, generalServices and generalEntity live on the adapter,
 * only one request at a time can use them consistently. Editing hands the entry to
 * AddReceivingAddressActivity with request code 1000, so the hosting activity receives the result.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.setting.AddReceivingAddressActivity;
import com.cytalia.myo2o.entity.address.data.DataEntity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

import android.os.Message;

import java.io.Serializable;
import java.util.List;

public class ReceivingAddressAdapter extends BaseAdapter {

	/**
	 * The fields below are shared with the two static handlers, which reach them through their
	 * adapter reference.
	 */
	Context context;
	int index;
	String id;
	GeneralEntity generalEntity;
	MallService generalServices;
	List<DataEntity> mList;
	/**
	 * Blocks further delete taps while a request is pending. It is set back to true once a delete
	 * or default update request returns its result.
	 */
	boolean click = true;
	/**
	 * Hosting activity, used for the progress dialog and for starting the edit screen for a
	 * result.
	 */
	BaseNewActivity activity;

	public ReceivingAddressAdapter(Context context, List<DataEntity> mList,
			BaseNewActivity activity) {
		this.context = context;
		this.mList = mList;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_receiving_address, null);
			holder = new ViewHolder();

			holder.item_receiving_address_checkbox = (CheckBox) convertView
					.findViewById(R.id.item_receiving_address_checkbox);
			holder.item_receiving_address_name = (TextView) convertView
					.findViewById(R.id.item_receiving_address_name);
			holder.item_receiving_address_phone = (TextView) convertView
					.findViewById(R.id.item_receiving_address_phone);
			holder.item_receiving_address_default = (TextView) convertView
					.findViewById(R.id.item_receiving_address_default);
			holder.item_receiving_address_address = (TextView) convertView
					.findViewById(R.id.item_receiving_address_address);

			holder.item_receiving_address_del = (TextView) convertView
					.findViewById(R.id.item_receiving_address_del);
			holder.item_receiving_address_edit = (TextView) convertView
					.findViewById(R.id.item_receiving_address_edit);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// send == 1 marks the default address: its checkbox is checked and the default label is
		// shown. Any other value clears both, which also resets a recycled row.
		if (mList.get(position).getSend() == 1) {
			holder.item_receiving_address_checkbox.setChecked(true);
			holder.item_receiving_address_default.setVisibility(View.VISIBLE);
		} else {
			holder.item_receiving_address_checkbox.setChecked(false);
			holder.item_receiving_address_default.setVisibility(View.GONE);
		}

		holder.item_receiving_address_name
				.setText(mList.get(position).getName());
		holder.item_receiving_address_phone.setText(mList.get(position)
				.getPhone());
		// The text is city, province, area and street joined by commas, in that order.
		// String.valueOf turns a null city into "null".
		holder.item_receiving_address_address.setText(new StringBuilder(String.valueOf(mList
				.get(position).getCityName())).append(",")
				.append(mList.get(position).getProvinceName()).append(",")
				.append(mList.get(position).getAreaName()).append(",")
				.append(mList.get(position).getAddress()).toString());
		// Listeners are set again on every bind so they capture this row's position, not the
		// position the recycled view had before.
		holder.item_receiving_address_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (click) {
					// index and id must be set before execute(), because the handler reads them to
					// build the request and, on success, to remove the entry.
					index = position;
					id = new StringBuilder(String.valueOf(mList.get(position)
							.getId())).toString();
					activity.showProgressDialog("正在加载");
					generalServices = new MallService(context);
					new DeleteAddressHandler(ReceivingAddressAdapter.this,
							context).execute();
					click = false;
				}
			}
		});
		holder.item_receiving_address_checkbox
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The tap has already toggled the box. Toggling it back keeps it showing
						// the stored state until updateUI marks the new default from the server
						// reply.
						holder.item_receiving_address_checkbox
								.setChecked(!holder.item_receiving_address_checkbox
										.isChecked());
						// Only a non-default address sends a request. Tapping the current default
						// does nothing beyond the revert above.
						if (mList.get(position).getSend() == 0) {
							activity.showProgressDialog("正在加载");
							index = position;
							id = new StringBuilder(String.valueOf(mList.get(
									position).getId())).toString();
							generalServices = new MallService(context);
							new UpdataAddressHandler(ReceivingAddressAdapter.this,
									context).execute();
							click = false;
						}
					}
				});
		holder.item_receiving_address_edit
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent edit = new Intent(context,AddReceivingAddressActivity.class);
						// The entry is cast to Serializable for the intent extra, so DataEntity
						// must implement it or this throws ClassCastException.
						edit.putExtra("Receiving", (Serializable) mList.get(position));
						activity.startActivityForResult(edit, 1000);
					}
				});
		return convertView;
	}

	static class ViewHolder {
		TextView item_receiving_address_edit;
		TextView item_receiving_address_del;
		TextView item_receiving_address_address;
		TextView item_receiving_address_default;
		TextView item_receiving_address_phone;
		TextView item_receiving_address_name;
		CheckBox item_receiving_address_checkbox;
	}

	/**
	 * Sends the selected entry's fields with "1" as the default flag. On success it makes that
	 * entry the only one with send set to 1.
	 */
	static class UpdataAddressHandler extends HandlerHelp {

		ReceivingAddressAdapter adapter;

		public UpdataAddressHandler(ReceivingAddressAdapter adapter,
				Context context) {
			super(context);
			this.adapter = adapter;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// The last argument drops the final two characters of aid and appends "00", so
			// "123456" becomes "123400". aid must have at least two characters or substring
			// throws.
			this.adapter.generalEntity = this.adapter.generalServices
					.updateAddress(adapter.mList.get(adapter.index).getName(),
							adapter.mList.get(adapter.index).getProvinceName(),
							adapter.mList.get(adapter.index).getCityName(),
							adapter.mList.get(adapter.index).getAreaName(),
							adapter.mList.get(adapter.index).getAddress(),
							adapter.mList.get(adapter.index).getPhone(), "1",
							new StringBuilder(String.valueOf(adapter.id))
									.toString(), new StringBuilder(String
									.valueOf(adapter.mList.get(adapter.index)
											.getAid())).toString(),
							new StringBuilder(String.valueOf(adapter.mList
									.get(adapter.index).getPostcode()))
									.toString(),
							new StringBuilder(String
									.valueOf(adapter.mList.get(adapter.index)
											.getAid().substring(
													0,
													adapter.mList
															.get(adapter.index)
															.getAid()
															.length() - 2)))
									.append("00").toString());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(adapter.context, "请检查网络连接");
		}

		@Override
		public void error() {
			super.error();
			if (adapter.generalEntity != null
					&& adapter.generalEntity.getMsg() != null) {
				ActivityUtil.showToast(adapter.context,
						adapter.generalEntity.getMsg());
			}
		}

		@Override
		public void updateUI() {
			// Every entry currently marked as default is cleared before the chosen one is set,
			// which keeps a single default in the list.
			if (adapter.generalEntity.isSuccess()) {
				for (int i = 0; i < adapter.mList.size(); i++) {
					if (adapter.mList.get(i).getSend() == 1) {
						adapter.mList.get(i).setSend(0L);
					}
				}
				adapter.mList.get(adapter.index).setSend(1L);
				adapter.notifyDataSetChanged();
				adapter.click = true;
			} else {
				adapter.click = true;
				if (adapter.generalEntity != null
						&& adapter.generalEntity.getMsg() != null) {
					ActivityUtil.showToast(adapter.context,
							adapter.generalEntity.getMsg());
				}
			}
			adapter.activity.dismissProgressDialog();
		}
	}

	/**
	 * Deletes the address whose id was recorded at tap time, and on success removes the entry at
	 * index from the list.
	 */
	static class DeleteAddressHandler extends HandlerHelp {

		final ReceivingAddressAdapter adapter;

		public DeleteAddressHandler(ReceivingAddressAdapter adapter,
				Context context) {
			super(context);
			this.adapter = adapter;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			this.adapter.generalEntity = this.adapter.generalServices
					.deleteAddress(this.adapter.id);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(adapter.context, "请检查网络连接");
		}

		@Override
		public void error() {
			super.error();
			if (adapter.generalEntity != null
					&& adapter.generalEntity.getMsg() != null) {
				ActivityUtil.showToast(adapter.context,
						adapter.generalEntity.getMsg());
			}
		}

		@Override
		public void updateUI() {
			if (adapter.generalEntity.isSuccess()) {
				// Removal uses the index saved at tap time. The list must not be reordered or
				// shortened in between, or a different entry is removed.
				adapter.mList.remove(adapter.index);
				adapter.notifyDataSetChanged();
				adapter.click = true;
				adapter.activity.dismissProgressDialog();
			} else {
				adapter.click = true;
				adapter.activity.dismissProgressDialog();
				if (adapter.generalEntity != null
						&& adapter.generalEntity.getMsg() != null) {
					ActivityUtil.showToast(adapter.context,
							adapter.generalEntity.getMsg());
				}
			}
		}
	}
}
