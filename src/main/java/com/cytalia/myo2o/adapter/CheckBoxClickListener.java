/*
 * Copies a row checkbox's checked state into the selected flag of the list entry at its captured
 * position. It then refreshes the adapter, which also updates the shared select-all checkbox.
 */
package com.cytalia.myo2o.adapter;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
	private final ShopCollectionListAdapter adapter;
	private final ShopCollectionViewHolder holder;
	private final int position;

	CheckBoxClickListener(ShopCollectionListAdapter adapter,
			ShopCollectionViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (holder.item_shop_collection_checkbox.isChecked()) {
			adapter.mList.get(position).setSelect(true);
		} else {
			adapter.mList.get(position).setSelect(false);
		}
		// This goes through the adapter's override, so rows redraw and the select-all box is
		// recomputed.
		adapter.notifyDataSetChanged();
	}
}
