/*
 * Shows an order confirmation grouped by supplier. Each Cart is a group whose header shows the
 * supplier name. Each AllItems entry in its cart item list is a child row with product name,
 * price, quantity, specification and photo. Both levels are read by index straight from mList, and
 * the header and child rows share one ViewHolder type, each filling only the fields its layout
 * has.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.firm.carfirm.data.cart.Cart;
import com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems.AllItems;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class FirmOrderAdapter extends BaseExpandableListAdapter{

	private Context mContext;
	
	private List<Cart> mList;

	private ImageLoader imageLoader;
	
	private DisplayImageOptions dio;

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows are not selectable, so they display data only.
		return false;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are not stable; both getGroupId and getChildId return 0 for everything.
		return false;
	}

	public FirmOrderAdapter(Context context, List<Cart> list) {
		mContext = context;
		mList = list;
		imageLoader = ImageLoader.getInstance();
		// good_no_load is also set by hand when an item has no image path, so both cases show the
		// same picture.
		dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load); 
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_firm_order_child, null);
			holder = new ViewHolder();
			holder.item_firm_order_textview_good_name = (TextView) convertView.findViewById(R.id.item_firm_order_textview_good_name);
			holder.item_firm_order_textview_good_price = (TextView) convertView.findViewById(R.id.item_firm_order_textview_good_price);
			holder.item_firm_order_textview_good_num = (TextView) convertView.findViewById(R.id.item_firm_order_textview_good_num);
			holder.item_firm_order_textview_good_sku = (TextView) convertView.findViewById(R.id.item_firm_order_textview_good_sku);
			holder.item_firm_order_imageview_good_photo = (ImageView) convertView.findViewById(R.id.item_firm_order_imageview_good_photo);
			holder.v_item_firm_order_textview_good_linebo = convertView.findViewById(R.id.v_item_firm_order_textview_good_linebo);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The divider under a row is hidden only for the last child of a group; both branches are
		// needed because views are recycled.
		if(isLastChild){
			holder.v_item_firm_order_textview_good_linebo.setVisibility(View.GONE);
		}else {
			holder.v_item_firm_order_textview_good_linebo.setVisibility(View.VISIBLE);
		}
		// Indexes into the group's cart item list, so childPosition must be below getChildrenCount
		// for that group.
		AllItems goodInfo = mList.get(groupPosition).getCartItemList().get(childPosition);

		holder.item_firm_order_textview_good_name.setText(goodInfo.getProductName());
		// The price string is parsed with Double.valueOf and passed to CommonUtil.getTwoF before
		// the ￥ sign is added; a null or non-numeric price throws.
		holder.item_firm_order_textview_good_price.setText("￥"+CommonUtil.getTwoF(Double.valueOf(goodInfo.getPrice())));
		// Quantity is shown after a × sign.
		holder.item_firm_order_textview_good_num.setText("×"+goodInfo.getQuantity());
		// The specification list is shown through its own toString, with no further formatting.
		holder.item_firm_order_textview_good_sku.setText(goodInfo.getSpecificationList().toString());
	    // With a null image path the image view shows the placeholder.
	    if (null != goodInfo.getImagePath()) {
	    	imageLoader.displayImage(goodInfo.getImagePath(),holder.item_firm_order_imageview_good_photo, dio);
	    } else {
	    	// Cancelling first stops an earlier load started for this recycled view from later
	    	// replacing the placeholder.
	    	imageLoader.cancelDisplayTask(holder.item_firm_order_imageview_good_photo);
	    	holder.item_firm_order_imageview_good_photo.setImageResource(R.drawable.good_no_load);
	    }
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A cart with an empty item list gives a supplier header with no rows under it.
		return mList.get(groupPosition).getCartItemList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// No group object is exposed; getGroupView reads the Cart from mList directly.
		return null;
	}

	@Override
	public int getGroupCount() {
		return mList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_firm_order, null);
			holder = new ViewHolder();
			holder.item_firm_order_textview_shop_name = (TextView) convertView.findViewById(R.id.item_firm_order_textview_shop_name);
			holder.v_item_firm_order_textview_good_lineto = convertView.findViewById(R.id.v_item_firm_order_textview_good_lineto);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		int size = mList.size();
		
		Cart good = mList.get(groupPosition);
		// The header shows only the supplier name.
		holder.item_firm_order_textview_shop_name.setText(good.getSupplierName());
		
		List<AllItems> goodInfoList = good.getCartItemList();

		return convertView;
	}

	
	static class ViewHolder {
		TextView item_firm_order_textview_shop_name;
		
		TextView item_firm_order_textview_good_name;

		TextView item_firm_order_textview_good_price;

		TextView item_firm_order_textview_good_num;

		TextView item_firm_order_textview_good_sku;
		
		View v_item_firm_order_textview_good_linebo;
		
		View v_item_firm_order_textview_good_lineto;
		
		ImageView item_firm_order_imageview_good_photo;
	}
}
