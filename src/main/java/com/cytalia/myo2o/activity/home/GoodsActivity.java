/*
 * Product screen that keeps three tab fragments in one container and switches them by hide and
 * show. Setters take the chosen sku, quantity, stock and shop id. canBuy and the cart and order
 * actions read them, and the shop id also starts the collection checks. Each collection or cart
 * call runs as a HandlerHelp task. doTask makes the service call and updateUI applies the answer
 * to the goods fragment's icons or reports it. The progress dialog is shown before each
 * user-started goods request and dismissed on success, no network or error.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.ShoppingCarActivity;
import com.cytalia.myo2o.activity.order.FirmOrderActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.collection.CollectionEntity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.fragment.home.GoodsCommentFragment;
import com.cytalia.myo2o.fragment.home.GoodsDetailsFragment;
import com.cytalia.myo2o.fragment.home.GoodsGoodsFragment;
import com.cytalia.myo2o.fragment.home.GoodsGoodsTopFragment.GoodsCommentsOnClickListener;
import com.cytalia.myo2o.fragment.home.GoodsGoodsTopFragment.GoodsDetailsOnClickListener;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.CollectionService;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CollectionStatus;
import com.cytalia.myo2o.util.ShopCollectionUtil;

import org.json.JSONException;

/**
 * 商品详情
 * Tabs for the goods, its details and its comments, the spec drawer, collecting the goods and the
 * shop, adding to the cart and buying. Extras: "_id" (long, the product id) and, from the search
 * list only, "sku_id" (String, the starting sku).
 */
public class GoodsActivity extends BaseNewActivity implements View.OnClickListener {
	// 收藏操作：查询、收藏、取消收藏
	static final int CHECK = 0, ADD = 1, REMOVE = 2;

	private View v_goods_goods;
	private View v_goods_details;
	private View v_goods_comment;
	public ImageView iv_goods_add_car;// 添加商品至购物车
	public Button iv_goods_buy;// 立即购买
	private DrawerLayout dl_goods;// 规格抽屉

	private Fragment mContent;
	GoodsGoodsFragment goodsFragment;
	private Fragment detailsFragment;
	private GoodsCommentFragment commentFragment;
	private FragmentManager fm;

	CollectionService collectionServices;
	MallService services;
	/**
	 * Current collection states of the goods and of its shop; the click listeners read them to
	 * pick REMOVE when set and ADD otherwise, and the collection callbacks rewrite them.
	 */
	boolean goodCollectionStatic = false;
	boolean shopCollectionStatic = false;

	/**
	 * skuId, buyNum and stock only change through the setters below; until setStock gives a
	 * positive stock, canBuy refuses with the sold-out toast, and buyNum starts at 1.
	 */
	private Long skuId = 0l; // 商品skuid
	private Integer buyNum = 1; // 商品购买数
	private Long shopId = 0l; // 商铺id
	private Integer stock = 0; // 库存

	@Override
	public void setContent() {
		setContentView(R.layout.activity_goods);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setupView() {
		v_goods_goods = findViewById(R.id.v_goods_goods);
		v_goods_details = findViewById(R.id.v_goods_details);
		v_goods_comment = findViewById(R.id.v_goods_comment);
		iv_goods_add_car = getImageView(R.id.iv_goods_add_car);
		iv_goods_buy = getButton(R.id.iv_goods_buy);
		dl_goods = (DrawerLayout) findViewById(R.id.dl_goods);
	}

	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, findViewById(R.id.iv_goods_back));
		goodsFragment = new GoodsGoodsFragment();
		detailsFragment = new GoodsDetailsFragment();
		commentFragment = new GoodsCommentFragment();
		// The comment fragment writes its preferences through what this sets up.
		commentFragment.setPageAndClearList(this);
		// Both pairs of listeners reach the top page only if set before the fragment's view exists.
		goodsFragment.setShopAndGoodsClick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When not logged in, isLogin opens login and nothing is sent; the dialog goes up
				// first because GoodCollection dismisses it for ADD and REMOVE.
				if (isLogin()) {
					showProgressDialog("请稍等...");
					new GoodCollection(GoodsActivity.this, goodCollectionStatic ? REMOVE : ADD).execute();
				}
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isLogin()) {
					// The shop toggle shows no dialog; the result comes back through the callbacks
					// built in shopCollection.
					shopCollection(shopCollectionStatic ? REMOVE : ADD);
				}
			}
		});
		goodsFragment.setDetailsAndComments(new GoodsDetailsOnClickListener() {
			@Override
			public void setGoodsDetailsOnClickListener() {
				// Going through onClick with the tab's own view moves the tab indicator as well as
				// the fragment.
				onClick(findViewById(R.id.rl_goods_details));
			}
		}, new GoodsCommentsOnClickListener() {
			@Override
			public void setCommentsOnClickListener() {
				onClick(findViewById(R.id.rl_goods_comment));
			}
		});
		findViewById(R.id.rl_goods_goods).setOnClickListener(this);
		findViewById(R.id.rl_goods_details).setOnClickListener(this);
		findViewById(R.id.rl_goods_comment).setOnClickListener(this);
		iv_goods_add_car.setOnClickListener(this);
		iv_goods_buy.setOnClickListener(this);
		fm = getSupportFragmentManager();
		// mContent must name the visible fragment before any switch, since switchContent hides
		// mContent.
		mContent = goodsFragment;
		// Only the goods page is added now; the other two are added on their first switch.
		fm.beginTransaction().add(R.id.rl_goods_fragmentspace, goodsFragment).commitAllowingStateLoss();
		collectionServices = new CollectionService(this);
		services = new MallService(this);
	}

	public Long getId() {
		// Gives 0 when the extra is absent.
		return getIntent().getLongExtra("_id", 0l);
	}

	public String getSkuId() {
		return getIntent().getStringExtra("sku_id");
	}

	public void setSkuId(Long skuId) {
		this.skuId = skuId;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	/**
	 * 设置商铺id，并查询商铺是否已收藏
	 */
	public void setShopId(Long shopId) {
		this.shopId = shopId;
		// When logged out, neither check runs and both flags keep their current values.
		if (UserInfo.getInstance().isLogin()) {
			// Both checks run without the progress dialog.
			new GoodCollection(this, CHECK).execute();
			shopCollection(CHECK);
		}
	}

	/**
	 * 打开规格抽屉
	 */
	public void openDrawerLayout() {
		dl_goods.openDrawer(Gravity.RIGHT);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_goods_goods:
			switchContent(v_goods_goods, goodsFragment);
			break;
		case R.id.rl_goods_details:
			switchContent(v_goods_details, detailsFragment);
			break;
		case R.id.rl_goods_comment:
			switchContent(v_goods_comment, commentFragment);
			break;
		case R.id.iv_goods_add_car:
			// When canBuy says no, it has already shown its own toast or the login screen.
			if (canBuy()) {
				showProgressDialog("请稍等...");
				new AddToCartHandler(this).execute();
			}
			break;
		case R.id.iv_goods_buy:
			if (canBuy()) {
				dl_goods.closeDrawers();
				Intent intent = new Intent(this, FirmOrderActivity.class);
				// The sku goes as a String extra, so skuId 1024 becomes "1024", while buyNum goes
				// as an Integer extra.
				intent.putExtra("specificationId", "" + skuId);
				intent.putExtra("buyNum", buyNum);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 未登录时去登录
	 */
	boolean isLogin() {
		if (UserInfo.getInstance().isLogin()) {
			return true;
		}
		ActivityUtil.goLogin(this);
		return false;
	}

	/**
	 * 已登录、有货且数量不超过库存时才能加入购物车或购买
	 */
	boolean canBuy() {
		// The checks run in this order: login, stock, quantity. Stock 0 gives the sold-out toast
		// even with buyNum 1, stock 5 with buyNum 6 gives the over-stock toast, and stock 5 with
		// buyNum 5 passes.
		if (!isLogin()) {
			return false;
		} else if (stock <= 0) {
			ActivityUtil.showToast(this, "已售完");
		} else if (buyNum > stock) {
			ActivityUtil.showToast(this, "购买数据超过库存,请修改购买数量");
		} else {
			return true;
		}
		return false;
	}

	/**
	 * 切换页签：显示对应的指示条和fragment
	 */
	void switchContent(View indicator, Fragment to) {
		// All three indicators are cleared first so that only the chosen one is visible
		// afterwards.
		v_goods_goods.setVisibility(View.GONE);
		v_goods_details.setVisibility(View.GONE);
		v_goods_comment.setVisibility(View.GONE);
		indicator.setVisibility(View.VISIBLE);
		// Tapping the current tab changes nothing. Other fragments are hidden rather than removed,
		// so each keeps its state, and a fragment is added only the first time it is shown.
		if (mContent != to) {
			FragmentTransaction transaction = fm.beginTransaction().hide(mContent);
			if (to.isAdded()) {
				transaction.show(to);
			} else {
				transaction.add(R.id.rl_goods_fragmentspace, to);
			}
			// Lets the switch commit even after the state has been saved; a switch made then is
			// not restored with the saved state.
			transaction.commitAllowingStateLoss();
			mContent = to;
		}
	}

	/**
	 * 商铺收藏：查询、收藏或取消收藏，并更新商铺收藏图标
	 */
	void shopCollection(final int type) {
		// The shop id is sent as text, so 7 becomes "7".
		ShopCollectionUtil util = new ShopCollectionUtil("" + shopId, this, new CollectionStatus() {
			@Override
			public void isSuccess(boolean _success) {
				// Only success changes the state: after ADD the shop counts as collected, after
				// REMOVE as not, and a failure leaves the flag and icon alone.
				if (_success) {
					shopCollectionStatic = type == ADD;
					goodsFragment.setIvShopCollection(shopCollectionStatic);
				}
			}

			@Override
			public void isCollect(boolean _collect) {
				shopCollectionStatic = _collect;
				goodsFragment.setIvShopCollection(shopCollectionStatic);
			}
		});
		if (type == CHECK) {
			util.check();
		} else if (type == ADD) {
			util.collect();
		} else {
			util.delete();
		}
	}

	/**
	 * 商品收藏：查询、收藏或取消收藏，并更新商品收藏图标
	 */
	class GoodCollection extends HandlerHelp {
		final int type;
		CollectionEntity collectionEntity;

		public GoodCollection(Context context, int type) {
			super(context);
			this.type = type;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// Check sends the login ticket with the id and add sends the id alone; removal sends
			// the id with a trailing comma, so 42 becomes "42,".
			if (type == CHECK) {
				collectionEntity = collectionServices.checkCollection(UserInfo.getInstance().getTicket(),
						"" + getId());
			} else if (type == ADD) {
				collectionEntity = collectionServices.addCollection("" + getId());
			} else {
				collectionEntity = collectionServices.removeCollection(getId() + ",");
			}
		}

		@Override
		public void updateUI() {
			// CHECK runs without a dialog, so only ADD and REMOVE dismiss it, here and in the
			// failure paths.
			if (type != CHECK) {
				dismissProgressDialog();
			}
			if (collectionEntity.isSuccess()) {
				// On success, CHECK takes the collected state from the server data, while ADD sets
				// it true and REMOVE sets it false.
				goodCollectionStatic = type == CHECK ? collectionEntity.isData() : type == ADD;
				goodsFragment.setIvGoodsCollection(goodCollectionStatic);
			} else {
				ActivityUtil.showToast(GoodsActivity.this, collectionEntity.getMsg());
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			// A failed CHECK stays silent; only user-started requests get the network toast.
			if (type != CHECK) {
				ActivityUtil.showToast(GoodsActivity.this, "请检查网络连接");
				dismissProgressDialog();
			}
		}

		@Override
		public void error() {
			super.error();
			if (type != CHECK) {
				dismissProgressDialog();
			}
		}
	}

	/**
	 * 加入购物车，成功后通知购物车刷新
	 */
	class AddToCartHandler extends HandlerHelp {
		GeneralEntity entity;

		public AddToCartHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws Exception {
			// Sends the current sku and quantity as text together with the login ticket.
			entity = services.addToCart(UserInfo.getInstance().getTicket(), "" + skuId, "" + buyNum,
					ActivityUtil.getPhoneInfo(GoodsActivity.this, 1));
		}

		@Override
		public void updateUI() {
			dismissProgressDialog();
			if (entity.isSuccess()) {
				dl_goods.closeDrawers();
				ActivityUtil.showToast(GoodsActivity.this, "已加入购物车");
				// On success the drawer closes and a broadcast with refresh=add goes out on the
				// cart screen's action.
				Intent intent = new Intent(ShoppingCarActivity.MESSAGE_RECEIVED_ACTION);
				intent.putExtra("refresh", "add");
				sendBroadcast(intent);
			} else {
				ActivityUtil.showToast(GoodsActivity.this, entity.getMsg());
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(GoodsActivity.this, "请检查网络连接");
			dismissProgressDialog();
		}

		@Override
		public void error() {
			super.error();
			ActivityUtil.showToast(GoodsActivity.this, "加入购物车失败");
			dismissProgressDialog();
		}
	}

	/**
	 * Forwards to the goods page; SelectGoodsDrawerUtil also calls this with request code 10.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is handed to the goods fragment, whatever the request code.
		goodsFragment.onActivityResult(requestCode, resultCode, data);
	}

	// 是否登录
	@Override
	protected void onStart() {
		super.onStart();
		// shopId stays 0 until the top page has loaded the goods (and has its views); setShopId asks then.
		if (shopId != 0l) {
			setShopId(shopId);
		}
	}
}
