/*
 * Loads one shop's detail for ShopDetailActivity and writes it into that activity's views. doTask
 * calls the activity's service with its shopId and stores the result in activity.entity, which
 * updateUI then reads back. The handler works directly on the activity's fields instead of passing
 * data through the message.
 */
package com.cytalia.myo2o.activity.shop;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.CommonUtil;

import org.json.JSONException;

/**
 * Description:商铺详情交互 
 */
class ShopDetailHandler extends HandlerHelp {

	final ShopDetailActivity activity;

	public ShopDetailHandler(ShopDetailActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		// Reads activity.service and activity.shopId, so setModel must create the service before
		// calling execute().
		activity.entity = activity.service.getShopDetail(activity.shopId);
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {

	}

	@Override
	public void updateUI() {
		// On a failed response no view is filled and the layout defaults remain, but the progress
		// dialog is still closed at the end.
		if (activity.entity.isSuccess()) {
			activity.activity_shop_detail_textview_title.setText(activity.entity.getData().getShop().getShopname());
			
			activity.activity_shop_detail_textview_name.setText(activity.entity.getData().getShop().getShopname());
			// Each score goes through Double.valueOf and CommonUtil.getTwoF before its label
			// prefix is added. The same pattern is used for service and delivery speed.
			activity.activity_shop_detail_textview_shopDescription.setText("描述相符："+CommonUtil.getTwoF(Double.valueOf(activity.entity.getData().getShopDescription())));
			activity.activity_shop_detail_textview_shopService.setText("服务态度："+CommonUtil.getTwoF(Double.valueOf(activity.entity.getData().getShopService())));
			activity.activity_shop_detail_textview_deliverySpeed.setText("发货速度："+CommonUtil.getTwoF(Double.valueOf(activity.entity.getData().getDeliverySpeed())));
			activity.activity_shop_detail_textview_service.setText("在线客服："+activity.entity.getData().getShop().getShopname());
			activity.activity_shop_detail_textview_phone.setText("商家电话："+activity.entity.getData().getSupplier().getShopPhone());
			activity.activity_shop_detail_textview_shop_name.setText("公司名称："+activity.entity.getData().getShop().getShopname());
			// State, city and street are joined with no separator between them.
			activity.activity_shop_detail_textview_shop_address.setText("公司地址："+activity.entity.getData().getSupplier().getComState()+activity.entity.getData().getSupplier().getComCity()+activity.entity.getData().getSupplier().getComAddress());
			// Images are requested only for non-null URLs, and the same banner placeholder options
			// are used for both images.
			if (activity.entity.getData().getShop().getBanner() != null) {
				activity.imageLoder.displayImage(
								activity.entity.getData().getShop().getBanner(),
								activity.activity_shop_detail_banner_image, activity.dio);
			}
			if (activity.entity.getData().getShop().getLogo() != null) {
				activity.imageLoder.displayImage(
						activity.entity.getData().getShop().getLogo(),
						activity.activity_shop_detail_logo_image, activity.dio);
			}
		}
		activity.dismissProgressDialog();
	}

	
}
