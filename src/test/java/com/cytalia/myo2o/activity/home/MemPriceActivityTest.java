/*
 * Tests the member-price screens against ShopServer: MemPriceActivity opened from the home tab,
 * the shop list in MemPriceShopListActivity, and a keyword search in MemPriceGoodsListActivity.
 * Each check taps a view and uses next to take the next started intent from the application's
 * shadow and check its class. That lets one helper follow starts made by MainActivity and by the
 * member-price screens. last and text come from SecBuyActivityTest.
 */
package com.cytalia.myo2o.activity.home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.home.SecBuyActivityTest.last;
import static com.cytalia.myo2o.activity.home.SecBuyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemPriceActivityTest {

	private Application app;

	@Before
	public void setUp() {
		TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void theHomeBannerOpensMemberPricesWhoseViewsOpenShopsGoodsTabsAndSearch() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.openTab(main, 0).findViewById(R.id.ll_activity_home_membermoney).performClick();
		// The banner tap only records a start, so its intent is used to build MemPriceActivity.
		MemPriceActivity mem = Robolectric.buildActivity(MemPriceActivity.class, next(MemPriceActivity.class)).setup().get();
		TestSupport.await(() -> "五常稻花香大米".equals(text(mem, R.id.tv_hotsell_name1)));
		// On this screen the coupon is shown with one decimal place.
		assertEquals("￥59.00 + 10.0券", text(mem, R.id.tv_item_home_listview_price1));
		assertEquals("赣南脐橙", text(mem, R.id.tv_hotsell_name3));
		ListView grid = mem.findViewById(R.id.lv_activity_mem_price);
		ListAdapter cells = ((HeaderViewListAdapter) grid.getAdapter()).getWrappedAdapter();
		// The wrapped adapter leaves out the list's header rows, and the goods left after the
		// hot-sell block fill one row.
		assertEquals(1, cells.getCount());
		View row = cells.getView(0, null, grid);
		assertEquals("压榨菜籽油", text(row, R.id.tv_item_home_listview_data));
		row.findViewById(R.id.ll_1).performClick();
		assertEquals(202L, next(GoodsActivity.class).getLongExtra("_id", 0));
		mem.findViewById(R.id.iv_hotsell1).performClick();
		assertEquals(201L, next(GoodsActivity.class).getLongExtra("_id", 0));
		mem.findViewById(R.id.iv_memprice_recommend1).performClick();
		assertEquals("1", next(ShopHomeActivity.class).getStringExtra("shopId"));
		assertEquals(2, ((ViewPager) ((ViewGroup) mem.findViewById(R.id.ll_layout_roll_view_imagespace)).getChildAt(0)).getAdapter().getCount());

		RecyclerView tabs = mem.findViewById(R.id.hl_activity_mem_price);
		assertEquals(2, tabs.getAdapter().getItemCount());
		int before = ShopServer.requests().size();
		// Tapping the second category tab must request page 1 of category 2's goods.
		tabs.getChildAt(1).performClick();
		TestSupport.await(() -> ShopServer.requests().stream().skip(before).anyMatch(r -> r.path.equals("/pSearch/category")));
		assertEquals("2", last("/pSearch/category").param("id"));
		assertEquals("1", last("/pSearch/category").param("page"));
		mem.findViewById(R.id.rl_mem_price_top).performClick();
		next(SearchActivity.class);
		mem.findViewById(R.id.ll_mem_price_brandprice).performClick();
		next(MemPriceShopListActivity.class);
	}

	@Test
	public void theShopListShowsWelfareShopsWithThreeGoodsAndOpensTheShopOrAGoods() throws Exception {
		MemPriceShopListActivity shops = Robolectric.buildActivity(MemPriceShopListActivity.class).setup().get();
		ListView list = shops.findViewById(R.id.lv_acitivty_mem_price_company);
		TestSupport.await(() -> shops.list.size() == 2);
		// The list starts at page 1, with 10 shops per page.
		assertEquals("1", last("/flj/companyList").param("pageNum"));
		assertEquals("10", last("/flj/companyList").param("pageSize"));
		View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list);
		assertEquals("绿源果园", text(row, R.id.tv_item_price_company_brand));
		assertEquals("2款", text(row, R.id.tv_item_price_company_goodsnum));
		assertEquals("¥69.90", text(row, R.id.tv_item_price_company_good1));
		assertEquals("¥24.90 + 3.00券", text(row, R.id.tv_item_price_company_good2));
		// A load-more tried through TestSupport.offline must not stop the following online
		// load-more from asking for page 2.
		TestSupport.offline(shops::onLoadMore);
		shops.onLoadMore();
		TestSupport.await(() -> "2".equals(last("/flj/companyList").param("pageNum")));
		// The row built before loading more must still open its shop and its second goods.
		row.findViewById(R.id.iv_item_price_company_bigpic).performClick();
		assertEquals("1", next(ShopHomeActivity.class).getStringExtra("shopId"));
		row.findViewById(R.id.iv_item_price_company_good2pic).performClick();
		assertEquals(102L, next(GoodsActivity.class).getLongExtra("_id", 0));
	}

	@Test
	public void aKeywordSearchRowShowsThePriceAndTheMemberPrice() throws Exception {
		Intent intent = new Intent(app, MemPriceGoodsListActivity.class).putExtra("type", "key_search").putExtra("key", "五常");
		MemPriceGoodsListActivity goods = Robolectric.buildActivity(MemPriceGoodsListActivity.class, intent).setup().get();
		// The adapter appears only once the search answer has arrived, so its first row can be
		// built after this wait.
		TestSupport.await(() -> goods.adapter != null);
		View row = goods.adapter.getView(0, null, goods.findViewById(R.id.lv_acitivty_mem_price_goods));
		assertEquals("¥79.00", text(row, R.id.tv_item_mem_price_goods_price));
		assertEquals("¥69.00 + 10.00券", text(row, R.id.tv_item_mem_price_goods_memprice));
	}

	/** 下一个启动的界面, 须是该类 */
	private Intent next(Class<? extends Activity> type) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		// Fails the test when the next start is of another class. If no start was recorded, the
		// intent is null and this line throws.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}
}
