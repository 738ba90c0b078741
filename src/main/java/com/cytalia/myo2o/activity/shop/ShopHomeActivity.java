/*
 * Shows a shop's home page: a header with banner, logo, name and follower count, a grid of the
 * shop's goods, a search box and a collect toggle. setModel builds the list and adapter, then
 * starts a ShopHomeHander that fills entity and appends goods to mList. refresh() clears mList and
 * reruns the handler so the grid and follower count reload. Collection state is kept in
 * shopCollectionStatic: check() reads it on every onResume, and collect() or delete() flip it.
 * Tapping the logo opens ShopDetailActivity with request code 602, and a RESULT_OK from it reruns
 * setModel.
 */
package com.cytalia.myo2o.activity.shop;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.adapter.ShopHomeAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.home.recommendproduct.data;
import com.cytalia.myo2o.entity.shop.ShopHomeEntity;
import com.cytalia.myo2o.service.ShopHomeService;
import com.cytalia.myo2o.util.CollectionStatus;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.util.ShopCollectionUtil;
import com.cytalia.myo2o.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商家主页
 */
public class ShopHomeActivity extends BaseNewActivity implements
		View.OnClickListener {
	ImageLoader imageLoder;
	DisplayImageOptions dioBanner;
	DisplayImageOptions dioLogo;
	String shopId;
	ShopHomeService services;
	ShopHomeEntity entity;
	private ImageView iv_activity_search_menu;//标题栏的返回
	ImageView activity_shop_home_image;//店铺背景
	ImageView activity_shop_home_logo;//Logo
	TextView activity_shop_home_collect;//收藏店铺
	TextView activity_shop_home_collect_num;
	TextView activity_shop_home_name;//店铺名字
	TextView activity_shop_home_center_goods;
	EditText et_activity_shop_home;//搜索功能

	/**
	 * Shared with the adapter and filled by ShopHomeHander.updateUI with addAll. It must be
	 * emptied before each reload or the goods would appear twice.
	 */
	List<data> mList;
	private MyGridView activity_shop_home_gridview;
	ShopHomeAdapter adapter;
	boolean shopCollectionStatic = false;
	/**
	 * Only isCollect is used here. It sets the flag and the label together, so the next tap on the
	 * label picks the right action.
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
					activity_shop_home_collect.setText("已收藏");
				} else {
					shopCollectionStatic = false;
					activity_shop_home_collect.setText("收藏");
				}
			}
		};
		new ShopCollectionUtil(shopId + "", context, l).check();
	}


	/**
	 * 收藏店铺
	 */
	public void collect() {
		// isSuccess calls refresh() whether or not the request succeeded, so the follower count
		// and goods reload after every attempt.
		showDialog();
		CollectionStatus l = new CollectionStatus() {
			@Override
			public void isSuccess(boolean status) {
				if (status) {
					shopCollectionStatic = true;
					activity_shop_home_collect.setText("已收藏");
				}
				refresh();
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
		showDialog();
		CollectionStatus l = new CollectionStatus() {
			@Override
			public void isSuccess(boolean status) {
				if (status) {
					shopCollectionStatic = false;
					activity_shop_home_collect.setText("收藏");
				}
				refresh();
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
		shopId = getIntent().getStringExtra("shopId");
		return shopId != null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 602 is the request code used when the logo opens ShopDetailActivity, which returns
		// RESULT_OK after any collection tap. setModel then creates a new list and adapter and
		// reloads the page.
		if (resultCode == RESULT_OK && requestCode == 602) {
			setModel();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_activity_search_menu:
			finish();
			break;
		case R.id.activity_shop_home_collect:
			if (shopCollectionStatic) {
				delete();
			} else {
				collect();
			}
			break;
		case R.id.activity_shop_home_logo:
			Intent intent = new Intent(ShopHomeActivity.this,
					ShopDetailActivity.class);
			intent.putExtra("shopId", shopId);
			startActivityForResult(intent, 602);

			break;
		case R.id.activity_shop_home_center_goods:
			Intent intent1 = new Intent(ShopHomeActivity.this,
					GoodsListActivity.class);
			intent1.putExtra("type", "key_search");
			intent1.putExtra("key", "");
			// The goods list opens only after the page has loaded successfully, because the shop
			// id it sends comes from entity. Type key_search is sent with an empty key.
			if (entity == null || !entity.isSuccess()) {
				break;
			}
			intent1.putExtra("shop", entity.getData().getShopDetail().getId()+"");
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Running this in onResume brings the label up to date after returning from
		// ShopDetailActivity, where the collection may have changed.
		if (UserInfo.getInstance().isLogin()
				|| UserInfo.getInstance().getTicket() != null) {
			check();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_shop_home);
	}

	public void refresh() {
		showDialog();
		// Cleared here because the handler appends to mList instead of replacing its contents.
		mList.clear();
		new ShopHomeHander(ShopHomeActivity.this, context).execute();
	}

	@Override
	public void setModel() {
		showProgressDialog("正在加载");
		mList = new ArrayList<data>();
		adapter =new ShopHomeAdapter(ShopHomeActivity.this, mList);
		activity_shop_home_gridview.setAdapter(adapter);

		imageLoder = ImageLoader.getInstance();
		dioBanner = ImageDisplayOptions.imageOptions(R.drawable.banner_no_load);
		dioLogo = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
		iv_activity_search_menu.setOnClickListener(this);
		activity_shop_home_collect.setOnClickListener(this);
		activity_shop_home_logo.setOnClickListener(this);
		activity_shop_home_center_goods.setOnClickListener(this);

		services = new ShopHomeService(context);
		new ShopHomeHander(ShopHomeActivity.this, context).execute();

		et_activity_shop_home.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only the ACTION_DOWN half of an Enter press triggers the search, so one press
				// opens at most one goods list.
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// Empty text falls through to return false. Once text is present the event is
					// consumed even when entity has not loaded and nothing opens.
					if (et_activity_shop_home.getText().toString().length() > 0) {
						Intent intent = new Intent(ShopHomeActivity.this,
								GoodsListActivity.class);
						intent.putExtra("type", "key_search");
						intent.putExtra("key", et_activity_shop_home.getText()
								.toString());
						if (entity == null || !entity.isSuccess()) {
							return true;
						}
						intent.putExtra("shop", entity.getData().getShopDetail().getId()+"");
						startActivity(intent);
						return true;
					}
				}
				// Other keys are not consumed, so typing in the EditText works normally.
				return false;
			}
		});
	}

	@Override
	public void setupView() {
		iv_activity_search_menu = getImageView(R.id.iv_activity_search_menu);
		activity_shop_home_image = getImageView(R.id.activity_shop_home_image);
		activity_shop_home_logo = getImageView(R.id.activity_shop_home_logo);
		et_activity_shop_home = getEdit(R.id.et_activity_shop_home);
		
		activity_shop_home_collect = getTextView(R.id.activity_shop_home_collect);
		activity_shop_home_collect_num = getTextView(R.id.activity_shop_home_collect_num);
		activity_shop_home_name = getTextView(R.id.activity_shop_home_name);
		activity_shop_home_center_goods = getTextView(R.id.activity_shop_home_center_goods);
		activity_shop_home_gridview = (MyGridView) findViewById(R.id.activity_shop_home_gridview);
	}
	public void showDialog() {
		showProgressDialog("请稍等...");
	}

}
