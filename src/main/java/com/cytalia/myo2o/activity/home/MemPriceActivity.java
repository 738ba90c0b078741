/*
 * Shows the member-price screen: a pull-to-refresh XListView whose header holds a rolling banner
 * with dots, a horizontal category RecyclerView, three promotion images and three hot-selling
 * products, with a grid adapter below. A refresh runs MemPriceDataHandler, whose updateUI stores
 * the response in data and then calls showRollView, showGridView and showListView in that order.
 * Tapping a category stores its root id in byId, resets page to 1 and runs
 * MemPriceByOrderDataHandler, whose results reach the grid through showResultGridView. onLoadMore
 * fetches the next page the same way, and restorePage undoes the page step when a request fails.
 * Tagged header images and banner pages open a shop or a product through intentToWhat.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.adapter.MemPriceGridViewAdapter;
import com.cytalia.myo2o.adapter.MemPriceHorizontalListViewAdapter;
import com.cytalia.myo2o.adapter.MemPriceHorizontalListViewAdapter.OnItemClickLitener;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MemPriceService;
import com.cytalia.myo2o.service.SearchByOrderService;
import com.cytalia.myo2o.entity.memprice.MemPriceInfoEntity;
import com.cytalia.myo2o.entity.memprice.Root;
import com.cytalia.myo2o.entity.memprice.data;
import com.cytalia.myo2o.entity.memprice.skus;
import com.cytalia.myo2o.entity.memprice.welfare_focus_picture;
import com.cytalia.myo2o.entity.memprice.welfare_promotion;
import com.cytalia.myo2o.entity.search.byorder.Result;
import com.cytalia.myo2o.entity.search.byorder.SearchByOrderInfoEntity;
import com.cytalia.myo2o.entity.search.byorder.hits;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.view.RollViewPager;
import com.cytalia.myo2o.view.RollViewPager.onPageClick;
import com.cytalia.myo2o.view.XListView;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 主页上会员价界面
 */
public class MemPriceActivity extends BaseNewActivity implements
        OnClickListener, OnXListViewListener {
    private ImageView iv_title_mem_price_back;
    XListView lv_activity_mem_price;
    private ImageView iv_memprice_recommend1, iv_memprice_recommend2,
            iv_memprice_recommend3;
    private ImageView iv_hotsell1, iv_hotsell2, iv_hotsell3;
    private TextView tv_hotsell_name1, tv_hotsell_name2, tv_hotsell_name3;
    private TextView tv_item_home_listview_price1,
            tv_item_home_listview_price2, tv_item_home_listview_price3;
    private LinearLayout ll_mem_price_brandprice, rl_mem_price_top;
    private ImageLoader imageLoader;
    private List<View> dotViewlist = new ArrayList<View>();
    private LinearLayout ll_layout_roll_view_dotspace;
    private LinearLayout ll_layout_roll_view_imagespace;
    private RecyclerView hl_activity_mem_price;
    /**
     * These lists are cleared and refilled in place rather than replaced. memPriceSkus and hits
     * are the same objects handed to the grid adapter in setModel, and root is the one handed to
     * the category adapter.
     */
    private List<skus> memPriceSkus = new ArrayList<skus>();
    private List<welfare_focus_picture> welfare_focus_picture = new ArrayList<welfare_focus_picture>();
    private List<welfare_promotion> welfare_promotion = new ArrayList<welfare_promotion>();
    private MemPriceHorizontalListViewAdapter listViewAdapter;
    private MemPriceGridViewAdapter memPriceGridViewAdapter;
    private View headerView;
    MemPriceService memPriceDataService;
    SearchByOrderService byOrderService;
    MemPriceInfoEntity memPriceInfoEntity;
    SearchByOrderInfoEntity byOrderInfoEntity;
    data data;
    private DisplayImageOptions dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);

    /**
     * page is the 1-based page of the category search. It is set to 1 on each category tap, raised
     * by onLoadMore and lowered again by restorePage on failure. isFinish records whether the last
     * page has been reached and decides the pull-load mode after each search.
     */
    Integer page = 1;
    boolean isFinish = true;
    boolean isSearchByOrder = false;
    private ArrayList<hits> hits = new ArrayList<hits>();
    private List<Root> root = new ArrayList<Root>();
    Result result;
    /**
     * Root id of the tapped category, sent as a string to getSearchByOrder on every page request.
     */
    Long byId;
    /**
     * select is the highlighted category index. select_temp holds a tapped index and is copied
     * into select only when that category returns hits, so an empty category keeps the old
     * highlight.
     */
    private int select;
    int select_temp;
    View view = null;

    @Override
    public boolean getIntentValue() {
        // Reads nothing from the launching intent and reports true.
        return true;
    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_mem_price);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void setupView() {
        iv_title_mem_price_back = getImageView(R.id.iv_title_mem_price_back);
        lv_activity_mem_price = (XListView) findViewById(R.id.lv_activity_mem_price);
        // The header is inflated on its own, so every header widget is looked up on headerView
        // rather than on the activity. It joins the list only through addHeaderView at the end of
        // this method.
        headerView = View.inflate(MemPriceActivity.this, R.layout.header_mem_price, null);
        ll_mem_price_brandprice = (LinearLayout) headerView.findViewById(R.id.ll_mem_price_brandprice);
        rl_mem_price_top = (LinearLayout) headerView.findViewById(R.id.rl_mem_price_top);
        ll_layout_roll_view_dotspace = (LinearLayout) headerView.findViewById(R.id.ll_layout_roll_view_dotspace);
        ll_layout_roll_view_imagespace = (LinearLayout) headerView.findViewById(R.id.ll_layout_roll_view_imagespace);
        hl_activity_mem_price = (RecyclerView) headerView.findViewById(R.id.hl_activity_mem_price);
        iv_memprice_recommend1 = (ImageView) headerView.findViewById(R.id.iv_memprice_recommend1);
        iv_memprice_recommend2 = (ImageView) headerView.findViewById(R.id.iv_memprice_recommend2);
        iv_memprice_recommend3 = (ImageView) headerView.findViewById(R.id.iv_memprice_recommend3);
        iv_hotsell1 = (ImageView) headerView.findViewById(R.id.iv_hotsell1);
        iv_hotsell2 = (ImageView) headerView.findViewById(R.id.iv_hotsell2);
        iv_hotsell3 = (ImageView) headerView.findViewById(R.id.iv_hotsell3);
        tv_hotsell_name1 = (TextView) headerView.findViewById(R.id.tv_hotsell_name1);
        tv_hotsell_name2 = (TextView) headerView.findViewById(R.id.tv_hotsell_name2);
        tv_hotsell_name3 = (TextView) headerView.findViewById(R.id.tv_hotsell_name3);
        tv_item_home_listview_price1 = (TextView) headerView.findViewById(R.id.tv_item_home_listview_price1);
        tv_item_home_listview_price2 = (TextView) headerView.findViewById(R.id.tv_item_home_listview_price2);
        tv_item_home_listview_price3 = (TextView) headerView.findViewById(R.id.tv_item_home_listview_price3);
        lv_activity_mem_price.addHeaderView(headerView);
    }

    @Override
    public void setModel() {
        // Every clickable header view routes to onClick. setModel uses the views looked up in
        // setupView, so it must run after it.
        ll_mem_price_brandprice.setOnClickListener(this);
        iv_memprice_recommend1.setOnClickListener(this);
        iv_memprice_recommend2.setOnClickListener(this);
        iv_memprice_recommend3.setOnClickListener(this);
        rl_mem_price_top.setOnClickListener(this);
        iv_hotsell1.setOnClickListener(this);
        iv_hotsell2.setOnClickListener(this);
        iv_hotsell3.setOnClickListener(this);
        ActivityUtil.finshThis(MemPriceActivity.this, iv_title_mem_price_back);
        memPriceDataService = new MemPriceService(context);
        byOrderService = new SearchByOrderService(context);
        lv_activity_mem_price.setFooterReady(true);
        lv_activity_mem_price.setPullLoadEnable(3);
        lv_activity_mem_price.setPullRefreshEnable(true);
        lv_activity_mem_price.setXListViewListener(this);
        // The initial refresh is triggered only after the listener is registered, so the screen's
        // first load can reach this activity.
        lv_activity_mem_price.refresh(this);
        // The grid adapter receives both memPriceSkus and hits. showGridView and
        // showResultGridView set setIsSearchResult to false and true respectively before notifying
        // it.
        memPriceGridViewAdapter = new MemPriceGridViewAdapter(context, memPriceSkus, hits);
        lv_activity_mem_price.setAdapter(memPriceGridViewAdapter);
        listViewAdapter = new MemPriceHorizontalListViewAdapter(this, root);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        hl_activity_mem_price.setLayoutManager(mLayoutManager);
        hl_activity_mem_price.setAdapter(listViewAdapter);
    }

    @Override
    public void onClick(View v) {
        // The brand-price row and the search bar have fixed targets. Every other registered view
        // relies on the tag set in showGridView, which holds a link or a product id. Views whose
        // data has not arrived yet have no tag and are ignored, and an exception from
        // intentToWhat, such as a failed number parse, is caught and printed here.
        switch (v.getId()) {
            case R.id.ll_mem_price_brandprice:
                // 福利店列表
                ActivityUtil.IntentClass(MemPriceActivity.this,
                        MemPriceShopListActivity.class, false);
                break;
            case R.id.rl_mem_price_top:
                // 搜索
                ActivityUtil
                        .IntentClass(MemPriceActivity.this, SearchActivity.class, false);
                break;
            default:
                try {
                    if (v.getTag() != null) {
                        String result = v.getTag().toString();
                        intentToWhat(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 初始化底部小点标识
     */
    private void initDot() {
        // Builds one dot per focus picture, with the first one highlighted, and keeps them in
        // dotViewlist for showRollView to pass to the RollViewPager. Clearing both the container
        // and the list first stops dots from piling up across refreshes.
        ll_layout_roll_view_dotspace.removeAllViews();
        dotViewlist.clear();
        for (int i = 0; i < welfare_focus_picture.size(); i++) {
            View dotView = new View(context);
            if (i == 0) {
                dotView.setBackgroundResource(R.drawable.dot_focus);
            } else {
                dotView.setBackgroundResource(R.drawable.dot_normal);
            }
            LayoutParams dotViewParams = new LayoutParams(
                    CommonUtil.dip2px(context, 6),
                    CommonUtil.dip2px(context, 6));
            // Dot size is 6dp converted to pixels, while these margins of 5 are raw pixels.
            dotViewParams.setMargins(5, 0, 5, 0);
            ll_layout_roll_view_dotspace.addView(dotView, dotViewParams);
            dotViewlist.add(dotView);
        }
    }

    /**
     * 点击操作跳转：含 "shop" 的链接打开店铺，否则按商品 id 打开商品
     */
    final void intentToWhat(String result) {
        // Any result containing "shop" is treated as a shop link, and the id is the text after
        // "shop/". For ".../shop/123", indexOf finds "shop/", and adding its length of 5 gives
        // "123". If "shop" appears without "shop/", nothing opens. Any other result is parsed
        // whole as a product id, so a non-numeric value throws NumberFormatException.
        if (result.contains("shop")) {
            int shopIndex = result.indexOf("shop/");
            if (shopIndex < 0) {
                return;
            }
            String shopId = result.substring(shopIndex + 5);
            Intent intent = new Intent(context, ShopHomeActivity.class);
            intent.putExtra("shopId", shopId);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, GoodsActivity.class);
            intent.putExtra("_id", Long.parseLong(result));
            context.startActivity(intent);
        }
    }

    /**
     * 设置分类点击监听，按分类加载会员价商品
     */
    private void setListItemOnClickLisener() {
        listViewAdapter.setOnItemClickLitener(new OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                // The tapped index waits in select_temp until results confirm it. page returns to
                // 1 so showResultGridView replaces hits instead of appending, and isFinish is
                // cleared so more pages can load. The id is read from data, the latest refresh, at
                // the same position as the adapter's root list.
                select_temp = position;
                isSearchByOrder = true;
                lv_activity_mem_price
                        .setPullLoadEnable(2);
                page = 1;
                byId = data.getRoot().get(position).getRootId();
                if (MemPriceActivity.this.view != view) {
                    isFinish = false;
                    showProgressDialog("正在加载中...");
                    new MemPriceByOrderDataHandler(context).execute();
                }
            }
        });

    }

    /**
     * 显示GrideView
     */
    final void showGridView() {
        // A null list in the response leaves the previous contents in place. Otherwise the list is
        // cleared and refilled, keeping the object the adapter was built with.
        if (data.getWelfare_promotion() != null) {
            welfare_promotion.clear();
            welfare_promotion.addAll(data.getWelfare_promotion());
        }
        if (data.getSkus() != null) {
            memPriceSkus.clear();
            memPriceSkus.addAll(data.getSkus());
        }
        // Only the first three promotions reach the header, and each image is tagged with its link
        // for onClick. Extra entries are ignored, and missing ones leave the earlier image and tag
        // untouched.
        for (int i = 0; i < welfare_promotion.size(); i++) {
            if (i == 0) {
                imageLoader.displayImage(welfare_promotion.get(i).getImagePath(),
                        iv_memprice_recommend1, dio);
                iv_memprice_recommend1.setTag(welfare_promotion.get(i).getLink());
            } else if (i == 1) {
                imageLoader.displayImage(welfare_promotion.get(i).getImagePath(),
                        iv_memprice_recommend2, dio);
                iv_memprice_recommend2.setTag(welfare_promotion.get(i).getLink());
            } else if (i == 2) {
                imageLoader.displayImage(welfare_promotion.get(i).getImagePath(),
                        iv_memprice_recommend3, dio);
                iv_memprice_recommend3.setTag(welfare_promotion.get(i).getLink());
            }
        }
        // The first three skus fill the hot-sell slots, each tagged with its product id.
        // memPriceSkus is also the list the grid adapter was given.
        for (int i = 0; i < memPriceSkus.size(); i++) {
            if (i == 0) {
                imageLoader.displayImage(memPriceSkus.get(i).getImage(),
                        iv_hotsell1, dio);
                iv_hotsell1.setTag(memPriceSkus.get(i).getProductId());
                tv_hotsell_name1.setText(memPriceSkus.get(i).getName());
                // A non-zero maxFucoin shows the price as cash plus coupons. A price of 100 with
                // maxFucoin 20 gives getTwoF(80.0), then " + ", the coupon amount and "券". A null
                // or zero maxFucoin shows the plain price.
                if (memPriceSkus.get(i).getMaxFucoin() != null && memPriceSkus.get(i).getMaxFucoin().doubleValue() != 0.0) {
                    tv_item_home_listview_price1.setText("￥" + CommonUtil.getTwoF(memPriceSkus.get(i).getPrice() - memPriceSkus.get(i).getMaxFucoin().doubleValue()) + " + " + memPriceSkus.get(i).getMaxFucoin() + "券");
                } else {
                    tv_item_home_listview_price1.setText("￥" + CommonUtil.getTwoF(memPriceSkus.get(i).getPrice()));
                }

            } else if (i == 1) {
                tv_hotsell_name2.setText(memPriceSkus.get(i).getName());
                if (memPriceSkus.get(i).getMaxFucoin() != null && memPriceSkus.get(i).getMaxFucoin().doubleValue() != 0.0) {
                    tv_item_home_listview_price2.setText("￥" + CommonUtil.getTwoF(memPriceSkus.get(i).getPrice() - memPriceSkus.get(i).getMaxFucoin().doubleValue()) + " + " + memPriceSkus.get(i).getMaxFucoin() + "券");
                } else {
                    tv_item_home_listview_price2.setText("￥" + CommonUtil.getTwoF(memPriceSkus.get(i).getPrice()));
                }
                iv_hotsell2.setTag(memPriceSkus.get(i).getProductId());
                imageLoader.displayImage(memPriceSkus.get(i).getImage(),
                        iv_hotsell2, dio);
            } else if (i == 2) {
                tv_hotsell_name3.setText(memPriceSkus.get(i).getName());
                if (memPriceSkus.get(i).getMaxFucoin() != null && memPriceSkus.get(i).getMaxFucoin().doubleValue() != 0.0) {
                    tv_item_home_listview_price3.setText("￥" + CommonUtil.getTwoF(memPriceSkus.get(i).getPrice() - memPriceSkus.get(i).getMaxFucoin().doubleValue()) + " + " + memPriceSkus.get(i).getMaxFucoin() + "券");
                } else {
                    tv_item_home_listview_price3.setText("￥" + CommonUtil.getTwoF(memPriceSkus.get(i).getPrice()));
                }
                imageLoader.displayImage(memPriceSkus.get(i).getImage(),
                        iv_hotsell3, dio);
                iv_hotsell3.setTag(memPriceSkus.get(i).getProductId());
            }
        }
        // Marks the grid as not showing search results before redrawing it with the refreshed
        // skus.
        memPriceGridViewAdapter.setIsSearchResult(false);
        memPriceGridViewAdapter.notifyDataSetChanged();
    }

    /**
     * 显示员工福利价配置
     */
    final void showListView() {
        // Refills the category list first and then wires the item listener, so a tap can read
        // data.getRoot() at matching positions.
        if (data.getRoot() != null) {
            root.clear();
            root.addAll(data.getRoot());
        }
        listViewAdapter.notifyDataSetChanged();
        setListItemOnClickLisener();
    }

    /**
     * 显示查询结果
     */
    final void showResultGridView() {
        // An empty page, including an empty later page, only shows a toast and leaves the
        // highlight and the grid unchanged. Otherwise select_temp becomes select, only that
        // category is marked selected, and it is scrolled into view.
        if (result.getHits() != null && result.getHits().size() > 0) {
            select = select_temp;
            if (root != null) {
                int len = root.size();
                for (int i = 0; i < len; i++) {
                    if (i != select) {
                        root.get(i).setSelect(false);
                    } else {
                        root.get(i).setSelect(true);
                    }
                }
                hl_activity_mem_price.smoothScrollToPosition(select);
                listViewAdapter.notifyDataSetChanged();
            }
            // Page 1 replaces earlier hits and later pages append, which is how onLoadMore extends
            // the grid.
            if (page == 1) {
                hits.clear();
            }
            hits.addAll(result.getHits());
            memPriceGridViewAdapter.setIsFinsh(isFinish);
            memPriceGridViewAdapter.setIsSearchResult(true);
            memPriceGridViewAdapter.notifyDataSetChanged();
        } else {
            ActivityUtil.showToast(MemPriceActivity.this,
                    "该分类员工福利价商品数据暂未添加，敬请期待！");
        }
    }

    /**
     * 显示滚动广告
     */
    final void showRollView() {
        List<String> imgs = new ArrayList<String>();
        if (data.getWelfare_focus_picture() != null) {
            welfare_focus_picture.clear();
            welfare_focus_picture.addAll(data.getWelfare_focus_picture());
        }
        for (welfare_focus_picture wfp : welfare_focus_picture) {
            imgs.add(wfp.getImagePath());
        }
        // With no pictures, the URL list still gets one entry so it is not empty. initDot counts
        // welfare_focus_picture, however, so it builds no dot for that entry.
        if (imgs.size() == 0) {
            imgs.add("");
        }
        // initDot must run before the pager is built because the pager receives dotViewlist.
        initDot();
        RollViewPager newsRollView = new RollViewPager(context, dotViewlist,
                new onPageClick() {

                    @Override
                    public void onclick(int pager) {
                        // The link is read from the current response at click time, indexed by the
                        // clicked page. A missing list or entry, or an empty link, ignores the click.
                        if (memPriceInfoEntity.getData() != null
                                && memPriceInfoEntity.getData()
                                .getWelfare_focus_picture() != null
                                && pager < memPriceInfoEntity.getData()
                                .getWelfare_focus_picture().size()
                                && !CommonUtil.isEmpty(memPriceInfoEntity
                                .getData()
                                .getWelfare_focus_picture().get(pager)
                                .getLink())) {
                            intentToWhat(memPriceInfoEntity.getData()
                                    .getWelfare_focus_picture().get(pager)
                                    .getLink());
                        }
                    }
                });
        newsRollView.setImageUrlList(imgs);
        newsRollView.startRoll();
        // A new pager is created on each refresh. Clearing the container first keeps only the
        // latest one on screen.
        ll_layout_roll_view_imagespace.removeAllViews();
        ll_layout_roll_view_imagespace.addView(newsRollView);

    }

    @Override
    public void onRefresh() {
        // Reloads the banner, the header products and the categories. page, hits and the selected
        // category are not reset here.
        new MemPriceDataHandler(context).execute();
    }

    @Override
    public void onLoadMore() {
        // Load-more works only after a category search has succeeded once, because result is set
        // only in MemPriceByOrderDataHandler.updateUI. The page is raised before the request so
        // doTask reads the new value, and a failure lowers it again through restorePage.
        if (result == null) {
            return;
        }
        page++;
        new MemPriceByOrderDataHandler(
                getApplicationContext()).execute();
    }

    private void restorePage() {
        // Never lowers page below 1, so a failed first-page request leaves it at 1. A failed load
        // of page 3 returns it to 2.
        if (page > 1) {
            page--;
        }
    }

    /**
     * 按分类获取会员价商品
     */
    class MemPriceByOrderDataHandler extends HandlerHelp {

        public MemPriceByOrderDataHandler(Context context) {
            super(context);
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            // Requests 20 hits for the current byId and page. The response is stored in a field
            // that error and updateUI then read.
            byOrderInfoEntity = byOrderService.getSearchByOrder(byId + "", page,
                    20, "");
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            // Without network, the page step is undone and the dialog closed, so the next
            // load-more asks for the same page again.
            restorePage();
            dismissProgressDialog();
        }

        @Override
        public void error() {
            super.error();
            if (byOrderInfoEntity != null) {
                ActivityUtil.showToast(context, byOrderInfoEntity.getMessage());
            }
            restorePage();
            dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (byOrderInfoEntity != null) {
                if ("success".equals(byOrderInfoEntity.getMessage())) {
                    try {
                        result = byOrderInfoEntity.getResult();
                        // The last page is reached when the total is 1 or page has caught up. Page
                        // 3 of 3 sets isFinish, while page 2 of 3 leaves it unchanged.
                        if (result.getTotalPage() == 1 || page >= result.getTotalPage()) {
                            isFinish = true;
                        }
                        showResultGridView();
                        // After the grid is updated, the pull-load mode is 3 when no pages remain
                        // and 1 otherwise.
                        if (isFinish) {
                            lv_activity_mem_price
                                    .setPullLoadEnable(3);
                        } else {
                            lv_activity_mem_price
                                    .setPullLoadEnable(1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-success message undoes the page step and is shown as a toast.
                    restorePage();
                    ActivityUtil.showToast(context,
                            byOrderInfoEntity.getMessage());
                }
            }
            // The progress dialog is dismissed on every path through updateUI, including a null
            // response.
            dismissProgressDialog();
        }
    }

    /**
     * 获取会员价和会员价推荐
     */
    class MemPriceDataHandler extends HandlerHelp {

        public MemPriceDataHandler(Context context) {
            super(context);
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            // Loads the full screen data. updateUI uses it only when isSuccess is true.
            memPriceInfoEntity = memPriceDataService.loadMemPriceInfo();
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(getApplicationContext(), "请检查网络连接");
            // stopRefresh is called on the no-network, error and update paths, so each of them
            // ends the pull-to-refresh indicator.
            lv_activity_mem_price.stopRefresh();
        }

        @Override
        public void error() {
            super.error();
            if (memPriceInfoEntity != null) {
                ActivityUtil.showToast(context, memPriceInfoEntity.getMsg());
            }
            lv_activity_mem_price.stopRefresh();
        }

        @Override
        public void updateUI() {
            if (memPriceInfoEntity != null) {
                if (memPriceInfoEntity.isSuccess()) {
                    try {
                        // data is replaced before the show methods run, because all three read it.
                        // They share one try block, so a failure in showRollView also skips the
                        // grid and category updates.
                        data = memPriceInfoEntity.getData();
                        // 显示滚动视图
                        showRollView();
                        showGridView();
                        showListView();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ActivityUtil.showToast(context,
                            memPriceInfoEntity.getMsg());
                }
            }
            lv_activity_mem_price.stopRefresh();
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
