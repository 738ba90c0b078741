/*
 * Binds a list of ShopsList entries to rows that show a logo, a shop name, a follower count and a
 * checkbox. The checkbox's visibility follows each entry's edit flag and its checked state follows
 * the entry's selected flag. Each checkbox gets a CheckBoxClickListener, which writes back into
 * the same list through the package-visible mList and calls notifyDataSetChanged. This class
 * overrides that method to also set the static select-all checkbox on ShopsCollectionActivity, so
 * that checkbox must exist before any refresh.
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
import com.cytalia.myo2o.activity.mine.ShopsCollectionActivity;
import com.cytalia.myo2o.entity.collection.ShopsList;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class ShopCollectionListAdapter extends BaseAdapter {

	private ImageLoader imageLoader;

	private DisplayImageOptions dio;
	private Context mContext;
	/**
	 * This is package-visible so CheckBoxClickListener can set selected flags directly. It holds
	 * the caller's list, so later changes to that list show on the next refresh.
	 */
	List<ShopsList> mList;

	public ShopCollectionListAdapter(Context context, List<ShopsList> mList) {
		this.mContext = context;
		this.mList = mList;
		imageLoader = ImageLoader.getInstance();
		// Options are built once from the placeholder drawable and reused for every logo load.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ShopCollectionViewHolder holder;
		// A new row is inflated only when no recycled row is offered. The holder stored in the tag
		// spares repeat findViewById lookups on reuse.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_shop_collection, null);
			holder = new ShopCollectionViewHolder();
			holder.item_shop_collection_imageview_photo = (ImageView) convertView
					.findViewById(R.id.item_shop_collection_imageview_photo);
			holder.item_shop_collection_textview_name = (TextView) convertView
					.findViewById(R.id.item_shop_collection_textview_name);
			holder.item_shop_collection_textview_people_num = (TextView) convertView
					.findViewById(R.id.item_shop_collection_textview_people_num);
			holder.item_shop_collection_checkbox = (CheckBox) convertView
					.findViewById(R.id.item_shop_collection_checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ShopCollectionViewHolder) convertView.getTag();
		}
		ShopsList shopsList = mList.get(position);
		// An empty logo string skips loading. Cancelling any pending load for this recycled
		// ImageView stops an earlier row's image from arriving later and replacing the
		// placeholder.
		if (!"".equals(shopsList.getLogo())) {
			imageLoader
					.displayImage(shopsList.getLogo(),
							holder.item_shop_collection_imageview_photo, dio);
		} else {
			imageLoader.cancelDisplayTask(holder.item_shop_collection_imageview_photo);
			holder.item_shop_collection_imageview_photo
					.setImageResource(R.drawable.good_no_load);
		}
		// Both branches set visibility explicitly, because a recycled row may still carry the
		// previous entry's state.
		if (mList.get(position).isEdit()) {
			holder.item_shop_collection_checkbox.setVisibility(View.VISIBLE);
		} else {
			holder.item_shop_collection_checkbox.setVisibility(View.GONE);
		}
		if (mList.get(position).isSelect()) {
			holder.item_shop_collection_checkbox.setChecked(true);
		} else {
			holder.item_shop_collection_checkbox.setChecked(false);
		}
		// A new listener is attached on every bind so it captures the current position, and a
		// recycled checkbox never updates the entry it showed before.
		holder.item_shop_collection_checkbox
				.setOnClickListener(new CheckBoxClickListener(this, holder, position));
		holder.item_shop_collection_textview_name.setText(shopsList
				.getShopname());
		holder.item_shop_collection_textview_people_num.setText(shopsList
				.getCollectionNum() + "人关注");
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// an empty list leaves the select-all box unchecked
		boolean flag = mList.size() > 0;
		// The loop stops at the first unselected entry. For example, with flags [true, false,
		// true] it ends at i = 1 with flag false, and the box is unchecked.
		for (int i = 0; i < mList.size(); i++) {
			if (!mList.get(i).isSelect()) {
				flag = false;
				ShopsCollectionActivity.activity_shops_collection_checkbox
						.setChecked(false);
				break;
			}
		}
		if (flag) {
			ShopsCollectionActivity.activity_shops_collection_checkbox
					.setChecked(true);
		} else {
			ShopsCollectionActivity.activity_shops_collection_checkbox
					.setChecked(false);
		}
	}
}
