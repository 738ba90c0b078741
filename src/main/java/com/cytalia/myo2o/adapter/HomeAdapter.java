/*
 * Turns a flat list of recommended products into list rows that each show two products, a left one
 * and an optional right one. getCount halves the list size, and getView maps row position p to
 * products 2p and 2p+1. It fills names, prices and images, and wires taps on each half to open
 * GoodsActivity with that product's id. Row views are recycled, so every per-product value and
 * listener is set again on each call.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.entity.home.recommendproduct.data;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class HomeAdapter extends BaseAdapter{

	private ImageLoader imageLoader;
	Context mContext;
	private List<data> recommendProductLists;
	/**
	 * All product images share one set of options, which use good_no_load as the placeholder
	 * image.
	 */
	private DisplayImageOptions displayOptions = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
	
	public HomeAdapter(Context mContext, List<data> recommendProductLists) {
		this.mContext = mContext;
		imageLoader = ImageLoader.getInstance();
		this.recommendProductLists = recommendProductLists;
	}

	// Each row shows two products side by side
	@Override
	public int getCount() {
		// Rounds up so that an odd count still gets a final row: 5 products give (5+1)/2 = 3 rows,
		// and the last row holds only product 4. An empty list gives 0 rows, so getView is never
		// asked for a row.
		return (recommendProductLists.size()+1)/2;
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
	public View getView(final int position, View convertView,ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Only a fresh view pays for inflation and the findViewById lookups. The holder is
			// stored as the view's tag and read back when the view is recycled.
			convertView = View.inflate(mContext, R.layout.item_home, null);
			holder = new ViewHolder();
			holder.ll_item_home_item_content = (LinearLayout) convertView.findViewById(R.id.ll_item_home_item_content);
			holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
			holder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
			holder.iv_item_home_gridview_pic = (ImageView) convertView.findViewById(R.id.iv_item_home_gridview_pic);
			holder.tv_item_home_listview_data = (TextView) convertView.findViewById(R.id.tv_item_home_listview_data);
			holder.tv_item_home_gridview_price = (TextView) convertView.findViewById(R.id.tv_item_home_gridview_price);

			holder.iv_item_home_gridview_pic2 = (ImageView) convertView.findViewById(R.id.iv_item_home_gridview_pic2);
			holder.tv_item_home_listview_data2 = (TextView) convertView.findViewById(R.id.tv_item_home_listview_data2);
			holder.tv_item_home_gridview_price2 = (TextView) convertView.findViewById(R.id.tv_item_home_gridview_price2);

			holder.tv_item_home_finish = (TextView)convertView.findViewById(R.id.tv_item_home_finish);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Hidden on every bind, because a recycled view may still carry another row's visibility
		// state.
		holder.tv_item_home_finish.setVisibility(View.GONE);

		// The left product always exists for a row that getCount allows. For row 2 this is product
		// 4, and the right product would be product 5.
		final data leftData = recommendProductLists.get(position*2);
		// The right product exists only when 2p+1 is still inside the list. With 5 products, row 2
		// checks 5 < 5, which is false, so the right half is hidden.
		if (position*2+1 < recommendProductLists.size()) {
			holder.ll_2.setVisibility(View.VISIBLE);
			final data rightData = recommendProductLists.get(position*2+1);
			holder.tv_item_home_listview_data2.setText(rightData.getName()+"");
			// A positive company ticket splits the price into a cash part and a ticket part. A
			// price of 100 with a ticket of 30 shows "￥" + getTwoF(70) + " + " + getTwoF(30) +
			// "券". A null or zero ticket shows the full price.
			if (rightData.getCompanyTicket()!=null&&rightData.getCompanyTicket()>0) {
				holder.tv_item_home_gridview_price2.setText("￥"+CommonUtil.getTwoF((rightData.getPrice()-rightData.getCompanyTicket()))+" + "+CommonUtil.getTwoF(rightData.getCompanyTicket())+"券");
			}else {
				holder.tv_item_home_gridview_price2.setText("￥"+CommonUtil.getTwoF(rightData.getPrice()));
			}
			// The listener is replaced on each bind, so a recycled view opens the product it
			// currently shows rather than an older one.
			holder.ll_2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//跳转商品详情界面
					Intent intent = new Intent(mContext,GoodsActivity.class);
					intent.putExtra("_id",rightData.getProductId());
					mContext.startActivity(intent);
				}
			});
			imageLoader.displayImage(rightData.getImage(), holder.iv_item_home_gridview_pic2,displayOptions );

		}else {
			// INVISIBLE rather than GONE keeps the empty right half's space, so a lone left
			// product keeps the same width as in full rows.
			holder.ll_2.setVisibility(View.INVISIBLE);
		}

		holder.tv_item_home_listview_data.setText(leftData.getName()+"");
		if (leftData.getCompanyTicket()!=null&&leftData.getCompanyTicket()>0) {
			holder.tv_item_home_gridview_price.setText("￥"+CommonUtil.getTwoF((leftData.getPrice()-leftData.getCompanyTicket()))+" + "+CommonUtil.getTwoF(leftData.getCompanyTicket())+"券");
		}else {
			holder.tv_item_home_gridview_price.setText("￥"+CommonUtil.getTwoF(leftData.getPrice()));
		}
		holder.ll_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转商品详情界面
				Intent intent = new Intent(mContext,GoodsActivity.class);
				intent.putExtra("_id",leftData.getProductId());
				mContext.startActivity(intent);
			}
		});
		imageLoader.displayImage(leftData.getImage(), holder.iv_item_home_gridview_pic,displayOptions );
		return convertView;
	}

	class ViewHolder {
		public LinearLayout ll_item_home_item_content;
		LinearLayout ll_1,ll_2;
		ImageView iv_item_home_gridview_pic,iv_item_home_gridview_pic2;
		TextView tv_item_home_listview_data,tv_item_home_listview_data2,tv_item_home_gridview_price,tv_item_home_gridview_price2,tv_item_home_finish;

	}
}
