/*
 * Shows one shop's detail page and lets the user collect or uncollect that shop. The shop id comes
 * from the launching intent. setModel starts a ShopDetailHandler, which loads a ShopEntity into
 * the entity field and fills the views that setupView bound. Collection state is held in
 * shopCollectionStatic together with the collection label: check() reads it through
 * ShopCollectionUtil, and a tap on the label calls delete() or collect() depending on that flag.
 * Each collection tap also sets RESULT_OK so the calling activity can reload.
 */
package com.cytalia.myo2o.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.shop.ShopEntity;
import com.cytalia.myo2o.service.ShopDetailService;
import com.cytalia.myo2o.util.CollectionStatus;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.util.ShopCollectionUtil;

/**
 * Description:商铺详情 
 */
public class ShopDetailActivity extends BaseNewActivity implements View.OnClickListener {
	
	String shopId;                               //商家编号
	ImageLoader imageLoder;
	DisplayImageOptions dio;
	ShopDetailService service;
	ShopEntity entity;
	private ImageView activity_shop_detail_imageview_title;   //标题栏返回
	ImageView activity_shop_detail_banner_image;
	ImageView activity_shop_detail_logo_image;
	private ImageView activity_shop_detail_imageview_phone;                //打电话

	TextView activity_shop_detail_textview_title;          //标题
	TextView activity_shop_detail_textview_name;
	TextView activity_shop_detail_textview_collection;
	TextView activity_shop_detail_textview_shopDescription;
	TextView activity_shop_detail_textview_shopService;
	TextView activity_shop_detail_textview_deliverySpeed;
	TextView activity_shop_detail_textview_service;
	TextView activity_shop_detail_textview_phone;					 //电话
	TextView activity_shop_detail_textview_shop_name;
	TextView activity_shop_detail_textview_shop_address;

	/**
	 * Decides whether a tap on the collection label removes or adds the collection. It changes
	 * only inside the CollectionStatus callbacks, so it stays false until check() reports a
	 * collected shop.
	 */
	boolean shopCollectionStatic = false;          //默认商家是未收藏状态
	/**
	 * Only isCollect is acted on here. It sets the flag and the label together so they never
	 * disagree.
	 */
	public void check() {
		CollectionStatus l = new CollectionStatus() {
			@Override
			public void isSuccess(boolean status) {

			}

			@Override
			public void isCollect(boolean status) {
				if (status) {
					shopCollectionStatic = true;
					activity_shop_detail_textview_collection.setText("已收藏");
				} else {
					shopCollectionStatic = false;
					activity_shop_detail_textview_collection.setText("收藏店铺");
				}
			}
		};
		new ShopCollectionUtil(shopId + "", context, l).check();
	}


	/**
	 * 收藏店铺
	 */
	public void collect() {
		// The wait dialog is dismissed in isSuccess whatever the status, so a failed request
		// closes it but leaves the flag and label unchanged.
		showDialog();
		CollectionStatus l = new CollectionStatus() {
			@Override
			public void isSuccess(boolean status) {
				if (status) {
					shopCollectionStatic = true;
					activity_shop_detail_textview_collection.setText("已收藏");
				}
				dismissProgressDialog();
			}

			@Override
			public void isCollect(boolean status) {

			}
		};
		new ShopCollectionUtil(shopId + "", context, l).collect();
	}

	/**
	 * 取消收藏
	 */
	public void delete() {
		// Mirror of collect(): on success the flag returns to false and the label to the
		// uncollected text.
		showDialog();
		CollectionStatus l = new CollectionStatus() {
			@Override
			public void isSuccess(boolean status) {
				if (status) {
					shopCollectionStatic = false;
					activity_shop_detail_textview_collection.setText("收藏店铺");
				}
				dismissProgressDialog();
			}

			@Override
			public void isCollect(boolean status) {

			}
		};
		new ShopCollectionUtil(shopId + "", context, l).delete();
	}
	
	@Override
	public boolean getIntentValue() {
		// The caller passes the shop id under the key shopId, and a missing extra makes this
		// return false.
		shopId = getIntent().getStringExtra("shopId");
		return shopId != null;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_shop_detail_imageview_title:
			finish();
			break;
		case R.id.activity_shop_detail_textview_collection:
			// This is set on every collection tap, before the request runs, so ShopHomeActivity's
			// onActivityResult for request code 602 reloads the shop even if the request later
			// fails.
			setResult(Activity.RESULT_OK);
			if (shopCollectionStatic) {
				delete();
			} else {
				collect();
			}
			break;
		case R.id.activity_shop_detail_imageview_phone:
			//拨打电话
			Intent intent = new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:"+entity.getData().getSupplier().getShopPhone()));
			// ACTION_CALL places the call directly instead of opening the dialer. It uses the
			// supplier phone from the entity loaded by ShopDetailHandler.
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_shop_detail);
	}

	@Override
	public void setModel() {
		// The collection state is queried only for a logged-in user or one holding a ticket.
		// Otherwise the flag stays false and the label keeps the uncollected text.
		if (UserInfo.getInstance().isLogin()
				|| UserInfo.getInstance().getTicket() != null) {
			check();
		}
		activity_shop_detail_textview_collection.setText("收藏店铺");

		showProgressDialog("正在加载");
		imageLoder = ImageLoader.getInstance();
		// These banner placeholder options are used for both the banner and the logo image in
		// ShopDetailHandler.
		dio = ImageDisplayOptions.imageOptions(R.drawable.banner_no_load);
		service = new ShopDetailService(context);
		// The handler reads service, imageLoder, dio and the bound views from this activity, so
		// all of them must be assigned before this call.
		new ShopDetailHandler(ShopDetailActivity.this, context).execute();
		activity_shop_detail_imageview_title.setOnClickListener(this);
		activity_shop_detail_imageview_phone.setOnClickListener(this);
		activity_shop_detail_textview_collection.setOnClickListener(this);
	}

	@Override
	public void setupView() {
		activity_shop_detail_imageview_title = getImageView(R.id.activity_shop_detail_imageview_title);
		activity_shop_detail_banner_image = getImageView(R.id.activity_shop_detail_banner_image);
		activity_shop_detail_logo_image = getImageView(R.id.activity_shop_detail_logo_image);
		activity_shop_detail_imageview_phone = getImageView(R.id.activity_shop_detail_imageview_phone);

		activity_shop_detail_textview_title = getTextView(R.id.activity_shop_detail_textview_title);
		activity_shop_detail_textview_name = getTextView(R.id.activity_shop_detail_textview_name);
		activity_shop_detail_textview_collection = getTextView(R.id.activity_shop_detail_textview_collection);
		activity_shop_detail_textview_shopDescription = getTextView(R.id.activity_shop_detail_textview_shopDescription);
		activity_shop_detail_textview_shopService = getTextView(R.id.activity_shop_detail_textview_shopService);
		activity_shop_detail_textview_deliverySpeed = getTextView(R.id.activity_shop_detail_textview_deliverySpeed);
		activity_shop_detail_textview_service = getTextView(R.id.activity_shop_detail_textview_service);
		activity_shop_detail_textview_phone = getTextView(R.id.activity_shop_detail_textview_phone);
		activity_shop_detail_textview_shop_name = getTextView(R.id.activity_shop_detail_textview_shop_name);
		activity_shop_detail_textview_shop_address = getTextView(R.id.activity_shop_detail_textview_shop_address);
	}
	public void showDialog() {
		showProgressDialog("请稍等...");
	}

}
