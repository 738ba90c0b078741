/*
 * Binds the user's collected goods to rows showing a photo, name, price and a selection checkbox.
 * getView fills each recycled row from its GoodsList item and shows the checkbox only while
 * GoodsCollectionActivity.isEdit is true. Checkbox clicks write the item's select flag and call
 * the overridden notifyDataSetChanged. That method redraws the rows and keeps the activity's
 * static header checkbox checked only when every item is selected.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.GoodsCollectionActivity;
import com.cytalia.myo2o.entity.collection.GoodsList;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class GoodsCollectionAdapter extends BaseAdapter {
	
	private ImageLoader imageLoader;
	private Context mContext;
	/**
	 * Holds the caller's list itself, so the select flags set by row clicks live on the caller's
	 * items and stay readable from outside the adapter.
	 */
	List<GoodsList> mList;
	private DisplayImageOptions dio;
	
	public GoodsCollectionAdapter(Context context,List<GoodsList> list) {
		mContext = context;
		mList = list;
		imageLoader = ImageLoader.getInstance();
		dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		// Child views are looked up once per inflated row and cached in the tag; recycled rows
		// reuse them, so every field below must be reset on each bind.
		if(convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_collection, null);
			holder = new ViewHolder();
			holder.item_goods_collection_checkbox = (CheckBox) convertView.findViewById(R.id.item_goods_collection_checkbox);
			holder.item_goods_collection_imageview_good_photo = (ImageView) convertView.findViewById(R.id.item_goods_collection_imageview_good_photo);
			holder.item_goods_collection_textview_good_name = (TextView) convertView.findViewById(R.id.item_goods_collection_textview_good_name);
			holder.item_goods_collection_textview_good_price = (TextView) convertView.findViewById(R.id.item_goods_collection_textview_good_price);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final GoodsList goodsList = mList.get(position);
		//加载商品图片
		if(!("").equals(goodsList.getImage())){
			imageLoader.displayImage(goodsList.getImage(),
					holder.item_goods_collection_imageview_good_photo, dio);
		}else{
			// Cancelling matters on a recycled row: a pending load for the row's previous item
			// could otherwise finish later and replace the placeholder.
			imageLoader.cancelDisplayTask(holder.item_goods_collection_imageview_good_photo);
			holder.item_goods_collection_imageview_good_photo.setImageResource(R.drawable.good_no_load);
		}
		if(GoodsCollectionActivity.isEdit){
			holder.item_goods_collection_checkbox.setVisibility(View.VISIBLE);
		}else{
			holder.item_goods_collection_checkbox.setVisibility(View.GONE);
		}
		
		// Set from the model on every bind, because a recycled checkbox keeps whatever checked
		// state its previous row had.
		if(mList.get(position).isSelect()){ 
			holder.item_goods_collection_checkbox.setChecked(true); 
		}else{ 
			holder.item_goods_collection_checkbox.setChecked(false); 
		} 
		 
		holder.item_goods_collection_textview_good_name.setText(goodsList.getName());
		holder.item_goods_collection_textview_good_price.setText("￥: "+CommonUtil.getTwoF(goodsList.getShowPrice()));
		
		// The listener is replaced on each bind so it captures this call's position; by onClick
		// the checkbox has already toggled, so isChecked gives the new state.
		holder.item_goods_collection_checkbox.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if(holder.item_goods_collection_checkbox.isChecked()){
					mList.get(position).setSelect(true);
				}else{
					mList.get(position).setSelect(false);
				}
				GoodsCollectionAdapter.this.notifyDataSetChanged();
			}
		});
		
		return convertView;
	}

	class ViewHolder{
		CheckBox item_goods_collection_checkbox;				//checkbox
		ImageView item_goods_collection_imageview_good_photo;	//商品图片
		TextView item_goods_collection_textview_good_name;		//商品名称
		TextView item_goods_collection_textview_good_price;		//商品价格
	}
	
	/**
	 * 子条目的数据改变了，同时CheckBox选择的状态发生改变了
	 */
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// 列表为空时不算全选
		boolean allSelected = false;
		// Example: with items selected, selected, unselected, the loop sets allSelected true
		// twice, then at index 2 sets it false and breaks, so the header checkbox ends unchecked.
		for(int i = 0;i<mList.size();i++){
			if(mList.get(i).isSelect()){
				allSelected = true;
			}else{
				allSelected = false;
				GoodsCollectionActivity.activity_goods_collection_checkbox.setChecked(false); 
				break;
			}
		}
		if(allSelected){
			GoodsCollectionActivity.activity_goods_collection_checkbox.setChecked(true); 
		}else{
			GoodsCollectionActivity.activity_goods_collection_checkbox.setChecked(false); 
		}
	}
	
}
