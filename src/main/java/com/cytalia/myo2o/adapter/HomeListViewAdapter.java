/*
 * Binds flash-sale items to a RecyclerView, showing each item's price and small image. Spacer
 * views around each cell are toggled so that only the first item gets a left spacer. Taps are
 * passed to an OnItemClickLitener, but only if one was set with setOnItemClickLitener before the
 * items were bound.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.home.secbuy.list;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class HomeListViewAdapter extends RecyclerView.Adapter<HomeListViewAdapter.ViewHolder>{
	private Context mContext;
	OnItemClickLitener mOnItemClickLitener;
	private ImageLoader imageLoader;
	private List<com.cytalia.myo2o.entity.home.secbuy.list> secBuylist;
	private DisplayImageOptions displayOptions;

	public HomeListViewAdapter(Context mContext,List<com.cytalia.myo2o.entity.home.secbuy.list> secBuylist) {
		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
		this.mContext = mContext;
		this.secBuylist = secBuylist;
	}

	@Override
	public int getItemCount() {
		return secBuylist.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// Only position 0 shows v_left, and every item shows v_right. This keeps one spacer
		// between neighbours plus one at the start.
		if (position==0) {
			holder.v_left.setVisibility(View.VISIBLE);
			holder.v_right.setVisibility(View.VISIBLE);
		}else {
			holder.v_left.setVisibility(View.GONE);
			holder.v_right.setVisibility(View.VISIBLE);
		}
		list list = secBuylist.get(position);
		holder.tv_item_home_listview_price.setText("¥"+CommonUtil.getTwoF(list.getPrice()));
		imageLoader.displayImage(list.getSmallImage(), holder.iv_item_home_listview_pic, displayOptions);
		// A listener set after binding reaches only items bound later. The callback gets the
		// position that was captured when the item was bound.
		if(mOnItemClickLitener != null)
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mOnItemClickLitener.onItemClick(holder.itemView, position);
				}
			});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with a null parent means the root layout_* attributes of item_home_listview
		// are not applied against the RecyclerView.
		View view = View.inflate(mContext, R.layout.item_home_listview, null);
		ViewHolder holder = new ViewHolder(view);
		holder.iv_item_home_listview_pic = (ImageView)view.findViewById(R.id.iv_item_home_listview_pic);
		holder.tv_item_home_listview_price = (TextView) view.findViewById(R.id.tv_item_home_listview_price);
		holder.v_left = view.findViewById(R.id.v_left);
		holder.v_right = view.findViewById(R.id.v_right);
		return holder;
	}


	static class ViewHolder extends RecyclerView.ViewHolder{
		View v_left,v_right;
		ImageView iv_item_home_listview_pic;
		TextView tv_item_home_listview_price;
		public ViewHolder(View view){
			super(view);
		}
	}

	public interface OnItemClickLitener
	{
		void onItemClick(View view, int position);
	}

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

}
