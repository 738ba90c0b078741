/*
 * Shows coupon usage records as rows with a description, a signed amount and a date, recycling row
 * views through a small ViewHolder.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.fucoinuserlist.UseList;
import com.cytalia.myo2o.util.VeDate;

import java.util.List;

public class FucoinUseAdapter extends BaseAdapter {

	private Context context;
	private List<UseList> mList;

	public FucoinUseAdapter(Context context, List<UseList> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		// The row count follows the list passed in, which the adapter reads but never changes.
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
		ViewHolder holder = null;
		// Views are looked up once per inflated row and cached in the tag, so recycled rows reuse
		// the holder.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_fucoin_use, null);
			holder = new ViewHolder();
			holder.item_fucoin_use_num = (TextView) convertView.findViewById(R.id.item_fucoin_use_num);
			holder.item_fucoin_use_textview_time = (TextView) convertView
					.findViewById(R.id.item_fucoin_use_textview_time);
			holder.item_fucoin_use_textview_use = (TextView) convertView.findViewById(R.id.item_fucoin_use_textview_use);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// Refunds (-1) show the amount with a plus sign and purchases (3) with a minus sign. For
		// example, coinnum 20 shows as "+20" or "-20". Other use types leave both fields empty.
		switch (mList.get(position).getUsetype()) {
		// 退款
		case -1:
			holder.item_fucoin_use_textview_use.setText("退款 " + mList.get(position).getProductName());
			holder.item_fucoin_use_num.setText("+" + mList.get(position).getCoinnum());
			break;
		// 购买
		case 3:
			holder.item_fucoin_use_textview_use.setText("购买 " + mList.get(position).getProductName());
			holder.item_fucoin_use_num.setText("-" + mList.get(position).getCoinnum());
			break;
		default:
			// Clearing both fields stops a recycled row from keeping the text of an earlier refund
			// or purchase row.
			holder.item_fucoin_use_textview_use.setText("");
			holder.item_fucoin_use_num.setText("");
			break;
		}
		// The creation time is formatted by VeDate with the pattern yyyy-MM-dd, and + "" turns the
		// result into a String for setText.
		holder.item_fucoin_use_textview_time
				.setText(VeDate.transferLongToDate("yyyy-MM-dd", mList.get(position).getCreatetime()) + "");

		return convertView;
	}

	/**
	 * Holds the three text views of one usage row.
	 */
	class ViewHolder {
		TextView item_fucoin_use_num;
		TextView item_fucoin_use_textview_time;
		TextView item_fucoin_use_textview_use;
	}

}
