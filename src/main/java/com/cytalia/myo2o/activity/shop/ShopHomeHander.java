/*
 * Loads a shop's home data for ShopHomeActivity and writes it into that activity's header and
 * goods grid. doTask stores the result of the activity's services call in activity.entity, and
 * updateUI reads it back. Both rely on setModel having created services, mList, adapter and the
 * image options first.
 */
package com.cytalia.myo2o.activity.shop;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;

import org.json.JSONException;

class ShopHomeHander extends HandlerHelp {

	final ShopHomeActivity activity;

	public ShopHomeHander(ShopHomeActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		activity.entity = activity.services.getShopHome(activity.shopId);
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		
	}

	@Override
	public void updateUI() {
		if (activity.entity.isSuccess()) {
			// Puts the count and 粉丝 on separate lines. For example, a count of 12 shows 12, then a
			// line break, then 粉丝.
			activity.activity_shop_home_collect_num.setText(activity.entity.getData().getCollectionShopCount()+"\n粉丝");
			activity.activity_shop_home_name.setText(activity.entity.getData().getShopDetail().getShopname());
			
			if (activity.entity.getData().getShopDetail().getBanner() != null) {
				activity.imageLoder.displayImage(
						activity.entity.getData().getShopDetail().getBanner(),
						activity.activity_shop_home_image, activity.dioBanner);
			}
			if (activity.entity.getData().getShopDetail().getLogo() != null) {
				activity.imageLoder.displayImage(activity.entity.getData().getShopDetail().getLogo(),
						activity.activity_shop_home_logo, activity.dioLogo);
			}
			activity.activity_shop_home_center_goods.setText("全部商品  "+ activity.entity.getData().getPage().getTotal()+"");
			// Appends rather than replaces, which is why refresh() clears mList before running
			// this handler again.
			activity.mList.addAll(activity.entity.getData().getPage().getList());
			activity.adapter.notifyDataSetChanged();
		} 
		activity.dismissProgressDialog();
	}

	
}
