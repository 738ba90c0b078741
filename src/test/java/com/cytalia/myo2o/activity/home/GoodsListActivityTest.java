/*
 * Exercises GoodsListActivity against ShopServer for keyword search, in-shop sorting, category
 * listing and paging, reading the activity's hits and adapter directly. The static helpers are
 * also used by the other home tests. addListGoods seeds extra goods, scrollToEnd plays a finger
 * scroll to the bottom, and lastParam reads a parameter of the newest request to a path.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.view.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		addListGoods();
	}

	/** 21 more goods named "推荐测试品n", enough for two pages of search results and recommendations. */
	static void addListGoods() {
		// The guard stops repeated calls from adding the goods twice. 21 goods are one full page
		// of 20 plus one, so a second page exists. Ids run from 901 to 921, spec ids from 9001 to
		// 9021, and item n costs n.
		if (!ShopServer.json("goods").contains("推荐测试品")) {
			for (int i = 1; i <= 21; i++) {
				ShopServer.add("goods", "{\"id\":" + (900 + i) + ",\"name\":\"推荐测试品" + i + "\",\"price\":" + i
						+ ",\"sellNum\":0,\"specifications\":[{\"id\":" + (9000 + i) + ",\"name\":\"件\",\"price\":" + i + ",\"stock\":9}]}");
			}
		}
	}

	/** Scrolls the list to its last row as a finger would. */
	static void scrollToEnd(XListView list) {
		// The touch state is set first so the following onScroll counts as a user scroll. A first
		// row of 0, with visible and total both equal to the count, puts the last row on screen.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		list.onScroll(list, 0, list.getCount(), list.getCount());
	}

	static GoodsListActivity open(String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
	}

	private static String name(GoodsListActivity list, int row) {
		return ((TextView) list.adapter.getView(row, null, list.lv_acitivty_mem_price_goods)
				.findViewById(R.id.tv_item_mem_price_goods_data)).getText().toString();
	}

	static String lastParam(String path, String name) {
		String value = null;
		for (ShopServer.Request r : ShopServer.requests()) {
			// Later matches overwrite earlier ones, so this is the value from the latest request
			// to the path. It is null if no such request was made or the request lacks the name.
			if (r.path.equals(path)) {
				value = r.param(name);
			}
		}
		return value;
	}

	@Test
	public void aKeywordListsItsGoodsATapOpensThemAndTheBoxSearchesAgain() throws Exception {
		GoodsListActivity list = open("type", "key_search", "key", "苹果");
		TestSupport.await(() -> list.hits.size() == 1);
		assertEquals("烟台红富士苹果", name(list, 0));

		// Position 1 is the single hit, since the list's refresh header holds position 0.
		list.lv_acitivty_mem_price_goods.performItemClick(null, 1, 0);
		Intent goods = shadowOf(list).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(101L, goods.getLongExtra("_id", 0));
		assertEquals("1011", goods.getStringExtra("sku_id"));

		list.et__mem_price_goods.setText("大米");
		list.findViewById(R.id.tv_activity_search_cancel).performClick();
		TestSupport.await(() -> "大米".equals(lastParam("/pSearch", "key")) && list.hits.size() == 1
				&& name(list, 0).equals("五常稻花香大米"));

		// A key holding a space must be sent unchanged.
		list.et__mem_price_goods.setText("五常 大米");
		list.findViewById(R.id.tv_activity_search_cancel).performClick();
		TestSupport.await(() -> "五常 大米".equals(lastParam("/pSearch", "key")));
	}

	@Test
	public void aShopsGoodsSortBySalesAndPriceEachWayInTurn() throws Exception {
		GoodsListActivity list = open("type", "key_search", "key", "", "shop", "2");
		TestSupport.await(() -> list.hits.size() > 1 && !list.progressDialogIsShow());
		assertEquals("搜索店铺内商品", list.et__mem_price_goods.getHint().toString());
		// The first tap on a header sorts descending (_1) and the second ascending (_0). The last
		// header clears the sort.
		int[] clicks = { R.id.ll_activity_mem_price_num, R.id.ll_activity_mem_price_num, R.id.ll_activity_mem_price_price,
				R.id.ll_activity_mem_price_price, R.id.ll_activity_mem_price_and };
		String[] sorts = { "saleNum_1", "saleNum_0", "price_1", "price_0", "" };
		for (int i = 0; i < clicks.length; i++) {
			int before = ShopServer.requests().size();
			String sort = sorts[i];
			list.findViewById(clicks[i]).performClick();
			TestSupport.await(() -> ShopServer.requests().size() > before && sort.equals(lastParam("/pSearch", "sort"))
					&& !list.progressDialogIsShow());
			// Neighbouring hits are compared pairwise; for example price_1 needs hit 0's price to
			// be at least hit 1's. Every hit must belong to shop 2, and the empty sort skips the
			// check.
			for (int row = 1; row < list.hits.size() && !sort.isEmpty(); row++) {
				double a = sort.startsWith("price") ? list.hits.get(row - 1).getPrice() : list.hits.get(row - 1).getSaleNum();
				double b = sort.startsWith("price") ? list.hits.get(row).getPrice() : list.hits.get(row).getSaleNum();
				assertTrue(sort.endsWith("_1") ? a >= b : a <= b);
				assertEquals(2L, (long) list.hits.get(row).getShopId());
			}
		}
		// After the default sort, both arrows show the same goods_top image again.
		assertEquals(R.drawable.goods_top, shadowOf(list.getImageView(R.id.iv_mem_price_goods_xiaoliang).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.goods_top, shadowOf(list.getImageView(R.id.iv_mem_price_goods_jiage).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aCategoryListsItsChildrensGoodsAndAKeywordPagesToItsLastPage() throws Exception {
		GoodsListActivity category = open("type", "id_search", "_id", "2");
		TestSupport.await(() -> !category.hits.isEmpty());
		assertEquals("2", lastParam("/pSearch/category", "id"));
		String names = "";
		for (int row = 0; row < category.hits.size(); row++) {
			names += name(category, row);
		}
		assertTrue(names.contains("五常稻花香大米") && names.contains("压榨菜籽油") && !names.contains("苹果"));

		// 21 matching goods give 20 on page 1 and 1 on page 2. A second scroll after that short
		// page must not ask for page 3.
		GoodsListActivity list = open("type", "key_search", "key", "推荐测试品");
		TestSupport.await(() -> list.hits.size() == 20);
		scrollToEnd(list.lv_acitivty_mem_price_goods);
		TestSupport.await(() -> list.hits.size() == 21);
		assertEquals("2", lastParam("/pSearch", "page"));
		scrollToEnd(list.lv_acitivty_mem_price_goods);
		Thread.sleep(200);
		TestSupport.await(() -> !list.progressDialogIsShow());
		assertEquals("2", lastParam("/pSearch", "page"));
		assertEquals(21, list.hits.size());
	}
}
