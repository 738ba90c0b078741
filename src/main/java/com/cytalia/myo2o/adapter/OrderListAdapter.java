/*
 * Binds sub-order items to item_order_list rows that show name, cleaned property text, quantity,
 * price, an optional discount line and a photo. It uses the same holder pattern as the detail
 * list: child views are found once per inflated row and kept in the row's tag. Every bind must
 * overwrite each view, including visibility and image, left over from whichever item the recycled
 * row showed before.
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

/**
 * 订单适配器
 */
public class OrderListAdapter extends BaseAdapter {

	private Context mContext;
	private List<SubOrderItems> mList;

	/**
	 * Shared ImageLoader singleton, also used to cancel pending loads for rows without an image.
	 */
	private ImageLoader imageLoder;
	private DisplayImageOptions dio;

	public OrderListAdapter(Context mContext, List<SubOrderItems> mList) {
		this.mContext = mContext;
		this.mList = mList;
		imageLoder = ImageLoader.getInstance();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_order_list, null);
			holder = new ViewHolder();
			holder.item_order_list_textview_good_name = (TextView) convertView
					.findViewById(R.id.item_order_list_textview_good_name);
			holder.item_order_list_textview_good_sku = (TextView) convertView
					.findViewById(R.id.item_order_list_textview_good_sku);
			holder.item_order_list_textview_good_price = (TextView) convertView
					.findViewById(R.id.item_order_list_textview_good_price);
			holder.item_order_list_textview_good_num = (TextView) convertView
					.findViewById(R.id.item_order_list_textview_good_num);
			holder.item_order_list_textview_good_discount = (TextView) convertView
					.findViewById(R.id.item_order_list_textview_good_discount);
			holder.item_order_list_imageview_good_photo = (ImageView) convertView
					.findViewById(R.id.item_order_list_imageview_good_photo);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SubOrderItems soi = mList.get(position);
		holder.item_order_list_textview_good_name.setText(soi.getProductName());
		// Item values arrive as one string with quotes and braces stripped, so {"color":"red"}
		// becomes color:red. A null value throws here.
		holder.item_order_list_textview_good_sku.setText(soi.getItemValues()
				.replace("\"", "").replace("{", "").replace("}", ""));
		holder.item_order_list_textview_good_num
				.setText("×" + soi.getNumber());
		// The price goes through Double.valueOf and CommonUtil.getTwoF before the currency sign is
		// put in front.
		holder.item_order_list_textview_good_price.setText("￥"
				+ CommonUtil.getTwoF(Double.valueOf(soi.getPrice())));
		// With no image URL, any pending load on this recycled ImageView is cancelled first, so it
		// cannot later replace the placeholder set just below.
		if (soi.getImage() != null) {
			imageLoder.displayImage(soi.getImage(),
					holder.item_order_list_imageview_good_photo, dio);
		} else {
			imageLoder.cancelDisplayTask(holder.item_order_list_imageview_good_photo);
			holder.item_order_list_imageview_good_photo
					.setImageResource(R.drawable.good_no_load);
		}
		// The discount line appears only when the item has a company ticket amount, shown as a
		// negative price. Otherwise it is hidden, so a recycled row does not keep another item's
		// discount.
		if (mList.get(position).getCompanyTicketNum() != null) {
			holder.item_order_list_textview_good_discount.setVisibility(View.VISIBLE);
			holder.item_order_list_textview_good_discount.setText("-￥"
					+ CommonUtil.getTwoF(mList.get(position)
							.getCompanyTicketNum()));
		} else {
			holder.item_order_list_textview_good_discount.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView item_order_list_textview_good_name;
		ImageView item_order_list_imageview_good_photo;
		TextView item_order_list_textview_good_sku;
		TextView item_order_list_textview_good_price;
		TextView item_order_list_textview_good_num;
		TextView item_order_list_textview_good_discount;
	}
}
