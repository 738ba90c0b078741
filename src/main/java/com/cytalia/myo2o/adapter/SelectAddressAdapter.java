/*
 * Lists the user's delivery addresses and marks the default one. Binding the default row also
 * saves its province, city, area and street address to the private "config" preferences. Whatever
 * reads those keys therefore gets the default address once that row has been shown.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.address.data.DataEntity;

import java.util.List;

public class SelectAddressAdapter extends BaseAdapter{
	private List<DataEntity> mList;
	private Context comtext;
	private SharedPreferences sp;

	public SelectAddressAdapter(Context comtext, List<DataEntity> mList) {
		super();
		this.comtext = comtext;
		this.mList = mList;
		// The preferences are opened once here and reused for each write in getView.
		sp = comtext.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectAddressViewHolder viewholder=null;
		if(convertView==null){
			convertView=LayoutInflater.from(comtext).inflate(R.layout.item_select_address_order, null);
			viewholder = new SelectAddressViewHolder();
			viewholder.item_select_address_order_textview_person = (TextView) convertView.findViewById(R.id.item_select_address_order_textview_person);
			viewholder.item_select_address_order_textview_detail = (TextView) convertView.findViewById(R.id.item_select_address_order_textview_detail);
			viewholder.item_select_address_order_textview_address = (TextView) convertView.findViewById(R.id.item_select_address_order_textview_address);
			viewholder.item_select_address_order_imageview = (ImageView) convertView.findViewById(R.id.item_select_address_order_imageview);
			convertView.setTag(viewholder);
		}else{
			viewholder=(SelectAddressViewHolder) convertView.getTag();
		}
		DataEntity dataEntity = mList.get(position);
		// A send value of 1 marks the default address, which gets the marker icon and the 默认地址
		// label. The else branch hides both, so a recycled view that showed the default row does
		// not keep them.
		if(dataEntity.getSend() == 1){
			viewholder.item_select_address_order_imageview.setVisibility(View.VISIBLE);
			viewholder.item_select_address_order_textview_detail.setVisibility(View.VISIBLE);
			viewholder.item_select_address_order_textview_detail.setText("默认地址");
			// commit writes synchronously on each bind of the default row, so scrolling that row
			// back into view writes the same values again.
			SharedPreferences.Editor edit = sp.edit();
			edit.putString("provinceName", dataEntity.getProvinceName());
			edit.putString("cityName", dataEntity.getCityName());
			edit.putString("areaName", dataEntity.getAreaName());
			edit.putString("address", dataEntity.getAddress());
			edit.commit();
		}else{
			viewholder.item_select_address_order_imageview.setVisibility(View.GONE);
			viewholder.item_select_address_order_textview_detail.setVisibility(View.GONE);
		}
	
		viewholder.item_select_address_order_textview_person.setText(mList.get(position).getName()+" "+mList.get(position).getPhone());
		// The address line joins city, province, area and street with no separator. For example,
		// city A, province B, area C and street D show as ABCD.
		viewholder.item_select_address_order_textview_address.setText(mList.get(position).getCityName()+mList.get(position).getProvinceName()+mList.get(position).getAreaName()+mList.get(position).getAddress());
		return convertView;
	}

}
