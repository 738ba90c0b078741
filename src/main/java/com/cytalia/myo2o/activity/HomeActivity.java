/*
 * Home screen that shows a title bar with rotating slogans, a header built by HomeHeaderViewUtil,
 * and an XListView of recommended products that loads one page at a time. setupView finds the
 * views and adds the header, and setModel then uses those views to wire the listeners and the
 * adapter and to start the first refresh. onRefresh resets paging, and onLoadMore runs
 * HomeRecommendProductHandler, which appends each page to recommendProductLists, the list shared
 * with HomeAdapter. Scrolling fades the title bar in and out. A barcode scan result leads either
 * to scan login or to a goods search. A broadcast receiver and onRefresh both update the
 * new-message dot from PushMsgDao.
 */
package com.cytalia.myo2o.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.CaptureActivity;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.activity.home.ScanLoginActivity;
import com.cytalia.myo2o.activity.home.SearchActivity;
import com.cytalia.myo2o.activity.setting.MessageActivity;
import com.cytalia.myo2o.adapter.HomeAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.entity.home.HomeTitleLoopViewData;
import com.cytalia.myo2o.entity.home.recommendproduct.RecommendProductInfoEntity;
import com.cytalia.myo2o.entity.home.recommendproduct.data;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.RecommendProductService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.HomeHeaderViewUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.view.AutoLoopVisibleView;
import com.cytalia.myo2o.view.AutoLoopVisibleViewAdapter;
import com.cytalia.myo2o.view.XListView;
import com.cytalia.myo2o.view.XListView.OnPullDownListener;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页界面
 */

public class HomeActivity extends BaseNewActivity implements OnClickListener,
		OnXListViewListener {

	private AutoLoopVisibleView alvv_home;
	/**
	 * Bottom edge of the header pager, read again on every scroll by alphaByScroll.
	 */
	private int top_news_viewpagerHeight;
	ImageView iv_title_home_scan;
	LinearLayout ll_top_title_search;
	/**
	 * Window y of the header pager; it becomes negative once the pager scrolls above the window
	 * top.
	 */
	private int top_y;
	
	private HomeHeaderViewUtil headerViewUtil;
	RelativeLayout rl_title_home_msg;
	RelativeLayout rl_title_home_title;// 标题
	private MessageReceiver mMessageReceiver;
	/**
	 * Action listened for by MessageReceiver; any broadcast with it re-checks the new-message dot.
	 */
	public static final String HOME_MESSAGE_RECEIVED_ACTION = "com.cytalia.myo2o.msg.notifa";

	RecommendProductService recommendProductService;
	/**
	 * Holds the latest page result, written in doTask and read afterwards in updateUI and error.
	 */
	RecommendProductInfoEntity recommendProductInfoEntity;
	public DisplayImageOptions dio=ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
	public List<data> recommendProductLists = new ArrayList<data>();
	public XListView lv_activity_home;
	private HomeAdapter gridViewAdapter;
	private List<HomeTitleLoopViewData> homeTitleLoopViewDatas = new ArrayList<HomeTitleLoopViewData>();
	/**
	 * Paging state: page is the next page to request, and isHaveNextPage stops onLoadMore once a
	 * short page arrives.
	 */
	boolean isHaveNextPage = true;
	int page = 1;
	int pageSize = 20;
	private ImageView iv_title_home_new_msg;
	
	public ImageLoader imageLoader;

	/**
	 * 滑动时改变标题透明度
	 */
	final void alphaByScroll() {
		// Title alpha is -top_y/height. With a height of 400 and top_y at -200 this gives 0.5, and
		// with top_y at 0 it gives 0, so the bar is clear while the pager is fully visible.
		top_news_viewpagerHeight = headerViewUtil.top_news_viewpager.getBottom();
		int[] location = new int[2];
		headerViewUtil.top_news_viewpager.getLocationInWindow(location);
		top_y = location[1];
		if (top_news_viewpagerHeight != 0) {
			rl_title_home_title
					.setAlpha(((float) (-top_y) / top_news_viewpagerHeight));
			// The search bar alpha uses integer math before the float cast. With a height of 400:
			// top_y 0 gives -(0-360)/400 = 0.9, and top_y -200 gives -(-180-360)/400 = 1.35, so
			// the search bar starts nearly opaque.
			ll_top_title_search.setAlpha((float) -(top_y * 9 / 10
					- top_news_viewpagerHeight * 9 / 10)
					/ top_news_viewpagerHeight);
		}
	}

	/**
	 * 首页标题轮播字段定义
	 */
	private void initTitleData() {
		// The receiver is registered here, on the setModel path, and this is the registration that
		// onDestroy later undoes.
		registerMessageReceiver();
		HomeTitleLoopViewData data1 = new HomeTitleLoopViewData("联合内购        ",
					getResources().getColor(R.color.grey444));
		homeTitleLoopViewDatas.add(data1);
		HomeTitleLoopViewData data2 = new HomeTitleLoopViewData("员工福利        ",
					getResources().getColor(R.color.grey444));
		homeTitleLoopViewDatas.add(data2);
		
		HomeTitleLoopViewData data3 = new HomeTitleLoopViewData("一起省钱        ",
					getResources().getColor(R.color.grey444));
		homeTitleLoopViewDatas.add(data3);
		
		HomeTitleLoopViewData data4 = new HomeTitleLoopViewData("我的也是你的",
				getResources().getColor(R.color.grey444));
		homeTitleLoopViewDatas.add(data4);
		// The four slogans are shown in insertion order by the auto-looping view, and it starts
		// cycling at once.
		AutoLoopVisibleViewAdapter adapterTitle = new AutoLoopVisibleViewAdapter(
				homeTitleLoopViewDatas);
		alvv_home.setAdapter(adapterTitle);
		alvv_home.start();
	}
	
	@Override
	public void setupView() {
		ll_top_title_search = getLinearLayout(R.id.ll_top_title_search);
		rl_title_home_title = getRelativeLayout(R.id.rl_title_home_title);
		iv_title_home_scan = getImageView(R.id.iv_title_home_scan);
		rl_title_home_msg = getRelativeLayout(R.id.rl_title_home_msg);
		iv_title_home_new_msg = getImageView(R.id.iv_title_home_new_msg);
		alvv_home = (AutoLoopVisibleView) findViewById(R.id.alvv_home);
		lv_activity_home = (XListView) findViewById(R.id.lv_activity_home);
		headerViewUtil = new HomeHeaderViewUtil(this);
		// The header must be added before setModel calls setAdapter on this list.
		lv_activity_home.addHeaderView(headerViewUtil.getHeaderView());
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_home);
	}

	@Override
	public void setModel() {
		// Uses alvv_home, ll_top_title_search and the other views found in setupView, so setupView
		// must have run first.
		initTitleData();
		imageLoader = ImageLoader.getInstance();
		// The image loader is initialised here, before the adapter, which may use it, is attached.
		imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		recommendProductService = new RecommendProductService(
				getApplicationContext());
		ll_top_title_search.setOnClickListener(this);
		iv_title_home_scan.setOnClickListener(this);
		rl_title_home_msg.setOnClickListener(this);
		
		lv_activity_home.setFooterReady(true);
		lv_activity_home.setPullLoadEnable(1);
		gridViewAdapter = new HomeAdapter(this, recommendProductLists);
		lv_activity_home.setAdapter(gridViewAdapter);
		
		setAlphaTitle();
		setPullDownRefresh();
		headerViewUtil.setHeaderModel();
		// Starts the first load through the list's refresh, with this activity passed as the
		// listener.
		lv_activity_home.refresh(this);
	}

	/**
	 * 滑动时改变标题透明度的监听
	 */
	private void setAlphaTitle() {
		lv_activity_home.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Recomputes the title alphas on every scroll callback, whatever the scroll state.
				alphaByScroll();
			}
		});
	}

	/**
	 * 下拉刷新监听
	 */
	private void setPullDownRefresh() {
		lv_activity_home.setPullRefreshEnable(true);
		lv_activity_home.setXListViewListener(this);
		lv_activity_home.setonPullDownListener(new OnPullDownListener() {
			
			@Override
			public void onPullDown() {
				// While the list is pulled down, all title bar items are hidden; onAutoUp shows
				// them again.
				iv_title_home_scan.setVisibility(View.GONE);
				rl_title_home_title.setVisibility(View.GONE);
				ll_top_title_search.setVisibility(View.GONE);
				rl_title_home_msg.setVisibility(View.GONE);
			}
			
			@Override
			public void onAutoUp() {
				iv_title_home_scan.setVisibility(View.VISIBLE);
				rl_title_home_title.setVisibility(View.VISIBLE);
				ll_top_title_search.setVisibility(View.VISIBLE);
				rl_title_home_msg.setVisibility(View.VISIBLE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// tv_top_title and ll_top_title_search both open SearchActivity. Only the latter gets this
		// listener in setModel.
		case R.id.tv_top_title:
			ActivityUtil.IntentClass(this, SearchActivity.class, false);
			break;
		case R.id.iv_title_home_scan:// 条形码扫描
			Intent intent = new Intent();
			intent.setClass(this, CaptureActivity.class);
			// Request code 1 is matched in onActivityResult to pick out scan results.
			startActivityForResult(intent, 1);
			break;
		case R.id.ll_top_title_search:// 顶部搜索按钮
			ActivityUtil.IntentClass(this, SearchActivity.class, false);
			break;
		case R.id.rl_title_home_msg:
			ActivityUtil.IntentClass(this, MessageActivity.class, false);
			
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == 1) {
			String result = data.getExtras().getString("result");
			if (result.contains("uuid=")) {
				if (UserInfo.getInstance().isLogin()) {
					if (result.contains("&todo")) {
						int uuidIndex = result.indexOf("uuid=") + 5;
						int todoIndex = result.indexOf("&todo", uuidIndex);
						String str = todoIndex < 0 ? "" : result.substring(uuidIndex, todoIndex);
						if (!ActivityUtil.isEmpty(str)) {
							Intent intent2 = new Intent(this,
									ScanLoginActivity.class);
							intent2.putExtra("uuid", str);
							startActivity(intent2);
						} else {
							ActivityUtil.showToast(context, "数据扫描不完整，请重试");
						}
					} else {
						ActivityUtil.showToast(context, "数据扫描不完整，请重试");
					}
				} else {
					// A user who is not logged in is sent to login, and the scanned code is
					// discarded.
					ActivityUtil.showToast(context, "请先登录！");
					ActivityUtil.goLogin(context);
				}
			}
			else {
				// Any other scanned text is used as a keyword search in GoodsListActivity.
				Intent intent2 = new Intent(this, GoodsListActivity.class);
				intent2.putExtra("type", "key_search");
				intent2.putExtra("key", result);
				startActivity(intent2);
			}
		}
	}

	@Override
	public void onRefresh() {
		// Returns to page 1 and re-enables loading. The product list itself is emptied only
		// through clearList, which acts only when page is 1.
		page = 1;
		isHaveNextPage = true;
		setIsHaveNewMsg();
		lv_activity_home.setPullLoadEnable(1);
		headerViewUtil.onRefresh();
	}

	@Override
	public void onLoadMore() {
		// Once a short page has set isHaveNextPage to false, further load-more requests do nothing
		// until onRefresh resets it.
		if (isHaveNextPage) {
			new HomeRecommendProductHandler(this,getApplicationContext()).execute();
		}
	}

	/**
	 * Holds the activity and passes the result between its callbacks through
	 * home.recommendProductInfoEntity.
	 */
	class HomeRecommendProductHandler extends HandlerHelp {
		HomeActivity home;

		public HomeRecommendProductHandler(HomeActivity context,Context c) {
			super(c);
			this.home = context;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			home.recommendProductInfoEntity = home.recommendProductService
					.getRecommendProducts(1, home.page, home.pageSize);
		}

		@Override
		public void updateUI() {

			if (home.recommendProductInfoEntity != null) {
				// With a pageSize of 20 the threshold is 20-1-4 = 15. A page of 15 or more items
				// advances page and keeps loading enabled. A shorter page, or a null one, ends
				// paging, and any items it has are still appended.
				if (home.recommendProductInfoEntity.getSuccess()) {
					try {
						if (home.recommendProductInfoEntity.getData() != null
								&& home.recommendProductInfoEntity.getData()
										.size() >= home.pageSize - 1 - 4) {
							home.isHaveNextPage = true;
							home.lv_activity_home.setPullLoadEnable(1);
							home.recommendProductLists
									.addAll(home.recommendProductInfoEntity
											.getData());
							home.page += 1;
							home.showGridView();
						} else {
							home.isHaveNextPage = false;
							home.lv_activity_home.setPullLoadEnable(3);
							if (home.recommendProductInfoEntity.getData() != null) {
								home.recommendProductLists
										.addAll(home.recommendProductInfoEntity
												.getData());
								home.showGridView();
							}
						}
					} catch (Exception e) {
						
					}
				} else {
					ActivityUtil.showToast(HomeActivity.context,home.recommendProductInfoEntity.getMsg());
				}
			}
		}

		@Override
		public void error() {
			super.error();
			if (home.recommendProductInfoEntity != null) {
				ActivityUtil
						.showToast(HomeActivity.context, home.recommendProductInfoEntity.getMsg());
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			// With no network, only the footer state is changed, and page stays the same.
			home.lv_activity_home.setPullLoadEnable(5);
		}
	}

	/**
	 * 刷新GridView数据
	 */
	final void showGridView() {
		gridViewAdapter.notifyDataSetChanged();
	}

	/**
	 * 每次刷新前清空数据,防止集合重复
	 */
	public void clearList() {
		if (page == 1) {
			recommendProductLists.clear();
			showGridView();
		}
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(HOME_MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mMessageReceiver);
	}

	public class MessageReceiver extends BroadcastReceiver {
		HomeActivity home;

		public MessageReceiver(HomeActivity context) {
			this.home = context;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			home.setIsHaveNewMsg();
		}
	}
	
	public void setIsHaveNewMsg(){
		// The dot shows only for a logged-in user with at least one unread row in t_push_msg. Any
		// failure hides it.
		try {
			if(UserInfo.getInstance().isLogin()){
				PushMsgDao pushMsgDao=new PushMsgDao(context);
				if(pushMsgDao.hasNewMessages(UserInfo.getInstance().getUserId())){
					iv_title_home_new_msg.setVisibility(View.VISIBLE);
				}else{
					iv_title_home_new_msg.setVisibility(View.GONE);
				}
			}else{
				iv_title_home_new_msg.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// 保证程序不会崩溃
			e.printStackTrace();
			iv_title_home_new_msg.setVisibility(View.GONE);
		}
	}

	@Override
	public void networkRecovery() {
		// The list is null until setupView runs, so a recovery before that does nothing.
		if (lv_activity_home != null) {
			lv_activity_home.setPullLoadEnable(1);
			lv_activity_home.refresh(this);
		}
	}
}
