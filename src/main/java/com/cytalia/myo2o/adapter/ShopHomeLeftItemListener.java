/*
 * Opens GoodsActivity for the product captured when the left cell was bound. It passes that
 * product's id under the "_id" extra and starts the activity from the adapter's context.
 */
package com.cytalia.myo2o.adapter;

import android.content.Intent;
import android.view.View;

import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.entity.home.recommendproduct.data;

class ShopHomeLeftItemListener implements android.view.View.OnClickListener {
	private final ShopHomeAdapter adapter;
	private final data lis;

	ShopHomeLeftItemListener(ShopHomeAdapter adapter, data lis) {
		this.adapter = adapter;
		this.lis = lis;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.mContext, GoodsActivity.class);
		intent.putExtra("_id", lis.getId());
		adapter.mContext.startActivity(intent);
	}
}
