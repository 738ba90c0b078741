/*
 * Feeds a RecyclerView of market banners, each showing the image from a pageDataList entry. Each
 * item view carries its entry's link as a tag. Taps go to an OnItemClickLitener, which gets that
 * view and its position and can read the link from the tag. The listener must be set before
 * binding for it to be attached.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.home.pageDataList;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class HomeMarketListViewAdapter extends RecyclerView.Adapter<HomeMarketListViewAdapter.ViewHolder> {
	private Context mContext;
	OnItemClickLitener mOnItemClickLitener;
	private ImageLoader imageLoader;
	private List<pageDataList> pageDataLists;
	private DisplayImageOptions displayOptions;

	public HomeMarketListViewAdapter(Context mContext,List<pageDataList> pageDataLists) {
		imageLoader = ImageLoader.getInstance();
		displayOptions = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
		this.mContext = mContext;
		this.pageDataLists = pageDataLists;
	}

	@Override
	public int getItemCount() {
		return pageDataLists.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		// The image path comes from the entry at this position, and good_no_load shows until it
		// loads or if it fails.
		imageLoader.displayImage(pageDataLists.get(position).getImagePath(), holder.iv_item_home_horizontal_listview_two_market,displayOptions);
		// The item's link is kept on the view for the click listener
		holder.itemView.setTag(pageDataLists.get(position).getLink());
		// With no listener set, items bind without any click handling. Binding again after
		// setOnItemClickLitener is what attaches it.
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
		// The item_home_horizontal_listview_two root is inflated without a parent, so its layout_*
		// attributes are not applied against the RecyclerView.
		View view = View.inflate(mContext, R.layout.item_home_horizontal_listview_two, null);
		ViewHolder holder = new ViewHolder(view);
		holder.iv_item_home_horizontal_listview_two_market = (ImageView)view.findViewById(R.id.iv_item_home_horizontal_listview_two_market);
		return holder;
	}


	static class ViewHolder extends RecyclerView.ViewHolder{
		ImageView iv_item_home_horizontal_listview_two_market;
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
