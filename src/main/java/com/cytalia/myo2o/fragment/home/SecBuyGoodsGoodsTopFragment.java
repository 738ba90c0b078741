/*
 * Builds the top section of a flash-sale product detail screen: an image carousel with dots, name,
 * sale and original price, shipping, the seller's shop, a countdown and a short comment list.
 * onCreateView binds the views, opens the "config" preferences, then setModel starts two loaders.
 * GoodsHandler runs twice: its first pass fetches the server time, starts the TimeCount countdown
 * and re-executes itself, and its second pass fetches the product and calls showActivity.
 * GoodsCommentsHandler fills the rating and comment list. The host passes listeners in through the
 * setters and receives SKU, stock and shop data through SecBuyGoodsActivity setters and the
 * "goods_detail" preference.
 */
package com.cytalia.myo2o.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.activity.home.SecBuyGoodsActivity;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.adapter.GoodsCommentFragmentAdapter;
import com.cytalia.myo2o.entity.goods.comments.GoodsCommentInfoEntity;
import com.cytalia.myo2o.entity.goods.secbuy.PromotionProduct;
import com.cytalia.myo2o.entity.goods.secbuy.SecBuyGoodsInfoEntity;
import com.cytalia.myo2o.entity.goods.secbuy.TimeAtServerInfo;
import com.cytalia.myo2o.entity.goods.secbuy.defaultImage;
import com.cytalia.myo2o.entity.goods.secbuy.product;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.GoodsCommentService;
import com.cytalia.myo2o.service.SecBuyGoodsService;
import com.cytalia.myo2o.service.ServerTimeService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.view.RollViewPager;
import com.cytalia.myo2o.view.RollViewPager.onPageClick;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * @Description:秒杀商品，商品详情页面，商品头部
 */
@SuppressLint("ValidFragment")
public class SecBuyGoodsGoodsTopFragment extends Fragment {
	private ScrollView sv_fragment_goods_goods_top;
	private RelativeLayout rl_fragment_goods_goods_selectgoods;
	private LinearLayout ll_layout_roll_view_imagespace,ll_go_shop;
	/**
	 * Holds the carousel dots. initDot clears and refills this same list object rather than
	 * replacing it, and the list is handed to each RollViewPager.
	 */
	private List<View> dotViewlist = new ArrayList<View>();
	private LinearLayout ll_layout_roll_view_dotspace;
	private View view;
	/**
	 * Carousel image URLs, refilled by showRollView; its size decides how many dots initDot
	 * creates.
	 */
	private List<String> imageUrlListRoll = new ArrayList<String>();
	public  ImageView iv_goods_good_collection;
	public ImageView iv_goods_shop_collection;
	TextView tv_fragment_goods_goods_commentnum,tv_fragment_goods_goods_goodcomment,tv_fragment_goods_goods_havetime;
	private TextView tv_fragment_goods_goods_goodsname,tv_fragment_goods_goods_price,tv_fragment_goods_goods_beforeprice,tv_fragment_goods_goods_fromaddr,tv_fragment_goods_goods_attr,tv_fragment_goods_goods_attr_num,tv_fragment_goods_goods_attr_fromcompany,tv_fragment_goods_goods_attr_supportservice,tv_fragment_goods_goods_companyname,tv_fragment_goods_goods_companydescribe;
	private RelativeLayout rl_fragment_goods_goods_gocommentactivity,rl_fragment_goods_goods_goodsname;
	ListView lv_fragment_goods_goods_comment;
	/**
	 * Stays 1 in this class; showActivity shows it as "1件" and hands it to the host activity as
	 * the buy quantity.
	 */
	private Integer buyNum = 1;
	private TextView tv_fragment_goods_goods_expressprice,tv_fragment_goods_goods_price_af,tv_fragment_goods_goods_allno;
	private ImageView iv_fragment_goods_goods_companylogo;
	SecBuyGoodsInfoEntity goodsInfoEntity;
	SecBuyGoodsService goodsDataService;
	GoodsCommentService goodsCommentsService;
	GoodsCommentInfoEntity goodsCommentInfoEntity;
	private Map<String, String> smp;
	private StringBuffer deSkuSb;
	private List<defaultImage> defaultImages;
	private Map<String, String> skuMap;
	private OnClickListener collectionGoodsOnClick,collectionShopOnClick;
	GoodsCommentFragmentAdapter commentFragmentAdapter;
	GoodsDetailsOnClickListener detailsOnClickListener;
	GoodsCommentsOnClickListener commentsOnClickListener;
	LinearLayout ll_allgoods;

	public LinearLayout ll_goods_good_collection;
	private DisplayImageOptions dio =  ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
	private ImageLoader imageLoader;
	private Long deSpecificationsId = 0l;//默认值为0
	SharedPreferences sp;
	OnUpdateDetails onUpdateDetails;
	/**
	 * Result of GoodsHandler's first pass; read only while server_time is still 0.
	 */
	TimeAtServerInfo timeAtServerInfo;
	/**
	 * Countdown started once server time is known; cancelled in onDestroy.
	 */
	TimeCount time;
	
	/**
	 * Zero means server time has not been fetched yet, and this value chooses which request
	 * GoodsHandler.doTask makes.
	 */
	long server_time = 0;
	
	
	
	/**
	 * Creates one dot per carousel URL, so it must run after imageUrlListRoll is filled. Removing
	 * old views and clearing the list first keeps repeated calls from stacking dots.
	 */
	private void initDot() {
		ll_layout_roll_view_dotspace.removeAllViews();
		dotViewlist.clear();
		for (int i = 0; i < imageUrlListRoll.size(); i++) {
			View dotView = new View(getActivity());
			// Only the first dot starts highlighted, matching the first image shown.
			if (i == 0) {
				dotView.setBackgroundResource(R.drawable.dot_focus);
			} else {
				dotView.setBackgroundResource(R.drawable.dot_normal);
			}
			// Each dot is 6dp square, converted to pixels. The 5 margins below are raw pixels,
			// because setMargins takes pixels.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					CommonUtil.dip2px(getActivity(), 6), CommonUtil.dip2px(getActivity(), 6));
			layoutParams.setMargins(5, 0, 5, 0);
			ll_layout_roll_view_dotspace.addView(dotView, layoutParams);
			dotViewlist.add(dotView);
		}

	}
	/**
	 * =========================================================================
	 *============================方法区==========================================
	 *=========================================================================
	 */
	private void setModel() {
		// Both services must exist before the handlers run, since their doTask methods read
		// goodsDataService and goodsCommentsService. GoodsHandler later dismisses the progress
		// dialog shown here.
		imageLoader = ImageLoader.getInstance();
		goodsDataService = new SecBuyGoodsService(getActivity());
		goodsCommentsService = new GoodsCommentService(getActivity());
		((SecBuyGoodsActivity)getActivity()).showProgressDialog("正在加载中...");
		// 获取商品基本数据
		new GoodsHandler(this, getActivity()).execute();
		// 获取商品评论
		new GoodsCommentsHandler(this, getActivity()).execute();
	}

	/**
	 * 设置监听
	 */
	private void setlistener(){
		// Forwards the click to the host's callback set through setDetailsAndComments. No null
		// check is done, so that callback must be set before a click.
		rl_fragment_goods_goods_goodsname.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				detailsOnClickListener.setGoodsDetailsOnClickListener();
			}
		});
		// Opens the comments screen through the host's comments callback. It has the same
		// precondition as the details click.
		rl_fragment_goods_goods_gocommentactivity.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				commentsOnClickListener.setCommentsOnClickListener();
				
			}
		});
		
	}
	
	
	
	/**
	 * Needs goodsInfoEntity to hold a successful response, which is true when
	 * GoodsHandler.updateUI calls it. It fills every product field, stores the introduction for
	 * the details view, and pushes purchase data to the host activity.
	 */
	final void showActivity() {
		defaultImages = goodsInfoEntity.getData().getDefaultImage();
		smp = goodsInfoEntity.getData().getProduct().getSmap();
		skuMap = goodsInfoEntity.getData().getSkuMap();
		showRollView();
		product goodsInfo = goodsInfoEntity.getData().getProduct();
		PromotionProduct secGoods = goodsInfoEntity.getData().getPromotionProduct();
		tv_fragment_goods_goods_goodsname.setText(goodsInfoEntity.getData().getProduct().getName());
		goodsInfoEntity.getData().getProductAttributeMap();
		
		// The introduction is saved under "goods_detail", or "" when it is null. The raw value,
		// possibly null, is still what onUpdateDetails receives.
		Editor edit = sp.edit();
		if(goodsInfoEntity.getData().getProduct().getIntroduction()!=null){
			edit.putString("goods_detail", goodsInfoEntity.getData().getProduct().getIntroduction());
		}else{
			edit.putString("goods_detail", "");
		}
		edit.commit();
		//刷新删除商品详情
		onUpdateDetails.onUpdate(goodsInfoEntity.getData().getProduct().getIntroduction());
		
		// Any exception in this block skips the rest of it, including the activity setters and the
		// attribute text. The lines after the catch still run.
		try{
			// The sale price is split at the literal dot so the whole and fraction parts get
			// different views. For example, "12.50" becomes "12" and ".50".
			String price = CommonUtil.getTwoF(secGoods.getPrice()).toString();
			// 整数部分和小数部分分开显示
			String[] priceParts = price.split("\\.");
			if(priceParts!=null && priceParts.length>0){
				tv_fragment_goods_goods_price.setText(priceParts[0]);
				tv_fragment_goods_goods_price_af.setText("."+priceParts[1]);
			}
			tv_fragment_goods_goods_beforeprice.setText("原价￥"+CommonUtil.getTwoF(goodsInfo.getShowPrice()).toString());
			// Strike-through marks the original price as replaced by the sale price.
			tv_fragment_goods_goods_beforeprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
			((SecBuyGoodsActivity)getActivity()).setSkuId(goodsInfoEntity.getData().getPromotionProduct().getSkuId());
			((SecBuyGoodsActivity) getActivity()).setBuyNum(buyNum);
			((SecBuyGoodsActivity) getActivity()).setStock(goodsInfoEntity.getData().getPromotionProduct().getStock());
			((SecBuyGoodsActivity) getActivity()).setMaxQuantity(goodsInfoEntity.getData().getPromotionProduct().getMaxQuantity());
		
			tv_fragment_goods_goods_attr_num.setText(buyNum + "件");
			tv_fragment_goods_goods_attr.setText(CommonUtil.replece(goodsInfoEntity.getData().getAttribute()));
		}catch(Exception e){
			e.printStackTrace();
		}
		// These run even when the price block above failed.
		tv_fragment_goods_goods_expressprice.setText("快递:"+CommonUtil.getTwoF(goodsInfo.getCarriage()));
		tv_fragment_goods_goods_fromaddr.setText(goodsInfo.getSendAddress());
		tv_fragment_goods_goods_attr_fromcompany.setText("由"+goodsInfo.getSupplierShopVo().getShopName()+"发货并提供售后服务");
		tv_fragment_goods_goods_attr_supportservice.setText("支持七天无理由退换货服务");
		// 公司框
		
		imageLoader.displayImage(goodsInfoEntity.getData().getProduct().getSupplierShopVo().getLogo(), iv_fragment_goods_goods_companylogo, dio);
		tv_fragment_goods_goods_companyname.setText(goodsInfo.getSupplierShopVo().getShopName());
		tv_fragment_goods_goods_companydescribe.setText(goodsInfo.getSupplierShopVo().getIntroduce());
		// 底部所有商品
		tv_fragment_goods_goods_allno.setText("("+goodsInfoEntity.getData().getProductCount()+")");
		// 逛一逛
		ll_go_shop.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ShopHomeActivity.class);
				intent.putExtra("shopId", "" + goodsInfoEntity.getData().getProduct().getSupplierShopVo().getId());
				getActivity().startActivity(intent);

			}
		});
		
		
		
		
	}

	/*
	 * @Description: 显示轮播
	 */
	private void showRollView() {
		// Page clicks are ignored. A new pager is built on each call and replaces the old one in
		// the image space.
		RollViewPager mRollViewPager = new RollViewPager(getActivity(), dotViewlist,
				new onPageClick() {

					@Override
					public void onclick(int pos) {

					}
				});
		// Only images with a non-null source are kept, so dot count equals the number of usable
		// images, not of defaultImages.
		imageUrlListRoll.clear();
		for(defaultImage di:defaultImages){
			if(di.getSource()!=null){
				imageUrlListRoll.add(di.getSource());
			}
		}
		mRollViewPager.setImageUrlList(imageUrlListRoll);
		// Dots are rebuilt after the URL list is final and before rolling starts, so the pager's
		// dot list matches its images.
		initDot();
		mRollViewPager.startRoll();

		// Removing old children first keeps a second call from showing two pagers.
		ll_layout_roll_view_imagespace.removeAllViews();
		ll_layout_roll_view_imagespace.addView(mRollViewPager);
	}
	//返回顶部
	public void goTop() {
		// The scroll view is null until onCreateView runs, so calls made earlier do nothing.
		if(sv_fragment_goods_goods_top!=null){
			sv_fragment_goods_goods_top.scrollTo(0, 0);
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Not attached to the container, because a Fragment returns its view and the framework
		// attaches it.
		view = inflater.inflate(R.layout.fragment_secbuy_goods_goods, container,
				false);
		sv_fragment_goods_goods_top = (ScrollView) view.findViewById(R.id.sv_fragment_goods_goods_top);
		rl_fragment_goods_goods_selectgoods = (RelativeLayout) view.findViewById(R.id.rl_fragment_goods_goods_selectgoods);
		ll_layout_roll_view_imagespace = (LinearLayout) view.findViewById(R.id.ll_layout_roll_view_imagespace);
		ll_allgoods = (LinearLayout) view.findViewById(R.id.ll_allgoods);
		ll_layout_roll_view_dotspace = (LinearLayout) view.findViewById(R.id.ll_layout_roll_view_dotspace);
		
		
		iv_goods_good_collection = (ImageView) view.findViewById(R.id.iv_goods_good_collection);
		iv_goods_shop_collection = (ImageView) view.findViewById(R.id.iv_goods_shop_collection);
		ll_goods_good_collection = (LinearLayout) view.findViewById(R.id.ll_goods_good_collection);

		tv_fragment_goods_goods_expressprice = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_expressprice);
		ll_go_shop = (LinearLayout) view.findViewById(R.id.ll_go_shop);

		
		tv_fragment_goods_goods_goodsname = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_goodsname);
		rl_fragment_goods_goods_goodsname = (RelativeLayout) view.findViewById(R.id.rl_fragment_goods_goods_goodsname);
		tv_fragment_goods_goods_price= (TextView) view.findViewById(R.id.tv_fragment_goods_goods_price);
		tv_fragment_goods_goods_price = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_price);
		tv_fragment_goods_goods_beforeprice = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_beforeprice);
		tv_fragment_goods_goods_havetime= (TextView) view.findViewById(R.id.tv_fragment_goods_goods_havetime);
		
		tv_fragment_goods_goods_fromaddr= (TextView) view.findViewById(R.id.tv_fragment_goods_goods_fromaddr);
		rl_fragment_goods_goods_selectgoods = (RelativeLayout) view.findViewById(R.id. rl_fragment_goods_goods_selectgoods);
		tv_fragment_goods_goods_attr= (TextView) view.findViewById(R.id.tv_fragment_goods_goods_attr);
		tv_fragment_goods_goods_attr_num = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_attr_num);
		tv_fragment_goods_goods_attr_fromcompany = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_attr_fromcompany);
		tv_fragment_goods_goods_attr_supportservice= (TextView) view.findViewById(R.id.tv_fragment_goods_goods_attr_supportservice);
		rl_fragment_goods_goods_gocommentactivity = (RelativeLayout) view.findViewById(R.id.rl_fragment_goods_goods_gocommentactivity);
		tv_fragment_goods_goods_goodcomment = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_goodcomment);
		tv_fragment_goods_goods_commentnum = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_commentnum);
		lv_fragment_goods_goods_comment = (ListView) view.findViewById(R.id.lv_fragment_goods_goods_comment);
		tv_fragment_goods_goods_companyname = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_companyname);
		tv_fragment_goods_goods_companydescribe = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_companydescribe);
		tv_fragment_goods_goods_price_af= (TextView) view.findViewById(R.id.tv_fragment_goods_goods_price_af);
		iv_fragment_goods_goods_companylogo = (ImageView) view.findViewById(R.id.iv_fragment_goods_goods_companylogo);
		tv_fragment_goods_goods_allno = (TextView) view.findViewById(R.id.tv_fragment_goods_goods_allno);

		// These listeners come from setShopAndGoodsClick. It must be called before this point, or
		// the views get null listeners and clicks do nothing.
		ll_goods_good_collection.setOnClickListener(collectionGoodsOnClick);
		iv_goods_shop_collection.setOnClickListener(collectionShopOnClick);
		
		
		// Must be set before setModel, since both handlers later write to these preferences.
		sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
		setModel();
		setlistener();
	
		return view;
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Stops the countdown so onTick and onFinish no longer write to this fragment's views
		// after it is destroyed.
		if(time!=null){
			time.cancel();
		}
		super.onDestroy();
	}
	
	/**
	 * 进入评论界面和商品图文详情界面的监听
	 * @param detailsOnClickListener
	 * @param commentsOnClickListener
	 */
	public void setDetailsAndComments(GoodsDetailsOnClickListener detailsOnClickListener,GoodsCommentsOnClickListener commentsOnClickListener){
		// Both callbacks are invoked on click without a null check, so pass non-null values.
		this.detailsOnClickListener = detailsOnClickListener;
		this.commentsOnClickListener = commentsOnClickListener;
	}
	
	/**
	 * 是否收藏商品
	 * @param is
	 */
	public void setIvGoodsCollection(boolean is){
		// Switches between the selected and plain goods-favorite icons. It needs onCreateView to
		// have run, since the ImageView is null before that.
		if(is){
			iv_goods_good_collection.setImageResource(R.drawable.iv_goods_good_collection_image_select);
		}else{
			iv_goods_good_collection.setImageResource(R.drawable.iv_goods_good_collection_image);
		}
	}
	
	/**
	 * 是否收藏店铺
	 * @param is
	 */
	public void setIvShopCollection(boolean is){
		// Same as the goods icon, for the shop-favorite ImageView.
		if(is){
			iv_goods_shop_collection.setImageResource(R.drawable.iv_goods_shop_collection_image_select);
		}else{
			iv_goods_shop_collection.setImageResource(R.drawable.iv_goods_shop_collection_image);
		}
	}
	
	/**
	 * 监听跳转商品的详细界面
	 *
	 */
	public interface GoodsDetailsOnClickListener{
		void setGoodsDetailsOnClickListener();
	}
	
	/**
	 * 进入评论界面
	 *
	 */
	public interface GoodsCommentsOnClickListener{
		void setCommentsOnClickListener();
	}
	/**
	 * 更新商品详情
	 *
	 */
	public interface OnUpdateDetails{
		/**
		 * Receives the product introduction, or "" when loading fails, so the host can refresh the
		 * details view.
		 */
		void onUpdate(String s);
	}
	/**
	 * 
	 * @param onUpdateDetails
	 */
	public void setOnUpdateDetails(OnUpdateDetails onUpdateDetails){
		// Must be set before product data arrives, because showActivity and GoodsHandler.updateUI
		// call it without a null check.
		this.onUpdateDetails = onUpdateDetails;
	}
	/**
	 * @Description: 获取商品基本数据
	 */

	static class GoodsHandler extends HandlerHelp {
		/**
		 * Keeps the fragment in an explicit field because this nested class is static; all results
		 * are stored on the fragment.
		 */
		final SecBuyGoodsGoodsTopFragment fragment;
		public GoodsHandler(SecBuyGoodsGoodsTopFragment f, Context context) {
			super(context);
			this.fragment = f;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// 先取服务器时间，再取商品数据
			if(fragment.server_time ==0){
				fragment.timeAtServerInfo = new ServerTimeService(fragment.getActivity()).getServerTime();
			}else{
				fragment.goodsInfoEntity = fragment.goodsDataService.getSecBuyGoodsInfo(((SecBuyGoodsActivity)fragment.getActivity()).getId().longValue());
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			// The progress dialog is closed here too, so it does not stay up when there is no
			// network.
			ActivityUtil.showToast(fragment.getActivity(), "请检查网络连接");
			((SecBuyGoodsActivity)fragment.getActivity()).dismissProgressDialog();
		}

		@Override
		public void error() {
			// Only shows a toast when a product response with a message exists. The dialog is
			// dismissed either way.
			if(fragment.goodsInfoEntity != null && fragment.goodsInfoEntity.getMsg()!=null) {
				ActivityUtil.showToast(fragment.getActivity(), fragment.goodsInfoEntity.getMsg());
			}
			((SecBuyGoodsActivity)fragment.getActivity()).dismissProgressDialog();
			super.error();
		}

		@Override
		public void updateUI() {
			// After a successful time fetch, the time is stored and a countdown starts with a
			// duration from getTimeForSecBuy, ticking every 1000 ms. The handler then re-executes
			// for product data. The early return keeps the dialog open for that second pass.
			if(fragment.server_time==0 && fragment.timeAtServerInfo!=null && fragment. timeAtServerInfo.getSuccess()){
				fragment.server_time = fragment.timeAtServerInfo.getData();
				// If the time fetch fails, server_time stays 0 and execution falls through.
				// goodsInfoEntity is still null, so nothing is shown and only the dialog is
				// dismissed.
				fragment.time = new TimeCount(fragment,CommonUtil.getTimeForSecBuy(fragment.server_time), 1000);
				fragment.time.start();
				new GoodsHandler(fragment, fragment.getActivity()).execute();
				return;
			}
			// Success path: fill the views, tell the host the shop id, then wire the "all goods"
			// row.
			if (fragment.goodsInfoEntity != null && fragment.goodsInfoEntity.isSuccess()) {
				// 展示详情
				fragment.showActivity();
				((SecBuyGoodsActivity)fragment.getActivity()).setShopId(fragment.goodsInfoEntity.getData().getProduct().getSupplierShopVo().getId());
				// 店铺全部商品
				fragment.ll_allgoods.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Opens the goods list as a keyword search with an empty key, limited by
						// the shop id passed as a String.
						Intent intent = new Intent(fragment.getActivity(), GoodsListActivity.class);
						intent.putExtra("type", "key_search");
						intent.putExtra("key", "");
						intent.putExtra("shop", "" + fragment.goodsInfoEntity.getData().getProduct().getSupplierShopVo().getId());
						fragment.startActivity(intent);
					}
				});
				
			} else if (fragment.goodsInfoEntity != null && fragment.goodsInfoEntity.getMsg()!=null){
				// Failure with a message clears the stored details and tells the host with "", so
				// stale content from a previous load is removed.
				ActivityUtil.showToast(fragment.getActivity(), fragment.goodsInfoEntity.getMsg());
				Editor edit = fragment.sp.edit();
				edit.putString("goods_detail", "");
				edit.commit();
				//刷新删除商品详情
				fragment.onUpdateDetails.onUpdate("");
			}
			((SecBuyGoodsActivity)fragment.getActivity()).dismissProgressDialog();
		}
	}

	/**
	 * @Description: 获取商品评论
	 */
	static class GoodsCommentsHandler extends HandlerHelp {
		/**
		 * Comment loader. It shares the fragment's state like GoodsHandler but does not
		 * re-execute.
		 */
		final SecBuyGoodsGoodsTopFragment fragment;
		public GoodsCommentsHandler(SecBuyGoodsGoodsTopFragment f, Context context) {
			super(context);
			this.fragment = f;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			
			// Requests comments for the activity's product id with the fixed arguments 1 and 5.
			fragment.goodsCommentInfoEntity = fragment.goodsCommentsService.loadGoodsComments(((SecBuyGoodsActivity)fragment.getActivity()).getProductId(), 1, 5);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			// Dismisses the shared progress dialog when there is no network.
			ActivityUtil.showToast(fragment.getActivity(), "请检查网络连接");
			((SecBuyGoodsActivity)fragment.getActivity()).dismissProgressDialog();
		}

		@Override
		public void error() {
			if(fragment.goodsCommentInfoEntity != null && fragment.goodsCommentInfoEntity.getMsg()!=null)
			{
				ActivityUtil.showToast(fragment.getActivity(), fragment.goodsCommentInfoEntity.getMsg());
			}
			((SecBuyGoodsActivity)fragment.getActivity()).dismissProgressDialog();
			super.error();
		}

		@Override
		public void updateUI() {
			// Only a successful comment response updates the views. A failure with a message just
			// shows a toast.
			if (fragment.goodsCommentInfoEntity != null
					&& fragment.goodsCommentInfoEntity.getSuccess()) {
				// 展示评论
				try{
					// The total is shown as "(N人评价)". Any exception while reading it skips the
					// whole rating calculation through the outer catch.
					Integer total = fragment.goodsCommentInfoEntity.getData().getComments().getTotal();
					fragment.tv_fragment_goods_goods_commentnum.setText("("+total+"人评价)");
					Integer praiseCount = 0;
					// A failure reading the ratings leaves praiseCount at 0, which later shows
					// "0.00%".
					try{
						praiseCount = fragment.goodsCommentInfoEntity.getData().getCommentRatings().getPraiseCount();
					}catch(Exception e){
					}
					
					// A total of zero or less shows 100%, so a product with no reviews does not
					// show 0%.
					if("NaN".equals(""+total) || "NaN".equals(""+praiseCount) || total<=0){
						fragment.tv_fragment_goods_goods_goodcomment.setText("好评率100%");
					}else if(praiseCount==0){
						fragment.tv_fragment_goods_goods_goodcomment.setText("好评率0.00%");
					}else{
						// Rate is praise divided by total, times 100. For example, 3 and 4 give
						// 75.0, and 6 and 5 give 120, which is capped to 100.
						double praiseRate = (double)praiseCount/(double)total*100;
						if(praiseRate>=100){
							praiseRate = 100;
						}
						fragment.tv_fragment_goods_goods_goodcomment.setText("好评率"+CommonUtil.getTwoF(praiseRate) + "%");
					}
				}catch(Exception e){
					e.printStackTrace();
				}
				// Both flags are reset on each successful load. Each edit is committed on its own.
				fragment.sp.edit().putBoolean("comment_isLast", false).commit();
				fragment.sp.edit().putBoolean("show_attr", false).commit();
				// Builds the adapter from the returned comment list and shows it in the fragment's
				// ListView.
				fragment.commentFragmentAdapter = new GoodsCommentFragmentAdapter(fragment.getActivity(), fragment.goodsCommentInfoEntity.getData().getComments().getList());
				fragment.lv_fragment_goods_goods_comment.setAdapter(fragment.commentFragmentAdapter);
				ActivityUtil.setListViewHeightBasedOnChildren(fragment.lv_fragment_goods_goods_comment);
				
			} else if(fragment.goodsCommentInfoEntity != null && fragment.goodsCommentInfoEntity.getMsg()!=null) {
				ActivityUtil.showToast(fragment.getActivity(), fragment.goodsCommentInfoEntity.getMsg());
			}
		}
	}

	public void setShopAndGoodsClick(OnClickListener collectionGoodsOnClick,
			OnClickListener collectionShopOnClick) {
		// Must be called before onCreateView, which is where these listeners are attached.
		this.collectionGoodsOnClick = collectionGoodsOnClick;
		this.collectionShopOnClick = collectionShopOnClick;
	}
	
	/**
	 * Counts down to the sale deadline and writes the remaining time into the "havetime" view.
	 */
	static class TimeCount extends CountDownTimer{
		final SecBuyGoodsGoodsTopFragment fragment;
		public TimeCount(SecBuyGoodsGoodsTopFragment fragment, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.fragment = fragment;
		}
		@Override
		public void onFinish() {// 计时完毕时触发
			// Replaces the countdown text with the ended label once the time runs out.
			fragment.tv_fragment_goods_goods_havetime.setText("已结束");
		}
		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// The formatted time is split on "#" and needs at least three parts, shown as hours,
			// minutes and seconds.
			String hourMinSec = CommonUtil.getHourMinSec(millisUntilFinished);
			String[] split = hourMinSec.split("#");
			fragment.tv_fragment_goods_goods_havetime.setText("还剩"+split[0]+"时"+split[1]+"分"+split[2]+"秒");
		}
	}
}
