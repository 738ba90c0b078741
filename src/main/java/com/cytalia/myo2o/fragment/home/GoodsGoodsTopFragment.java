/*
 * Shows the top section of a product page: a rolling image banner, price, carriage, shop card,
 * selected attributes and a short comment list. onCreateView binds the views, opens the "config"
 * preferences and calls setModel, which starts one background load for the product and one for its
 * comments; each handler's doTask fills a shared entity field that its updateUI then reads. The
 * product result flows through showActivity into the price views, the banner, setAttr and the host
 * activity. The host must be a GoodsActivity, and the click listeners and OnUpdateDetails should
 * be set before the view is created or data arrives, because they are used without null checks.
 */
package com.cytalia.myo2o.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.adapter.GoodsCommentFragmentAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.goods.GoodsInfoEntity;
import com.cytalia.myo2o.entity.goods.comments.GoodsCommentInfoEntity;
import com.cytalia.myo2o.entity.goods.defaultImage;
import com.cytalia.myo2o.entity.goods.product;
import com.cytalia.myo2o.entity.goods.selectgoods.Attr;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.GoodsCommentService;
import com.cytalia.myo2o.service.GoodsInfoService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.util.SelectGoodsDrawerUtil;
import com.cytalia.myo2o.view.RollViewPager;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint("ValidFragment")
public class GoodsGoodsTopFragment extends Fragment {

	/**
	 * Gets its click listener only after a product load succeeds; the listener opens the goods
	 * list filtered to this product's shop.
	 */
	LinearLayout ll_allgoods;
	private TextView wv_fragment_goods_shop_detail;

	GoodsInfoService goodsDataService;

	private LinearLayout ll_layout_roll_view_dotspace;// 大广告 点位置
	private TextView tv_fragment_goods_goods_price_af;
	private TextView tv_fragment_goods_goods_companydescribe;
	private TextView tv_fragment_goods_goods_companyname;
	private ImageView iv_fragment_goods_goods_companylogo;
	List<defaultImage> defaultImages;
	/**
	 * One indicator view per banner image. The same list instance is passed to every
	 * RollViewPager, so initDot clears and refills it in place rather than replacing it.
	 */
	private List<View> dotViewlist = new ArrayList<View>();
	/**
	 * Non-null image sources of the current product; its size decides how many dots initDot
	 * creates.
	 */
	private List<String> imageUrlListRoll = new ArrayList<String>();
	GoodsCommentFragmentAdapter commentFragmentAdapter;
	private TextView tv_fragment_goods_goods_attr;
	private TextView tv_fragment_goods_goods_attr_num;
	private RelativeLayout rl_fragment_goods_goods_goodsname;

	private TextView tv_fragment_goods_goods_goodsname;
	private RelativeLayout rl_fragment_goods_goods_gocommentactivity;
	public ImageView iv_goods_good_collection;
	public ImageView iv_goods_shop_collection;

	SharedPreferences sp;
	// 商品参数
	private TextView tv_fragment_goods_goods_price;
	// 商品会员参数
	private TextView tv_fragment_goods_goods_memprice;
	// 商品运费
	private TextView tv_fragment_goods_goods_expressprice;
	// 月销量
	private TextView tv_fragment_goods_goods_monthsellnum;
	// 商品从哪里发货
	private TextView tv_fragment_goods_goods_fromaddr;

	private TextView tv_fragment_goods_goods_attr_fromcompany;

	private TextView tv_fragment_goods_goods_attr_supportservice;
	// totalnum
	private TextView tv_fragment_goods_goods_allno;

	GoodsInfoEntity goodsInfoEntity;

	private View view;

	/**
	 * Receives collectionGoodsOnClick in onCreateView, so the listener must be set before the view
	 * is created.
	 */
	public LinearLayout ll_goods_good_collection;// 收藏商品

	private RelativeLayout rl_fragment_goods_goods_selectgoods;
	private LinearLayout ll_layout_roll_view_imagespace;
	private ScrollView sv_fragment_goods_goods_top;
	private LinearLayout ll_go_shop;
	private ImageLoader imageLoader;
	// 评论
	ListView lv_fragment_goods_goods_comment;
	/**
	 * Placeholder options used when loading the shop logo.
	 */
	private DisplayImageOptions dio = ImageDisplayOptions
			.imageOptions(R.drawable.good_no_load);

	@SuppressWarnings("deprecation")
	private void initDot() {
		ll_layout_roll_view_dotspace.removeAllViews();
		dotViewlist.clear();
		for (int i = 0; i < imageUrlListRoll.size(); i++) {
			View view = new View(getActivity());
			if (i == 0)
				view.setBackgroundResource(R.drawable.dot_focus);
			else
				view.setBackgroundResource(R.drawable.dot_normal);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					CommonUtil.dip2px(getActivity(), 6),
					CommonUtil.dip2px(getActivity(), 6));
			// These margins are raw pixels, unlike the dip-converted size.
			params.setMargins(5, 0, 5, 0);
			ll_layout_roll_view_dotspace.addView(view, params);
			dotViewlist.add(view);
		}

	}

	/**
	 * The null check allows calls before onCreateView has bound the ScrollView.
	 */
	public void goTop() {
		if (sv_fragment_goods_goods_top != null)
			sv_fragment_goods_goods_top.scrollTo(0, 0);
	}

	SelectGoodsDrawerUtil selectGoodsDrawerUtil;
	GoodsCommentInfoEntity goodsCommentInfoEntity;
	GoodsCommentService goodsCommentsService;

	/**
	 * Quantity, starting at 1. onActivityResult updates it, and it is sent with each product
	 * request and to the select drawer.
	 */
	Integer buyNum = 1;
	// 属性显示 数据
	StringBuffer deSkuSb;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Maps each key to a JSON array of Attr objects; setAttr parses every value on each call.
	 */
	Map<String, String> smp;
	/**
	 * Keys are comma-separated attribute ids; values are specification ids as strings.
	 */
	Map<String, String> skuMap;// sku组装的属性值

	/**
	 * Reverse-looks up the skuMap key whose value matches the id, splits that key into attribute
	 * ids, then scans every Attr array in smp for each id. For example, skuMap {"3,7":"42"} and id
	 * 42 give ids 3 and 7; with Attr 3 = "Red" and Attr 7 = "XL" the buffer is "Red#u#IXL#u#I",
	 * shown as "Red XL ". If nothing matches, the key stays "", which splits to [""], so the text
	 * is empty. Any exception is swallowed.
	 */
	private void setAttr(Long specificationsId, int num) {
		try {
			Iterator<Map.Entry<String, String>> it = skuMap.entrySet()
					.iterator();
			String sku = "";
			while (it.hasNext()) {
				Map.Entry<String, String> skuentity = it.next();
				// If several entries share the value, the last one iterated wins.
				if (skuentity.getValue().equals(specificationsId + ""))
					sku = skuentity.getKey();
			}
			String[] SkUAttr = sku.split(",");
			deSkuSb = new StringBuffer();
			Set<Map.Entry<String, String>> st = smp.entrySet();

			for (String attrinfo : SkUAttr) {
				// Reuses the iterator variable for smp entries; the skuMap loop has already
				// finished.
				for (it = st.iterator(); it.hasNext();) {
					Map.Entry<String, String> attr = it.next();
					List<Attr> attrs = JSON.parseArray(attr.getValue(),
							Attr.class);
					for (Attr attr2 : attrs) {
						if (attrinfo.equals(attr2.getId() + ""))
							deSkuSb.append(attr2.getSpecificationValue()
									+ "#u#I");
					}
				}
			}
			tv_fragment_goods_goods_attr.setText(deSkuSb.toString().replace(
					"#u#I", " "));
		} catch (Exception e) {
		}
		// Sits outside the try, so the quantity text updates even when the attribute lookup fails.
		tv_fragment_goods_goods_attr_num.setText(num + "件");
	}

	/**
	 * Stays 0 unless the host supplies a numeric sku id; showActivity replaces it with the first
	 * default image's id, and onActivityResult compares against it.
	 */
	Long deSpecificationsId = 0L;

	/**
	 * Creates the services, then parses the host's sku id; a non-numeric id is printed and
	 * ignored, leaving the current value. It shows the progress dialog before starting both loads.
	 * The dialog is closed by the product handler's updateUI or by either handler's error or
	 * no-network path.
	 */
	private void setModel() {
		imageLoader = ImageLoader.getInstance();
		goodsDataService = new GoodsInfoService(getActivity());
		goodsCommentsService = new GoodsCommentService(getActivity());
		if (!ActivityUtil.isEmpty(((GoodsActivity) getActivity()).getSkuId())) {
			try {
				deSpecificationsId = Long
						.parseLong(((GoodsActivity) getActivity()).getSkuId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		((GoodsActivity) getActivity()).showProgressDialog("正在加载中...");
		// The two loads are independent, and their completion order is not fixed.
		new GoodsHandler(getActivity()).execute();
		new GoodsCommentsHandler(getActivity()).execute();
	}

	/**
	 * Loads the comment summary and list for the host's product id into goodsCommentInfoEntity.
	 */
	class GoodsCommentsHandler extends HandlerHelp {

		public GoodsCommentsHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			goodsCommentInfoEntity = goodsCommentsService.loadGoodsComments(
					((GoodsActivity) getActivity()).getId(), 1, 5);
		}

		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(getActivity(), "请检查网络连接");
			((GoodsActivity) getActivity()).dismissProgressDialog();
		}

		/**
		 * Shows the server message if one exists and closes the dialog before handing over to the
		 * base error handling.
		 */
		public void error() {
			if (goodsCommentInfoEntity != null
					&& goodsCommentInfoEntity.getMsg() != null)
				ActivityUtil.showToast(getActivity(), goodsCommentInfoEntity
						.getMsg());
			((GoodsActivity) getActivity()).dismissProgressDialog();
			super.error();
		}

		@Override
		public void updateUI() {
			// Success shows the total count and a praise rate. Total ≤ 0 shows 100%; praise 0
			// shows 0.00%; otherwise, for example, praise 3 of total 4 gives 75.0 and praise 5 of
			// total 4 gives 125, clamped to 100. A null total makes the comparison throw; the
			// catch at the end then leaves both texts unchanged.
			if (goodsCommentInfoEntity != null
					&& goodsCommentInfoEntity.getSuccess() == true) {
				try {
					// 评论数
					Integer total = goodsCommentInfoEntity.getData()
							.getComments().getTotal();
					tv_fragment_goods_goods_commentnum.setText("(" + total
							+ "人评价)");
					// 好评
					Integer praiseCount = 0;
					// A missing rating section leaves praiseCount at 0.
					try {
						praiseCount = goodsCommentInfoEntity.getData()
								.getCommentRatings().getPraiseCount();
					} catch (Exception e) {
					}
					// 判断
					if ("NaN".equals(total + "") || "NaN".equals(praiseCount + "")
							|| total <= 0) {
						tv_fragment_goods_goods_goodcomment.setText("好评率100%");
					} else {
						if (praiseCount == 0)
							tv_fragment_goods_goods_goodcomment.setText("好评率0.00%");
						else {
							double rate = (double) praiseCount / (double) total
									* 100;
							rate = rate >= 100 ? 100 : rate;
							tv_fragment_goods_goods_goodcomment.setText("好评率"
									+ CommonUtil.getTwoF(rate) + "%");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Both flags are written false each time comments load successfully.
				sp.edit().putBoolean("comment_isLast", false).commit();
				sp.edit().putBoolean("show_attr", false).commit();
				// Built outside the rate try block, so the list is shown even when the rate text
				// could not be computed.
				commentFragmentAdapter = new GoodsCommentFragmentAdapter(
						getActivity(), goodsCommentInfoEntity.getData()
								.getComments().getList());
				lv_fragment_goods_goods_comment
						.setAdapter(commentFragmentAdapter);
				ActivityUtil
						.setListViewHeightBasedOnChildren(lv_fragment_goods_goods_comment);
			} else if (goodsCommentInfoEntity != null
					&& goodsCommentInfoEntity.getMsg() != null)
				ActivityUtil.showToast(getActivity(), goodsCommentInfoEntity
						.getMsg());
		}
	}

	/**
	 * Loads product info for the host's product id, the current specification id and the quantity.
	 */
	class GoodsHandler extends HandlerHelp {

		public GoodsHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			Long userId = null;
			// A user id is sent only when logged in; otherwise it is null.
			if (UserInfo.getInstance().isLogin())
				userId = Long.valueOf(UserInfo.getInstance().getUserId());
			goodsInfoEntity = goodsDataService.loadGoodsInfo(
					((GoodsActivity) getActivity()).getId(),
					deSpecificationsId, buyNum, userId);
		}

		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(getActivity(), "请检查网络连接");
			((GoodsActivity) getActivity()).dismissProgressDialog();
		}

		public void error() {
			if (goodsInfoEntity != null && goodsInfoEntity.getMsg() != null)
				ActivityUtil.showToast(getActivity(), goodsInfoEntity.getMsg());
			((GoodsActivity) getActivity()).dismissProgressDialog();
			super.error();
		}

		@Override
		public void updateUI() {
			// On success it fills the page, tells the host the shop id and wires the all-goods
			// link. On a failure with a message, it clears the stored detail and pushes "" to
			// onUpdateDetails. The dialog is closed in every case, including a null entity.
			if (goodsInfoEntity != null && goodsInfoEntity.isSuccess() == true) {
				showActivity();
				((GoodsActivity) getActivity()).setShopId(goodsInfoEntity
						.getData().getProduct().getSupplierShopVo().getId());
				ll_allgoods.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								GoodsListActivity.class);
						// Opens a search with an empty keyword limited to this shop, which lists
						// all of its goods.
						intent.putExtra("type", "key_search");
						intent.putExtra("key", "");
						intent.putExtra("shop", goodsInfoEntity.getData()
								.getProduct().getSupplierShopVo().getId()
								+ "");
						startActivity(intent);
					}
				});

			} else if (goodsInfoEntity != null
					&& goodsInfoEntity.getMsg() != null) {
				ActivityUtil.showToast(getActivity(), goodsInfoEntity.getMsg());
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("goods_detail", "");
				editor.commit();
				onUpdateDetails.onUpdate("");
			}
			((GoodsActivity) getActivity()).dismissProgressDialog();
		}
	}

	private View.OnClickListener collectionGoodsOnClick;
	private View.OnClickListener collectionShopOnClick;

	/**
	 * Both listeners are attached in onCreateView, so calling this afterwards does not change the
	 * bound views.
	 */
	public void setShopAndGoodsClick(View.OnClickListener collectionGoodsOnClick,
									 View.OnClickListener collectionShopOnClick) {
		this.collectionGoodsOnClick = collectionGoodsOnClick;
		this.collectionShopOnClick = collectionShopOnClick;
	}

	/**
	 * Copies images, smp and skuMap into fields first, because showRollView, setAttr and the
	 * drawer read them.
	 */
	final void showActivity() {
		// 显示轮播
		this.defaultImages = goodsInfoEntity.getData().getDefaultImage();
		this.smp = goodsInfoEntity.getData().getProduct().getSmap();
		this.skuMap = goodsInfoEntity.getData().getSkuMap();
		showRollView();
		product productInfo = goodsInfoEntity.getData().getProduct();
		tv_fragment_goods_goods_goodsname.setText(
				goodsInfoEntity.getData().getProduct().getName());
		goodsInfoEntity.getData().getProductAttributeMap();

		// The preference gets "" for a missing introduction, while the listener receives the raw
		// value, which may be null.
		SharedPreferences.Editor editor = sp.edit();
		// 设置商品详情
		if (goodsInfoEntity.getData().getProduct().getIntroduction() != null) {
			editor.putString("goods_detail", goodsInfoEntity.getData()
					.getProduct().getIntroduction());
		} else
			editor.putString("goods_detail", "");
		editor.commit();
		onUpdateDetails.onUpdate(goodsInfoEntity.getData().getProduct()
				.getIntroduction());

		try {
			// Splits the formatted price at the decimal point: for "12.50" the large view shows
			// "12" and the second view ".50". A string without '.' makes substring throw, and the
			// catch then skips the rest of this block, including sku setup.
			String price = CommonUtil.getTwoF(productInfo.getShowPrice()) + "";
			int dian = price.indexOf('.');
			tv_fragment_goods_goods_price.setText(CommonUtil
					.getTwoF(productInfo.getShowPrice()).toString()
					.substring(0, dian)
					+ "");
			tv_fragment_goods_goods_price_af.setText("." + price.substring(dian + 1));
			// A positive maxFunction shows the price minus that amount plus the amount in 券. For
			// example, price 100 and 20 give "¥" + getTwoF(80) + "+" + getTwoF(20) + "券".
			if (goodsInfoEntity.getData().getMaxFunction() != null
					&& goodsInfoEntity.getData().getMaxFunction() > 0)
				tv_fragment_goods_goods_memprice
						.setText("¥"
								+ CommonUtil.getTwoF(productInfo
										.getShowPrice()
										- goodsInfoEntity.getData()
												.getMaxFunction())
								+ "+"
								+ CommonUtil.getTwoF(goodsInfoEntity.getData()
										.getMaxFunction()) + "券");
			else
				tv_fragment_goods_goods_memprice.setText("¥"
						+ CommonUtil.getTwoF(productInfo.getShowPrice()));

			// The first default image's specification becomes the current one, replacing the id
			// used for the request; an empty image list throws here and skips setAttr. The sku,
			// quantity and stock are then pushed to the host.
			deSpecificationsId = goodsInfoEntity.getData().getDefaultImage()
					.get(0).getSpecificationsId();
			((GoodsActivity) getActivity()).setSkuId(deSpecificationsId);
			((GoodsActivity) getActivity()).setBuyNum(buyNum);
			((GoodsActivity) getActivity()).setStock(goodsInfoEntity.getData()
					.getStock());
			setAttr(deSpecificationsId, buyNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Uses the data-level carriage first and falls back to the product's carriage; 0 is shown
		// as free shipping.
		Double expressprice = goodsInfoEntity.getData().getCarriage();
		if (expressprice == null)
			expressprice = productInfo.getCarriage();
		if (expressprice == 0)
			tv_fragment_goods_goods_expressprice.setText("快递:包邮");
		else
			tv_fragment_goods_goods_expressprice.setText("快递:"
					+ CommonUtil
							.getTwoF(expressprice));

		// Hidden, but its text is still kept up to date.
		tv_fragment_goods_goods_monthsellnum.setVisibility(View.GONE);
		tv_fragment_goods_goods_monthsellnum.setText("销量:"
				+ productInfo.getSellNum()
		);
		tv_fragment_goods_goods_fromaddr.setText(productInfo.getSendAddress()
				+ " 发往 " + goodsInfoEntity.getData().getCarriageDes());
		tv_fragment_goods_goods_attr_fromcompany.setText("由"
				+ productInfo.getSupplierShopVo().getShopName() + "发货并提供售后服务");
		tv_fragment_goods_goods_attr_supportservice.setText("支持七天无理由退换货服务");
		// 公司
		imageLoader.displayImage(goodsInfoEntity.getData().getProduct()
				.getSupplierShopVo().getLogo(),
				iv_fragment_goods_goods_companylogo, dio);
		tv_fragment_goods_goods_companyname.setText(productInfo
				.getSupplierShopVo().getShopName());
		tv_fragment_goods_goods_companydescribe.setText(productInfo
				.getSupplierShopVo().getIntroduce());
		tv_fragment_goods_goods_allno.setText("("
				+ goodsInfoEntity.getData().getProductCount() + ")");
		// Opens the shop home page, passing the shop id as a string.
		ll_go_shop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
				intent.putExtra("shopId", goodsInfoEntity.getData().getProduct().getSupplierShopVo().getId()+"");
				getActivity().startActivity(intent);
			}
		});
	}

	GoodsDetailsOnClickListener detailsOnClickListener;
	GoodsCommentsOnClickListener commentsOnClickListener;

	/**
	 * The select row builds the drawer helper once, from the state at the first click, and later
	 * clicks reuse it even after a reload. The name row and the comment row delegate to the
	 * listeners from setDetailsAndComments, which must be set before those clicks.
	 */
	private void setlistener() {
		rl_fragment_goods_goods_selectgoods
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							if (selectGoodsDrawerUtil == null) {
								selectGoodsDrawerUtil = new SelectGoodsDrawerUtil(
										(GoodsActivity) getActivity());
								// With no default image, an empty URL is passed.
								String imgUrl = defaultImages != null
										&& defaultImages.size() > 0 ? defaultImages
										.get(0).getSource() : "";
								int stock = goodsInfoEntity.getData()
										.getStock();
								String showPrice = CommonUtil.getTwoF(
										goodsInfoEntity.getData().getProduct()
												.getShowPrice())
										+ "";
								String attr = deSkuSb.toString();
								int limitNum = goodsInfoEntity.getData()
										.getProduct().getAllnum();
								selectGoodsDrawerUtil.setData(smp, skuMap,
										imgUrl, stock, showPrice, attr,
										limitNum, deSpecificationsId, buyNum
										);
							}
							((GoodsActivity) getActivity()).openDrawerLayout();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

		rl_fragment_goods_goods_goodsname
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						detailsOnClickListener.setGoodsDetailsOnClickListener();
					}
				});
		rl_fragment_goods_goods_gocommentactivity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						commentsOnClickListener
								.setCommentsOnClickListener();
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only handles request code 10 with RESULT_OK. It reads the specification id (default -1)
		// and quantity (default 1), comparing ids as strings. If the id is unchanged and not -1,
		// only the quantity and attribute text update: current 42, result 42 with quantity 3 shows
		// "3件". If the id differs, for example 57, it is stored and the product reloads; a -1 that
		// differs also takes this reload branch.
		if (resultCode == getActivity().RESULT_OK && requestCode == 10) {
			try {
				// This local shadows the field; "this." refers to the stored id below.
				Long deSpecificationsId = data.getLongExtra("specificationsId",
						-1);
				buyNum = data.getIntExtra("buyNum", 1);
				if ((deSpecificationsId + "").equals(this.deSpecificationsId
						+ "")) {
					if (deSpecificationsId != -1) {
						((GoodsActivity) getActivity()).setBuyNum(buyNum);
						setAttr(deSpecificationsId, buyNum);
					}
				} else {// 切换了specificationsId
					this.deSpecificationsId = deSpecificationsId;
					new GoodsHandler(getActivity()).execute();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Binds every view, then wires the collection listeners. Preferences are opened before
		// setModel because both handlers write to sp when their results arrive.
		view = inflater.inflate(R.layout.fragment_goods_goods_top, container,
				false);

		sv_fragment_goods_goods_top = (ScrollView) view
				.findViewById(R.id.sv_fragment_goods_goods_top);
		rl_fragment_goods_goods_selectgoods = (RelativeLayout) view
				.findViewById(R.id.rl_fragment_goods_goods_selectgoods);
		ll_layout_roll_view_imagespace = (LinearLayout) view
				.findViewById(R.id.ll_layout_roll_view_imagespace);
		ll_allgoods = (LinearLayout) view
				.findViewById(R.id.ll_allgoods);
		ll_go_shop = (LinearLayout) view
				.findViewById(R.id.ll_go_shop);
		ll_layout_roll_view_dotspace = (LinearLayout) view
				.findViewById(R.id.ll_layout_roll_view_dotspace);

		tv_fragment_goods_goods_goodsname = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_goodsname);
		iv_goods_good_collection = (ImageView) view
				.findViewById(R.id.iv_goods_good_collection);

		rl_fragment_goods_goods_goodsname = (RelativeLayout) view
				.findViewById(R.id.rl_fragment_goods_goods_goodsname);
		tv_fragment_goods_goods_price = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_price);
		tv_fragment_goods_goods_memprice = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_memprice);
		tv_fragment_goods_goods_expressprice = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_expressprice);

		tv_fragment_goods_goods_monthsellnum = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_monthsellnum);
		tv_fragment_goods_goods_fromaddr = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_fromaddr);
		rl_fragment_goods_goods_selectgoods = (RelativeLayout) view
				.findViewById(R.id.rl_fragment_goods_goods_selectgoods);
		tv_fragment_goods_goods_attr = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_attr);
		tv_fragment_goods_goods_attr_num = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_attr_num);
		tv_fragment_goods_goods_attr_fromcompany = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_attr_fromcompany);
		tv_fragment_goods_goods_attr_supportservice = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_attr_supportservice);
		rl_fragment_goods_goods_gocommentactivity = (RelativeLayout) view
				.findViewById(R.id.rl_fragment_goods_goods_gocommentactivity);

		ll_goods_good_collection = (LinearLayout) view.findViewById(R.id.ll_goods_good_collection);

		tv_fragment_goods_goods_goodcomment = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_goodcomment);
		tv_fragment_goods_goods_commentnum = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_commentnum);
		lv_fragment_goods_goods_comment = (ListView) view
				.findViewById(R.id.lv_fragment_goods_goods_comment);
		tv_fragment_goods_goods_companyname = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_companyname);
		tv_fragment_goods_goods_companydescribe = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_companydescribe);
		tv_fragment_goods_goods_price_af = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_price_af);

		iv_fragment_goods_goods_companylogo = (ImageView) view
				.findViewById(R.id.iv_fragment_goods_goods_companylogo);

		iv_goods_shop_collection = (ImageView) view
				.findViewById(R.id.iv_goods_shop_collection);

		tv_fragment_goods_goods_allno = (TextView) view
				.findViewById(R.id.tv_fragment_goods_goods_allno);

		wv_fragment_goods_shop_detail = (TextView) view
				.findViewById(R.id.wv_fragment_goods_shop_detail);

		ll_goods_good_collection.setOnClickListener(collectionGoodsOnClick);
		iv_goods_shop_collection.setOnClickListener(collectionShopOnClick);
		sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);

		setModel();

		setlistener();
		return view;
	}

	/**
	 * Creates a new pager on every call, with a click callback that does nothing, and feeds it
	 * only non-null image sources. initDot runs after the URL list is filled and before rolling
	 * starts, so the shared dot list is ready; the old pager is removed so only one is shown.
	 */
	private void showRollView() {

		// 取得广告轮播显示View
		RollViewPager mRollViewPager = new RollViewPager(getActivity(),
				dotViewlist, new RollViewPager.onPageClick() {

					@Override
					public void onclick(int tag) {
					}

				});

		// 设置广告轮播
		imageUrlListRoll.clear();
		for (defaultImage defaultImage : defaultImages) {
			if (defaultImage.getSource() != null)
				imageUrlListRoll.add(defaultImage.getSource());
		}
		mRollViewPager.setImageUrlList(imageUrlListRoll);
		initDot();
		mRollViewPager.startRoll();
		ll_layout_roll_view_imagespace.removeAllViews();
		ll_layout_roll_view_imagespace.addView(mRollViewPager);

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Supplies the callbacks used by the name-row and comment-row clicks in setlistener.
	 */
	public void setDetailsAndComments(
			GoodsDetailsOnClickListener detailsOnClickListener,
			GoodsCommentsOnClickListener commentsOnClickListener) {
		this.detailsOnClickListener = detailsOnClickListener;
		this.commentsOnClickListener = commentsOnClickListener;
	}

	/**
	 * Called on both the success and the message-failure paths without a null check, so it must be
	 * set before a product load completes.
	 */
	OnUpdateDetails onUpdateDetails;

	public void setOnUpdateDetails(OnUpdateDetails onUpdateDetails) {
		this.onUpdateDetails = onUpdateDetails;
	}

	/**
	 * Implemented by the host to react to a tap on the goods-name row.
	 */
	public interface GoodsDetailsOnClickListener {
		public void setGoodsDetailsOnClickListener();
	}

	/**
	 * Receives the product introduction after each load, or "" when the load fails with a message.
	 */
	public interface OnUpdateDetails {
		public void onUpdate(String detail);
	}

	/**
	 * Implemented by the host to react to a tap on the comment row.
	 */
	public interface GoodsCommentsOnClickListener {
		public void setCommentsOnClickListener();
	}

	/**
	 * Swaps the goods-favourite icon between its selected and plain drawables. The view is bound
	 * in onCreateView, so this must be called after that.
	 */
	public void setIvGoodsCollection(boolean bool) {
		if (bool) {
			iv_goods_good_collection
					.setImageResource(R.drawable.iv_goods_good_collection_image_select);
		} else {
			iv_goods_good_collection
					.setImageResource(R.drawable.iv_goods_good_collection_image);
		}
	}

	/**
	 * Same for the shop-favourite icon, which also carries collectionShopOnClick.
	 */
	public void setIvShopCollection(boolean bool) {
		if (bool) {
			iv_goods_shop_collection
					.setImageResource(R.drawable.iv_goods_shop_collection_image_select);
		} else {
			iv_goods_shop_collection
					.setImageResource(R.drawable.iv_goods_shop_collection_image);
		}
	}

	/**
	 * Bound in onCreateView and filled by the comment handler's updateUI with the praise rate.
	 */
	TextView tv_fragment_goods_goods_goodcomment;// 好评
	/**
	 * Shows the total comment count in parentheses.
	 */
	TextView tv_fragment_goods_goods_commentnum;// 多少人评论
}
