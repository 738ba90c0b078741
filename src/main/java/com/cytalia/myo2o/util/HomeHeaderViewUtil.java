/*
 * Builds and fills the home page header: the banner carousel with its dots, the flash-sale strip
 * with its countdown, and fixed image slots for each promotional section. Each tapped item's link
 * is turned into a screen to open. Call order matters: getHeaderView inflates and binds the views,
 * setHeaderModel creates the services and shows data cached in the "config" preferences, and
 * onRefresh starts a HomeDataHandler whose result reaches setHotMore. setHotMore saves the data,
 * sorts it by section name into per-section lists, then rebuilds the carousel and the sections.
 * The package-private fields are the state shared with HomeDataHandler, HomeSecBuyHandler and
 * TimeCount, which read and write them directly.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.HomeActivity;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.activity.home.MemPriceActivity;
import com.cytalia.myo2o.activity.home.SecBuyActivity;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.adapter.HomeListViewAdapter;
import com.cytalia.myo2o.adapter.HomeMarketListViewAdapter;
import com.cytalia.myo2o.service.SecBuyService;
import com.cytalia.myo2o.service.HomeService;
import com.cytalia.myo2o.entity.goods.secbuy.TimeAtServerInfo;
import com.cytalia.myo2o.entity.home.Data;
import com.cytalia.myo2o.entity.home.HomeInfoEntity;
import com.cytalia.myo2o.entity.home.pageDataList;
import com.cytalia.myo2o.entity.home.secbuy.SecBuyInfoEntity;
import com.cytalia.myo2o.entity.home.secbuy.list;
import com.cytalia.myo2o.view.DividerLine;
import com.cytalia.myo2o.view.RollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every header image, and each image carries its link in its view
 * tag.
 */
public class HomeHeaderViewUtil implements View.OnClickListener{
	/**
	 * The hosting activity; the handlers reach its list view, and this class reaches its image
	 * loader and display options, through this field.
	 */
	HomeActivity context;
	
	public HomeHeaderViewUtil(HomeActivity context) {
		this.context = context;
	}

	private View view;

	public LinearLayout top_news_viewpager; // 顶部轮转广告条
	private LinearLayout dots_ll; // 轮转小圆点存放的容器
	/**
	 * One dot view per carousel image, rebuilt by initDot and handed to each new RollViewPager.
	 */
	private List<View> dotViewlist = new ArrayList<View>();

	private RecyclerView hl_activity_home;

	private RecyclerView hl_activity_home_market;

	private LinearLayout ll_item_home_characteristic;
	private ImageView iv_activity_home_brand_characteristic;// 品牌特色

	private LinearLayout ll_item_home_header_brand_selling;
	private ImageView iv_activity_home_brand_selling1;
	private ImageView iv_activity_home_brand_selling4;
	private ImageView iv_activity_home_brand_selling5;
	private ImageView iv_activity_home_brand_selling2;
	private ImageView iv_activity_home_brand_selling3;
	private ImageView iv_activity_home_brand_selling6;
	private ImageView iv_activity_home_brand_selling7;
	
	private LinearLayout ll_item_home_market_selling;

	private LinearLayout ll_activity_home_everyday;
	private ImageView iv_activity_home_everyday1;
	private ImageView iv_activity_home_everyday2;
	private ImageView iv_activity_home_everyday3;

	private ImageView ll_activity_home_membermoney;
	private ImageView ll_activity_home_crazybuy;

	private LinearLayout ll_item_home_hotsell_header;
	private ImageView iv_activity_home_hot1;
	private ImageView iv_activity_home_hot2;
	private ImageView iv_activity_home_hot3;
	private ImageView iv_activity_home_hot4;
	private ImageView iv_activity_home_hot5;
	private ImageView iv_activity_home_hot6;
	private ImageView iv_activity_home_hot7;
	private ImageView iv_activity_home_hot8;

	View v_activity_home_secbuy;
	LinearLayout ll_activity_home_secbuy;
	private TextView tv_recommendProduct;
	TextView tv_activity_home_sitetime;// 时间点
	TextView tv_activity_home_timehour;
	TextView tv_activity_home_timemin;
	TextView tv_activity_home_timesec;

	private LinearLayout ll_item_home_love_life;
	private ImageView iv_activity_home_love_life1;
	private ImageView iv_activity_home_love_life2;
	private ImageView iv_activity_home_love_life3;
	private ImageView iv_activity_home_love_life4;

	private TextView tv_item_home_hotsell_title;
	private TextView tv_item_home_love_life_title;
	private TextView tv_item_home_brand_selling_title;
	private TextView tv_item_home_market_title;

	/**
	 * Opened in setHeaderModel; setHotMore writes the cache through it, so setHotMore needs
	 * setHeaderModel to have run.
	 */
	private SharedPreferences sp;
	
	private HomeDataHandler handler;
	/**
	 * Created in setHeaderModel and used by HomeDataHandler.doTask to load the home data.
	 */
	HomeService homeDataService;
	/**
	 * Only HomeDataHandler.doTask assigns this, so it stays null until the first load and then
	 * keeps the latest response.
	 */
	HomeInfoEntity entity;
	/**
	 * Carousel image URLs, created in setHeaderModel and refilled from the banner section in
	 * setHotMore.
	 */
	private List<String> imageUrlListRoll;
	/**
	 * Banner entries in the same order as imageUrlListRoll, so one carousel position indexes both;
	 * it is null until a banner section arrives and may be null when that section has no list.
	 */
	List<pageDataList> bannerPageDataLists;
	
	SecBuyService secBuyService;
	/**
	 * Server time response written by HomeSecBuyHandler; on success its data is copied into
	 * server_time.
	 */
	TimeAtServerInfo info;
	/**
	 * Last flash-sale list response; it is also passed whole to SecBuyActivity when a sale item is
	 * tapped.
	 */
	SecBuyInfoEntity secBuyInfoEntity;
	
	/**秒杀相关**/
	List<list> secBuylist = new ArrayList<list>();
	/**
	 * Zero means the server time is not known yet: HomeSecBuyHandler then fetches the time instead
	 * of the sale list, and TimeCount sets it back to zero when a countdown ends so that a fresh
	 * fetch happens.
	 */
	long server_time = 0;
	
	/**
	 * Null while no countdown runs; HomeSecBuyHandler starts a countdown only when this is null,
	 * and TimeCount.onFinish clears it.
	 */
	TimeCount time;

	/**
	 * Rebuilds the dot row from scratch, so a refresh never adds to old dots: one 6 dp square per
	 * carousel image, with the first drawn focused. With 3 images it adds 3 views to both dots_ll
	 * and dotViewlist. setMargins takes pixels, so the 5 is not scaled by screen density.
	 */
	private void initDot() {
		dots_ll.removeAllViews();
		dotViewlist.clear();

		for (int i = 0; i < imageUrlListRoll.size(); i++) {
			View view = new View(context);

			if (i == 0) {
				view.setBackgroundResource(R.drawable.dot_focus);
			} else {
				view.setBackgroundResource(R.drawable.dot_normal);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					CommonUtil.dip2px(context, 6), CommonUtil.dip2px(context, 6));
			params.setMargins(5, 0, 5, 0);
			dots_ll.addView(view, params);
			dotViewlist.add(view);
		}
	}

	
	/**
	 * Maps a link string to a screen. The checks run in order and the first substring match wins,
	 * so a link containing "shop" is treated as a shop even if it also contains "category". A link
	 * matching none of the keywords must be a plain number, taken as a goods id; otherwise
	 * Long.parseLong throws NumberFormatException, which each caller in this class catches.
	 */
	final void intentToWhat(String what){
		if (what.contains("shop")) {
			// The shop id is everything after the first "shop/". For example, "shop/42" gives
			// "42". A link without "shop/" opens nothing.
			int shopIndex = what.indexOf("shop/");
			if (shopIndex < 0) {
				return;
			}
			String shopId = what.substring(shopIndex + 5);
			Intent intent = new Intent(context, ShopHomeActivity.class);
			intent.putExtra("shopId", shopId);
			context.startActivity(intent);
		} else if (what.contains("category")) {

			// The id is whatever follows the first "y=": in "category=12" that pair starts at
			// index 7, so the id is "12". Without "y=", indexOf returns -1 and the substring
			// starts at index 1.
			String _id = what.substring(what.indexOf("y=") + 2);
			Intent intent = new Intent(context, GoodsListActivity.class);
			intent.putExtra("type", "id_search");
			intent.putExtra("_id", _id);
			context.startActivity(intent);
		} else if (what.contains("search_key")) {

			Intent intent = new Intent(context, GoodsListActivity.class);
			intent.putExtra("type", "key_search");
			// Same "y=" rule: for "search_key=shoes", "y=" starts at index 9 and the key is
			// "shoes".
			intent.putExtra("key", what.substring(what.indexOf("y=") + 2));
			context.startActivity(intent);
		} else if (what.contains("activity") || what.contains("url")
				|| what.contains("brand") || what.contains("user")
				|| what.contains("group") || what.contains("cart")) {
			// 这些链接类型不跳转
		} else {
			// Fallback: the whole link is parsed as a numeric goods id and sent as a long extra.
			Intent intent = new Intent(context, GoodsActivity.class);
			intent.putExtra("_id", Long.parseLong(what));
			context.startActivity(intent);
		}
	}
	
	/**
	 * The tapped position is sent together with the whole sale response; the positions match
	 * because secBuylist is filled from secBuyInfoEntity just before showHorListView runs.
	 */
	private void setHorListViewOnClick(){
		listViewAdapter.setOnItemClickLitener(new HomeListViewAdapter.OnItemClickLitener() {
			@Override
			public void onItemClick(View view, int position) {
				 	Intent intent = new Intent(context, SecBuyActivity.class);
				 	intent.putExtra("position", position);
				 	intent.putExtra("secBuyInfoEntity", secBuyInfoEntity);
					context.startActivity(intent);
			}
		});

	}

	/**
	 * Shows each promotional section only when it has enough entries for all of its fixed image
	 * slots, and hides it otherwise: everyday needs 3, hot sell 8, brand sell 7, characteristic 1,
	 * love life 4, and market at least 1. Entries beyond the slot count are ignored. Each image's
	 * tag holds its link, which onClick passes to intentToWhat.
	 */
	private void setHotAndBrandSell() {

	

		/** 每日特价 **/
		if (everyDayDataLists.size() > 2) {
			// Reached only with at least 3 entries; with 2 the whole block is hidden rather than
			// showing an empty slot.
			ll_activity_home_everyday.setVisibility(View.VISIBLE);
			context.imageLoader.displayImage(everyDayDataLists.get(0)
					.getImagePath(), iv_activity_home_everyday1, context.dio);
			context.imageLoader.displayImage(everyDayDataLists.get(1)
					.getImagePath(), iv_activity_home_everyday2, context.dio);
			context.imageLoader.displayImage(everyDayDataLists.get(2)
					.getImagePath(), iv_activity_home_everyday3, context.dio);

			// The link goes into the view tag, so the shared onClick can find the target without
			// knowing which slot was tapped.
			iv_activity_home_everyday1.setTag(everyDayDataLists.get(0)
					.getLink());
			iv_activity_home_everyday2.setTag(everyDayDataLists.get(1)
					.getLink());
			iv_activity_home_everyday3.setTag(everyDayDataLists.get(2)
					.getLink());
			iv_activity_home_everyday1.setOnClickListener(this);
			iv_activity_home_everyday2.setOnClickListener(this);
			iv_activity_home_everyday3.setOnClickListener(this);

		} else {
			ll_activity_home_everyday.setVisibility(View.GONE);
		}

		
		/** 热销大卖场 **/
		if (hotSellDataLists.size() > 7) {
			// Needs at least 8 entries, one per slot; with 7 the whole block stays hidden.
			ll_item_home_hotsell_header.setVisibility(View.VISIBLE);
			context.imageLoader.displayImage(hotSellDataLists.get(0)
					.getImagePath(), iv_activity_home_hot1, context.dio);
			context.imageLoader.displayImage(hotSellDataLists.get(1)
					.getImagePath(), iv_activity_home_hot2, context.dio);
			context.imageLoader.displayImage(hotSellDataLists.get(2)
					.getImagePath(), iv_activity_home_hot3, context.dio);
			context.imageLoader.displayImage(hotSellDataLists.get(3)
					.getImagePath(), iv_activity_home_hot4, context.dio);
			context.imageLoader.displayImage(hotSellDataLists.get(4)
					.getImagePath(), iv_activity_home_hot5, context.dio);
			context.imageLoader.displayImage(hotSellDataLists.get(5)
					.getImagePath(), iv_activity_home_hot6, context.dio);
			context.imageLoader.displayImage(hotSellDataLists.get(6)
					.getImagePath(), iv_activity_home_hot7, context.dio);
			context.imageLoader.displayImage(hotSellDataLists.get(7)
					.getImagePath(), iv_activity_home_hot8, context.dio);

			// 设置标签
			iv_activity_home_hot1.setTag(hotSellDataLists.get(0).getLink());
			iv_activity_home_hot2.setTag(hotSellDataLists.get(1).getLink());
			iv_activity_home_hot3.setTag(hotSellDataLists.get(2).getLink());
			iv_activity_home_hot4.setTag(hotSellDataLists.get(3).getLink());
			iv_activity_home_hot5.setTag(hotSellDataLists.get(4).getLink());
			iv_activity_home_hot6.setTag(hotSellDataLists.get(5).getLink());
			iv_activity_home_hot7.setTag(hotSellDataLists.get(6).getLink());
			iv_activity_home_hot8.setTag(hotSellDataLists.get(7).getLink());
			iv_activity_home_hot1.setOnClickListener(this);
			iv_activity_home_hot2.setOnClickListener(this);
			iv_activity_home_hot3.setOnClickListener(this);
			iv_activity_home_hot4.setOnClickListener(this);
			iv_activity_home_hot5.setOnClickListener(this);
			iv_activity_home_hot6.setOnClickListener(this);
			iv_activity_home_hot7.setOnClickListener(this);
			iv_activity_home_hot8.setOnClickListener(this);
		} else {
			ll_item_home_hotsell_header.setVisibility(View.GONE);
		}
		

		/**品牌大卖场**/
		if (brandSellDataLists.size() > 6) {
			// Needs at least 7 entries, one per slot; with 6 the block is hidden.
			ll_item_home_header_brand_selling.setVisibility(View.VISIBLE);
			context.imageLoader.displayImage(brandSellDataLists.get(0)
					.getImagePath(), iv_activity_home_brand_selling1,
					context.dio);
			context.imageLoader.displayImage(brandSellDataLists.get(1)
					.getImagePath(), iv_activity_home_brand_selling2,
					context.dio);
			context.imageLoader.displayImage(brandSellDataLists.get(2)
					.getImagePath(), iv_activity_home_brand_selling3,
					context.dio);
			context.imageLoader.displayImage(brandSellDataLists.get(3)
					.getImagePath(), iv_activity_home_brand_selling4,
					context.dio);
			context.imageLoader.displayImage(brandSellDataLists.get(4)
					.getImagePath(), iv_activity_home_brand_selling5,
					context.dio);
			context.imageLoader.displayImage(brandSellDataLists.get(5)
					.getImagePath(), iv_activity_home_brand_selling6,
					context.dio);
			context.imageLoader.displayImage(brandSellDataLists.get(6)
					.getImagePath(), iv_activity_home_brand_selling7,
					context.dio);
			// 设置标签
			iv_activity_home_brand_selling1.setTag(brandSellDataLists.get(0).getLink());
			iv_activity_home_brand_selling2.setTag(brandSellDataLists.get(1).getLink());
			iv_activity_home_brand_selling3.setTag(brandSellDataLists.get(2).getLink());
			iv_activity_home_brand_selling4.setTag(brandSellDataLists.get(3).getLink());
			iv_activity_home_brand_selling5.setTag(brandSellDataLists.get(4).getLink());
			iv_activity_home_brand_selling6.setTag(brandSellDataLists.get(5).getLink());
			iv_activity_home_brand_selling7.setTag(brandSellDataLists.get(6).getLink());
			
			iv_activity_home_brand_selling1.setOnClickListener(this);
			iv_activity_home_brand_selling2.setOnClickListener(this);
			iv_activity_home_brand_selling3.setOnClickListener(this);
			iv_activity_home_brand_selling4.setOnClickListener(this);
			iv_activity_home_brand_selling5.setOnClickListener(this);
			iv_activity_home_brand_selling6.setOnClickListener(this);
			iv_activity_home_brand_selling7.setOnClickListener(this);
		} else {
			ll_item_home_header_brand_selling.setVisibility(View.GONE);
		}

		/**品牌特色**/
		if (characteristicDataLists.size() > 0) {
			// One entry is enough; only the first is shown.
			ll_item_home_characteristic.setVisibility(View.VISIBLE);
			context.imageLoader.displayImage(characteristicDataLists.get(0)
					.getImagePath(), iv_activity_home_brand_characteristic,
					context.dio);
			// 设置标签
			iv_activity_home_brand_characteristic.setTag(characteristicDataLists.get(0).getLink());
			iv_activity_home_brand_characteristic.setOnClickListener(this);
		} else {
			ll_item_home_characteristic.setVisibility(View.GONE);
		}

		/**市场精选**/
		if (marketDataLists.size() > 0) {
			// A new adapter and a new horizontal layout manager are made on every call, so a
			// refresh replaces the old items instead of merging with them.
			ll_item_home_market_selling.setVisibility(View.VISIBLE);
			homeMarketListViewAdapter = new HomeMarketListViewAdapter(context, marketDataLists);
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
			mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			hl_activity_home_market.setLayoutManager(mLayoutManager);
			homeMarketListViewAdapter.setOnItemClickLitener(new HomeMarketListViewAdapter.OnItemClickLitener() {
				@Override
				public void onItemClick(View view, int position) {
					try {
						// The item view's tag must hold the link; a null tag or an unparsable link
						// throws here, and the tap is then ignored.
						intentToWhat(view.getTag().toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			hl_activity_home_market.setAdapter(homeMarketListViewAdapter);
			//添加分割线
			if (marketDivider != null) {
				// Removes the divider added by the previous call; without this each refresh would
				// stack another 1 dp divider on the list.
				hl_activity_home_market.removeItemDecoration(marketDivider);
			}
			DividerLine mDividerGridItem = new DividerLine(DividerLine.HORIZONTAL);
			mDividerGridItem.setSize(ActivityUtil.dip2px(context,1));
			mDividerGridItem.setColor(context.getResources().getColor(R.color.eaeaee));
			hl_activity_home_market.addItemDecoration(mDividerGridItem);
			// Kept so that the next call can remove it.
			marketDivider = mDividerGridItem;

		}else {
			ll_item_home_market_selling.setVisibility(View.GONE);
		}

		/**爱生活**/
		if (loveLifeDataLists.size() > 3) {
			// Needs at least 4 entries, one per slot; with 3 the block is hidden.
			ll_item_home_love_life.setVisibility(View.VISIBLE);
			context.imageLoader.displayImage(loveLifeDataLists.get(0)
					.getImagePath(), iv_activity_home_love_life1, context.dio);
			context.imageLoader.displayImage(loveLifeDataLists.get(1)
					.getImagePath(), iv_activity_home_love_life2, context.dio);
			context.imageLoader.displayImage(loveLifeDataLists.get(2)
					.getImagePath(), iv_activity_home_love_life3, context.dio);
			context.imageLoader.displayImage(loveLifeDataLists.get(3)
					.getImagePath(), iv_activity_home_love_life4, context.dio);
			// 设置标签
			iv_activity_home_love_life1.setTag(loveLifeDataLists.get(0).getLink());
			iv_activity_home_love_life2.setTag(loveLifeDataLists.get(1).getLink());
			iv_activity_home_love_life3.setTag(loveLifeDataLists.get(2).getLink());
			iv_activity_home_love_life4.setTag(loveLifeDataLists.get(3).getLink());
			iv_activity_home_love_life1.setOnClickListener(this);
			iv_activity_home_love_life2.setOnClickListener(this);
			iv_activity_home_love_life3.setOnClickListener(this);
			iv_activity_home_love_life4.setOnClickListener(this);
		} else {
			ll_item_home_love_life.setVisibility(View.GONE);
		}
	}

	/**
	 * Copy of the last data passed to setHotMore. The section lists below are refilled by section
	 * name, and a section missing from a response keeps its old contents.
	 */
	private List<Data> headerDatasList = new ArrayList<Data>();
	private List<pageDataList> marketDataLists = new ArrayList<pageDataList>();
	private List<pageDataList> hotSellDataLists = new ArrayList<pageDataList>();
	private List<pageDataList> brandSellDataLists = new ArrayList<pageDataList>();
	private List<pageDataList> characteristicDataLists = new ArrayList<pageDataList>();
	private List<pageDataList> loveLifeDataLists = new ArrayList<pageDataList>();
	private List<pageDataList> everyDayDataLists = new ArrayList<pageDataList>();

	//秒杀及市场列表适配器
	private HomeListViewAdapter listViewAdapter;
	private HomeMarketListViewAdapter homeMarketListViewAdapter;
	/**
	 * Divider currently on the market list; null before the first market render.
	 */
	private DividerLine marketDivider;

	/**
	 * Hands the adapter the shared secBuylist object itself, which HomeSecBuyHandler refills
	 * before it calls this; each call builds a new adapter and a new layout manager.
	 */
	final void showHorListView(){
		listViewAdapter = new HomeListViewAdapter(context, secBuylist);
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
		mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		hl_activity_home.setLayoutManager(mLayoutManager);
		hl_activity_home.setAdapter(listViewAdapter);
		setHorListViewOnClick();
		
	}
	
	/**
	 * Rebuilds the dots, then creates a new carousel and swaps it into the container in place of
	 * any previous one. Tapping position pos opens the link of banner entry pos, and an empty link
	 * is skipped. When the one-entry placeholder is shown, that lookup fails on a null or empty
	 * banner list, and the swallowed exception turns the tap into a no-op.
	 */
	private void showRollView() {
		initDot();
		RollViewPager mRollViewPager = new RollViewPager(context, dotViewlist,
				new RollViewPager.onPageClick() {

					@Override
					public void onclick(int pos) {
						try {
							pageDataList info = bannerPageDataLists.get(pos);
							String what = info.getLink();
							if (!CommonUtil.isEmpty(what)) {
								intentToWhat(what);
							}
						} catch (Exception e) {
						}
					}
				});
		mRollViewPager.setImageUrlList(imageUrlListRoll);
		mRollViewPager.startRoll();
		top_news_viewpager.removeAllViews();
		top_news_viewpager.addView(mRollViewPager);
	}
	
	/**
	 * Counts down from the CommonUtil.getTimeForSecBuy(server_time) milliseconds and ticks once
	 * per second; TimeCount updates the clock text on each tick and restarts the sale cycle at the
	 * end.
	 */
	final void startTimeForSecBuy(){
		long timeForSecBuy = CommonUtil.getTimeForSecBuy(server_time);
		time = new TimeCount(this, timeForSecBuy, 1000);
		time.start();
	}

	/**
	 * Inflates a fresh header and binds every view field. Call it before setHeaderModel,
	 * setHotMore and the handlers, which all use these fields; calling it again rebinds them to
	 * the new view.
	 */
	public View getHeaderView() {
		view = View.inflate(context, R.layout.header_activity_home, null);
		top_news_viewpager = (LinearLayout) view
				.findViewById(R.id.ll_layout_roll_view_imagespace);

		ll_item_home_header_brand_selling = (LinearLayout) view
				.findViewById(R.id.ll_item_home_header_brand_selling);
		ll_item_home_market_selling = (LinearLayout) view
				.findViewById(R.id.ll_item_home_market_selling);

		ll_item_home_hotsell_header = (LinearLayout) view
		.findViewById(R.id.ll_item_home_hotsell_header);
		
		ll_item_home_love_life = (LinearLayout) view
				.findViewById(R.id.ll_item_home_love_life);
		ll_activity_home_everyday = (LinearLayout) view
				.findViewById(R.id.ll_activity_home_everyday);
		dots_ll = (LinearLayout) view
				.findViewById(R.id.ll_layout_roll_view_dotspace);

		ll_item_home_characteristic = (LinearLayout) view
				.findViewById(R.id.ll_item_home_characteristic);
		
		ll_activity_home_membermoney = (ImageView) view
				.findViewById(R.id.ll_activity_home_membermoney);
		ll_activity_home_crazybuy = (ImageView) view
				.findViewById(R.id.ll_activity_home_crazybuy);

		v_activity_home_secbuy = view.findViewById(R.id.v_activity_home_secbuy);
		ll_activity_home_secbuy = (LinearLayout) view.findViewById(R.id.ll_activity_home_secbuy);
		tv_recommendProduct = (TextView) view.findViewById(R.id.tv_recommendProduct);
		tv_activity_home_sitetime = (TextView) view.findViewById(R.id.tv_activity_home_sitetime);
		tv_activity_home_timehour = (TextView) view.findViewById(R.id.tv_activity_home_timehour);
		tv_activity_home_timemin= (TextView) view.findViewById(R.id.tv_activity_home_timemin);
		tv_activity_home_timesec = (TextView) view.findViewById(R.id.tv_activity_home_timesec);
		
		tv_item_home_hotsell_title = (TextView)view.findViewById(R.id.tv_item_home_hotsell_title);
		tv_item_home_love_life_title = (TextView)view.findViewById(R.id.tv_item_home_love_life_title);
		tv_item_home_brand_selling_title = (TextView)view.findViewById(R.id.tv_item_home_brand_selling_title);
		tv_item_home_market_title = (TextView)view.findViewById(R.id.tv_item_home_market_title);
		
		iv_activity_home_brand_characteristic = (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_characteristic); // 品牌
		iv_activity_home_everyday1 = (ImageView) view
				.findViewById(R.id.iv_activity_home_everyday1);
		iv_activity_home_everyday2 = (ImageView) view
				.findViewById(R.id.iv_activity_home_everyday2);
		iv_activity_home_everyday3 = (ImageView) view
				.findViewById(R.id.iv_activity_home_everyday3);
		iv_activity_home_hot1 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot1);
		iv_activity_home_hot2 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot2);
		iv_activity_home_hot3 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot3);
		iv_activity_home_hot4 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot4);
		iv_activity_home_hot5 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot5);
		iv_activity_home_hot6 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot6);
		iv_activity_home_hot7 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot7);
		iv_activity_home_hot8 = (ImageView) view
				.findViewById(R.id.iv_activity_home_hot8);
		
		iv_activity_home_brand_selling1 = (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_selling1); // 品牌大卖场
		iv_activity_home_brand_selling2 = (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_selling2);
		iv_activity_home_brand_selling3 = (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_selling3);
		iv_activity_home_brand_selling5= (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_selling5);
		iv_activity_home_brand_selling4 = (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_selling4);
		iv_activity_home_brand_selling6= (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_selling6);
		iv_activity_home_brand_selling7= (ImageView) view
				.findViewById(R.id.iv_activity_home_brand_selling7);
		iv_activity_home_love_life1 = (ImageView) view
				.findViewById(R.id.iv_activity_home_love_life1); // 爱生活
		iv_activity_home_love_life2 = (ImageView) view
				.findViewById(R.id.iv_activity_home_love_life2);
		iv_activity_home_love_life3 = (ImageView) view
				.findViewById(R.id.iv_activity_home_love_life3);
		iv_activity_home_love_life4 = (ImageView) view
				.findViewById(R.id.iv_activity_home_love_life4);

		hl_activity_home = (RecyclerView) view
				.findViewById(R.id.hl_activity_home); // 秒杀
		hl_activity_home_market = (RecyclerView) view
				.findViewById(R.id.hl_activity_home_market); // 市场
		return view;
	}

	@Override
	public void onClick(View view) {
		// The two fixed entries open their screens directly. Every other view registered here
		// carries its link in its tag, and a view with no tag does nothing.
		switch (view.getId()) {
		case R.id.ll_activity_home_crazybuy:
			ActivityUtil.IntentClass(context, SecBuyActivity.class, false);
			break;
		case R.id.ll_activity_home_membermoney:
			ActivityUtil.IntentClass(context, MemPriceActivity.class, false);
			break;
		default:
			if (view.getTag() != null) {
				String what = view.getTag().toString();
				try {
					intentToWhat(what);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}
	
	
	

	/**
	 * Each call starts a new HomeDataHandler, whose updateUI feeds setHotMore and also starts the
	 * flash-sale handler.
	 */
	public void onRefresh() {
		handler = new HomeDataHandler(this,context);
		handler.execute();
	}


	/**
	 * Must run after getHeaderView. It shows cached home data at once, before any network load.
	 */
	public void setHeaderModel() {
		// The services and imageUrlListRoll are created here, so setHotMore and both handlers
		// depend on this having run.
		homeDataService = new HomeService(context);
		imageUrlListRoll = new ArrayList<String>();
		secBuyService = new SecBuyService(context);
		
		// 注册监听事件
		ll_activity_home_membermoney.setOnClickListener(this);
		ll_activity_home_crazybuy.setOnClickListener(this);

		// "config" 保存APP基本数据
		this.sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		String home_data_list = sp.getString("home_data_list", "");
		// 显示首页数据
		if (!ActivityUtil.isEmpty(home_data_list)) {
			try {
				setHotMore(CommonUtil.String2HomeDataList(home_data_list));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Null or empty input does nothing, so an empty response leaves the current header as it is.
	 * Otherwise the data is saved first, so the next setHeaderModel can show it at once, then
	 * split by section name and rendered.
	 */
	public void setHotMore(List<Data> datas) {
		if (datas != null && datas.size() > 0) {
			
			try {
				String datasStr = CommonUtil.HomeDataList2String(datas);
				// commit writes synchronously, and a failure to save is only logged and does not
				// stop rendering.
				sp.edit().putString("home_data_list", datasStr).commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			headerDatasList.clear();
			headerDatasList.addAll(datas);

			for (int index = 0; index < datas.size(); index++) {
				Data data = datas.get(index);
				// 判断Name为顶部轮转的
				if ("banner".equals(data.getName())) {
					// The carousel URLs are cleared only when a banner section arrives; after that
					// they are filled in the same order as bannerPageDataLists.
					imageUrlListRoll.clear();// 清除原有数据
					bannerPageDataLists = data.getPageDataList();
					if (bannerPageDataLists != null
							&& bannerPageDataLists.size() > 0) {
						for (int i = 0; i < bannerPageDataLists.size(); i++) {
							imageUrlListRoll.add(bannerPageDataLists.get(i)
									.getImagePath());
						}
					}
				}
				if ("everyday".equals(data.getName())) {
					// A section whose page list is null keeps its previous entries, and its title
					// is left unchanged as well.
					if (data.getPageDataList() != null) {
						everyDayDataLists.clear();
						everyDayDataLists.addAll(data.getPageDataList());
					}
				}

				if ("hot_sell".equals(data.getName())) {
					if (data.getPageDataList() != null) {
						tv_item_home_hotsell_title.setText(data.getTitle());
						hotSellDataLists.clear();
						hotSellDataLists.addAll(data.getPageDataList());
					}
				}
				if ("brand_sell".equals(data.getName())) {

					if (data.getPageDataList() != null) {
						tv_item_home_brand_selling_title.setText(data.getTitle());
						brandSellDataLists.clear();
						brandSellDataLists.addAll(data.getPageDataList());
					}
				}
				if ("characteristic".equals(data.getName())) {
					if (data.getPageDataList() != null) {
						characteristicDataLists.clear();
						characteristicDataLists.addAll(data.getPageDataList());
					}
				}

				if ("market".equals(data.getName())) {
					if (data.getPageDataList() != null) {
						tv_item_home_market_title.setText(data.getTitle());
						marketDataLists.clear();
						marketDataLists.addAll(data.getPageDataList());
					}
				}

				if ("love_life".equals(data.getName())) {
					if (data.getPageDataList() != null) {
						tv_item_home_love_life_title.setText(data.getTitle());
						loveLifeDataLists.clear();
						loveLifeDataLists.addAll(data.getPageDataList());
					}
				}
			}
			
			// A carousel with no images gets one empty entry, so the pager and initDot still have
			// one page and one dot.
			if (imageUrlListRoll.size() == 0) {
				imageUrlListRoll.add("");
			}

			// The carousel is built first and then the sections; both read the lists filled above.
			showRollView();

			setHotAndBrandSell();
		}
	}
}
