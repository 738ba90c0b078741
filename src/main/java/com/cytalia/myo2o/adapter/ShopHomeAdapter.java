/*
 * Lays out recommended products two per row: row n shows items 2n and 2n+1. The row count is
 * rounded up, so an odd item count leaves a last row with only the left cell. Each cell shows a
 * name, price text and image. It also gets its own listener, ShopHomeLeftItemListener or
 * ShopHomeRightItemListener, which opens GoodsActivity for that item through the adapter's
 * mContext.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.home.recommendproduct.data;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class ShopHomeAdapter extends BaseAdapter {
	private ImageLoader imageLoader;
	private DisplayImageOptions dio = ImageDisplayOptions
			.imageOptions(R.drawable.good_no_load);
	private List<data> recommendProductLists;
	/**
	 * This is package-visible so both click listeners can start activities from it.
	 */
	Context mContext;

	public ShopHomeAdapter(Context mContext, List<data> recommendProductLists) {
		this.mContext = mContext;
		imageLoader = ImageLoader.getInstance();
		this.recommendProductLists = recommendProductLists;

	}

	@Override
	public int getCount() {
		// The count rounds up: 5 items give 3 rows, 4 give 2, and 0 give 0.
		return (recommendProductLists.size() + 1) / 2;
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
		ShopHomeViewHolder holder;
		if (convertView == null) {
			convertView = android.view.View.inflate(mContext,
					R.layout.item_home_memprice, null);
			holder = new ShopHomeViewHolder();
			holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
			holder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
			holder.iv_item_home_gridview_pic = (ImageView) convertView
					.findViewById(R.id.iv_item_home_gridview_pic);
			holder.tv_item_home_listview_data = (TextView) convertView
					.findViewById(R.id.tv_item_home_listview_data);
			holder.tv_item_home_gridview_price = (TextView) convertView
					.findViewById(R.id.tv_item_home_gridview_price);
			holder.iv_item_home_gridview_pic2 = (ImageView) convertView
					.findViewById(R.id.iv_item_home_gridview_pic2);
			holder.tv_item_home_listview_data2 = (TextView) convertView
					.findViewById(R.id.tv_item_home_listview_data2);
			holder.tv_item_home_gridview_price2 = (TextView) convertView
					.findViewById(R.id.tv_item_home_gridview_price2);
			convertView.setTag(holder);
		} else {
			holder = (ShopHomeViewHolder) convertView.getTag();
		}
		// Every row has a left item because getCount rounds up. For 5 items the last row, position
		// 2, takes index 4.
		final data leftData = recommendProductLists.get(position * 2);

		// The right cell is filled only when index 2p+1 is in range. For 5 items, row 2 checks 5 <
		// 5, which is false.
		if (position * 2 + 1 < recommendProductLists.size()) {
			holder.ll_2.setVisibility(View.VISIBLE);
			final data rightData = recommendProductLists.get(position * 2 + 1);
			holder.tv_item_home_listview_data2.setText(rightData.getName() + "");

			// A null or zero ticket shows only the price formatted by CommonUtil.getTwoF.
			// Otherwise the text adds " + ", the ticket value and a suffix.
			if (rightData.getCompanyTicket() == null
					|| rightData.getCompanyTicket().doubleValue() == 0) {
				holder.tv_item_home_gridview_price2.setText("￥"
						+ CommonUtil.getTwoF(rightData.getShowPrice()));
			} else {
				holder.tv_item_home_gridview_price2.setText("￥"
						+ CommonUtil.getTwoF(rightData.getShowPrice()) + " + "
						+ rightData.getCompanyTicket() + "券");
			}
			// A new listener on each bind ties this cell to the item it currently shows.
			holder.ll_2.setOnClickListener(new ShopHomeRightItemListener(
					this, rightData));
			imageLoader.displayImage(rightData.getImage(),
					holder.iv_item_home_gridview_pic2, dio);
		} else {
			// INVISIBLE keeps the empty right cell's space in the layout, unlike GONE.
			holder.ll_2.setVisibility(View.INVISIBLE);
		}
		// Appending "" turns a null name into the text "null" instead of passing null to setText.
		holder.tv_item_home_listview_data.setText(leftData.getName() + "");
		if (leftData.getCompanyTicket() == null
				|| leftData.getCompanyTicket().doubleValue() == 0) {
			holder.tv_item_home_gridview_price.setText("￥"
					+ CommonUtil.getTwoF(leftData.getShowPrice()));
		} else {
			holder.tv_item_home_gridview_price.setText("￥"
					+ CommonUtil.getTwoF(leftData.getShowPrice()) + " + "
					+ leftData.getCompanyTicket() + "券");
		}
		holder.ll_1.setOnClickListener(new ShopHomeLeftItemListener(this, leftData));
		imageLoader.displayImage(leftData.getImage(),
				holder.iv_item_home_gridview_pic, dio);

		return convertView;
	}

}
