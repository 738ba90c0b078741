/*
 * Binds search hits to rows showing a picture, a cleaned product name, the sales count, the shop
 * name and a price that may be split into cash plus coupon. getView reuses rows through a
 * ViewHolder tag. It catches exceptions around the shop name, the price and the image, so a
 * malformed hit still yields a row.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.search.byorder.hits;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

	private Context mContext;
	private DisplayImageOptions dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
	private ImageLoader imageLoader;
	private List<hits> hits;
	private SharedPreferences sp;
	public GoodsListAdapter(Context context, List<hits> hits) {
		this.mContext = context;
		this.hits = hits;
		imageLoader = ImageLoader.getInstance();
		sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return hits.size();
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
		ViewHolder holder ;
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.item_activity_goods_list, null);
			holder = new ViewHolder();
			holder.iv_item_mem_price_goods_goodpic = (ImageView) convertView.findViewById(R.id.iv_item_mem_price_goods_goodpic);
			holder.tv_item_mem_price_goods_sellnum = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_sellnum);
			holder.tv_item_mem_price_goods_shopname = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_shopname);
			holder.tv_item_mem_price_goods_memprice = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_memprice);
			holder.tv_item_mem_price_goods_price = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_price);
			holder.tv_item_mem_price_goods_data = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_data);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		hits hi =  hits.get(position);
		// Newlines and the literal "<em>" and "</em>" tags are stripped before
		// CommonUtil.half2Full, since a TextView would otherwise show the tags as plain text.
		holder.tv_item_mem_price_goods_data.setText(
				CommonUtil.half2Full(hi.getName().replaceAll("\n", "").replaceAll("<em>", "").replaceAll("</em>", "")));
		holder.tv_item_mem_price_goods_sellnum.setText("销量"+hi.getSaleNum()+"笔");
		
		try {
			// If getShopName returns null, replaceAll throws, and the catch sets the raw value
			// instead.
			String shopname = hi.getShopName().replaceAll("<em>", "").replaceAll("</em>", "");
			holder.tv_item_mem_price_goods_shopname.setText(shopname);
		} catch (Exception e) {
			holder.tv_item_mem_price_goods_shopname.setText(hi.getShopName());
		}
		
		String maxcoin="";
		try {
			// A null or zero coin shows "¥" plus the price. A positive coin shows the price minus
			// the coin, then " + ", the coin and "券". For example, price 100 and coin 20 pass 80
			// and 20 to CommonUtil.getTwoF for the two parts. A negative coin falls to the last
			// branch and shows the full price.
			if(hi.getMaxFucoin()==null||hi.getMaxFucoin()==0){
				holder.tv_item_mem_price_goods_price.setText("¥"+CommonUtil.getTwoF(hi.getPrice()));
			}else if(hi.getMaxFucoin()!=null&&hi.getMaxFucoin()>0){
				maxcoin=CommonUtil.getTwoF(hi.getMaxFucoin());
				String price = CommonUtil.getTwoF(hi.getPrice()-hi.getMaxFucoin());
				holder.tv_item_mem_price_goods_price.setText("¥"+price+" + "+maxcoin+"券");
			}else{
				holder.tv_item_mem_price_goods_price.setText("¥"+CommonUtil.getTwoF(hi.getPrice()));
			}
		} catch (Exception e) {
		}
		
		// ImageLoader throws IllegalStateException when used before being initialized with a
		// configuration; catching it leaves the picture as it was instead of crashing the list.
		try {
			imageLoader.displayImage(hi.getImage(), holder.iv_item_mem_price_goods_goodpic,dio);
			
		} catch (IllegalStateException e) {
		}
		return convertView;
	}

	class ViewHolder{
		ImageView  iv_item_mem_price_goods_goodpic;
		TextView  tv_item_mem_price_goods_sellnum,tv_item_mem_price_goods_shopname,tv_item_mem_price_goods_memprice,tv_item_mem_price_goods_price,tv_item_mem_price_goods_data;
	}
	
}
