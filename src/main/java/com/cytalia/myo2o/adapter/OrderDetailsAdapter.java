/*
 * Binds the sub-order items of one order to item_order_details rows, one item per row, showing
 * name, quantity, price, property pairs and a photo loaded through the shared ImageLoader. getView
 * follows the holder pattern: a row's child views are looked up once when it is inflated and kept
 * in its tag. Recycled rows therefore skip the lookups, but every field must be reset on each
 * bind. setOrder only stores order-level values next to the list.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.order.SubOrderItems;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 订单适配器
 */
public class OrderDetailsAdapter extends BaseAdapter {

	/**
	 * The adapter keeps the caller's list reference, so changes the caller makes to it appear
	 * after notifyDataSetChanged.
	 */
	private Context mContext;
	private List<SubOrderItems> mList;

	private ImageLoader imageLoader;
	private DisplayImageOptions dio;

	private String subOrderId;
	private Double realPrice;
	private int status;

	public OrderDetailsAdapter(Context mContext, List<SubOrderItems> mList) {
		this.mContext = mContext;
		this.mList = mList;

		imageLoader = ImageLoader.getInstance();
		// Photo display options use good_no_load as the placeholder drawable.
		dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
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
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_order_details, null);
			holder = new ViewHolder();
			holder.item_order_details_textview_good_name = (TextView) convertView
					.findViewById(R.id.item_order_details_textview_good_name);
			holder.item_order_details_textview_good_sku = (TextView) convertView
					.findViewById(R.id.item_order_details_textview_good_sku);
			holder.item_order_details_textview_good_price = (TextView) convertView
					.findViewById(R.id.item_order_details_textview_good_price);
			holder.item_order_details_textview_good_num = (TextView) convertView
					.findViewById(R.id.item_order_details_textview_good_num);
			holder.item_order_details_imageview_good_photo = (ImageView) convertView
					.findViewById(R.id.item_order_details_imageview_good_photo);
			holder.v_line = convertView.findViewById(R.id.v_line);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The divider is hidden on the first and last rows and shown between them. With three
		// items, positions 0 and 2 hide it and position 1 shows it, and a single item hides it.
		// Both branches are needed because a recycled row keeps its previous visibility.
		if (position == 0 || position == mList.size() - 1) {
			holder.v_line.setVisibility(View.GONE);
		} else {
			holder.v_line.setVisibility(View.VISIBLE);
		}

		SubOrderItems soi = mList.get(position);
		holder.item_order_details_textview_good_name
				.setText(soi.getProductName());
		holder.item_order_details_textview_good_num.setText("×"
				+ soi.getNumber());
		holder.item_order_details_textview_good_price.setText("￥"
				+ CommonUtil.getTwoF(Double.valueOf(soi.getPrice())));

		// Each property becomes "key:value " with a trailing space, in the map's key iteration
		// order, so {color=red, size=L} gives "color:red size:L ". An empty map leaves the text
		// empty.
		Map<String, String> map = soi.getProValues();
		Set<String> set = map.keySet();
		StringBuffer sb = new StringBuffer();
		for (String str : set) {
			sb.append(str).append(":").append(map.get(str)).append(" ");
		}
		holder.item_order_details_textview_good_sku.setText(sb.toString());

		// This runs on every bind, so a recycled row's ImageView gets the current item's image
		// instead of keeping the old one.
		imageLoader.displayImage(soi.getImage(),
				holder.item_order_details_imageview_good_photo, dio);

		return convertView;
	}

	static class ViewHolder {
		TextView item_order_details_textview_good_name;
		ImageView item_order_details_imageview_good_photo;
		TextView item_order_details_textview_good_sku;
		TextView item_order_details_textview_good_price;
		TextView item_order_details_textview_good_num;
		View v_line;
	}

	public void setOrder(String subOrderId, Double realPrice, int status) {
		this.subOrderId = subOrderId;
		this.realPrice = realPrice;
		this.status = status;
	}
}
