/*
 * Checks HomeActivity against ShopServer, mostly as the first tab of MainActivity. It covers the
 * header blocks, recommendation paging, the flash-sale strip, the offline cache, block links, the
 * message dot and the scan flow. setUp clears the config preferences and the login, so each test
 * starts as a guest. header rebuilds the home header row from the list adapter on every call, and
 * scan feeds the scanner screen's result back to the home tab.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.HomeActivity;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.activity.user.LoginActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.entity.msg.PushMsgInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private Context app;

	@Before
	public void setUp() {
		TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
		UserInfo.getInstance().setTicket(null);
		UserInfo.getInstance().setLogin(false);
	}

	/** The home header, the list's second header row (XListView's refresh header is the first). */
	private static View header(HomeActivity home) {
		return ((HeaderViewListAdapter) home.lv_activity_home.getAdapter()).getView(1, null, home.lv_activity_home);
	}

	private static String text(HomeActivity home, int id) {
		return ((TextView) header(home).findViewById(id)).getText().toString();
	}

	private static int pages(String path) {
		int n = 0;
		for (ShopServer.Request r : ShopServer.requests()) {
			n += r.path.equals(path) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void theHomeTabShowsItsBlocksPagesRecommendationsAndShowsTheCacheOffline() throws Exception {
		// The extra goods give more than one page of 20 recommendations.
		GoodsListActivityTest.addListGoods();
		HomeActivity home = (HomeActivity) TestSupport.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 0);
		TestSupport.await(() -> text(home, R.id.tv_item_home_love_life_title).equals("爱生活"));
		assertEquals("热销大卖场", text(home, R.id.tv_item_home_hotsell_title));
		for (int id : new int[] { R.id.ll_activity_home_everyday, R.id.ll_item_home_hotsell_header, R.id.ll_item_home_header_brand_selling,
				R.id.ll_item_home_characteristic, R.id.ll_item_home_market_selling, R.id.ll_item_home_love_life }) {
			assertEquals(View.VISIBLE, header(home).findViewById(id).getVisibility());
		}
		assertEquals(2, ((ViewGroup) header(home).findViewById(R.id.ll_layout_roll_view_dotspace)).getChildCount());
		assertEquals("shop/2", header(home).findViewById(R.id.iv_activity_home_brand_selling2).getTag());

		// Taken before paging, this total is the size the second page must bring the list up to.
		int goods = JSON.parseArray(ShopServer.json("goods")).size();
		// more pages load once the pull-to-refresh header has closed (after the flash-sale strip's answer)
		ViewGroup pull = (ViewGroup) ((HeaderViewListAdapter) home.lv_activity_home.getAdapter()).getView(0, null, home.lv_activity_home);
		TestSupport.await(() -> home.recommendProductLists.size() == 20 && pull.getChildAt(0).getLayoutParams().height == 0);
		GoodsListActivityTest.scrollToEnd(home.lv_activity_home);
		TestSupport.await(() -> home.recommendProductLists.size() == goods);
		// A second scroll, with a pause for any request it might send, must not ask for a third
		// page.
		GoodsListActivityTest.scrollToEnd(home.lv_activity_home);
		Thread.sleep(200);
		assertEquals("2", GoodsListActivityTest.lastParam("/recommendProduct", "page"));
		HeaderViewListAdapter rows = (HeaderViewListAdapter) home.lv_activity_home.getAdapter();
		// Each row holds two goods, so the row count is half the goods rounded up; for example, 23
		// goods give 12 rows.
		assertEquals((goods + 1) / 2, rows.getWrappedAdapter().getCount());
		int rice = 0;
		while (home.recommendProductLists.get(rice).getProductId() != 201L) {
			rice++;
		}
		// Product 201 at index rice sits in row rice / 2 after the header rows, in the left cell
		// for even indices and the right for odd. For example, index 5 is the right cell of the
		// third row.
		View row = rows.getView(rows.getHeadersCount() + rice / 2, null, home.lv_activity_home);
		assertEquals("￥69.00 + 10.00券", ((TextView) row.findViewById(rice % 2 == 0
				? R.id.tv_item_home_gridview_price : R.id.tv_item_home_gridview_price2)).getText().toString());
		row.findViewById(rice % 2 == 0 ? R.id.ll_1 : R.id.ll_2).performClick();
		// The id is passed as a serializable Long.
		assertEquals(201L, shadowOf(home).getNextStartedActivity().getSerializableExtra("_id"));

		// the flash-sale strip of the current slot; an item opens the flash sale at its position
		assertEquals(View.VISIBLE, header(home).findViewById(R.id.ll_activity_home_secbuy).getVisibility());
		// The slot label is the hour sent in the latest flash-sale request, followed by its
		// suffix.
		assertEquals(GoodsListActivityTest.lastParam("/promotion/panicBuy", "hour") + "点场", text(home, R.id.tv_activity_home_sitetime));
		RecyclerView strip = header(home).findViewById(R.id.hl_activity_home);
		// The strip's first holder is created and bound through the adapter, so item 0 can be
		// clicked without relying on layout. The click must open the flash sale at position 0.
		RecyclerView.ViewHolder item = strip.getAdapter().createViewHolder(strip, strip.getAdapter().getItemViewType(0));
		strip.getAdapter().bindViewHolder(item, 0);
		item.itemView.performClick();
		Intent sale = shadowOf(home).getNextStartedActivity();
		assertEquals(SecBuyActivity.class.getName(), sale.getComponent().getClassName());
		assertEquals(0, sale.getIntExtra("position", -1));

		int loads = pages("/pageData/index");
		// With no active network, a new HomeActivity must show the cached blocks and make no new
		// /pageData/index request.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("爱生活", text(offline, R.id.tv_item_home_love_life_title));
		assertEquals(loads, pages("/pageData/index"));
	}

	@Test
	public void aBlockOpensTheShopCategorySearchOrGoodsItsLinkNames() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		TestSupport.await(() -> text(home, R.id.tv_item_home_hotsell_title).equals("热销大卖场"));
		View block = header(home).findViewById(R.id.iv_activity_home_hot1);
		String[][] links = { { "shop/2", ShopHomeActivity.class.getName(), "shopId", "2", null },
				{ "category=11", GoodsListActivity.class.getName(), "_id", "11", "id_search" },
				{ "search_key=大米", GoodsListActivity.class.getName(), "key", "大米", "key_search" } };
		// Each link form maps to a screen and one extra. A shop link passes shopId with no type, a
		// category link passes _id with id_search, and a search link passes key with key_search.
		for (String[] link : links) {
			block.setTag(link[0]);
			block.performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			assertEquals(link[1], next.getComponent().getClassName());
			assertEquals(link[3], next.getStringExtra(link[2]));
			assertEquals(link[4], next.getStringExtra("type"));
		}
		// A bare number opens that goods with a long _id, while an activity link starts nothing.
		block.setTag("202");
		block.performClick();
		Intent goods = shadowOf(home).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals(202L, goods.getLongExtra("_id", 0));
		block.setTag("activity/7");
		block.performClick();
		assertNull(shadowOf(home).getNextStartedActivity());

		home.findViewById(R.id.ll_top_title_search).performClick();
		assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theMessageDotShowsTheUnreadMessagesOfTheLoggedInUser() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View dot = home.findViewById(R.id.iv_title_home_new_msg);
		assertEquals(View.GONE, dot.getVisibility());
		TestSupport.login("13800000001", "abc12345");
		// A stored message for the logged-in user, plus the broadcast delivered by idling the main
		// looper, must make the dot visible.
		new PushMsgDao(app).insertMessage(new PushMsgInfo("到货了", "2026-12-16", 1L, true, 4242));
		app.sendBroadcast(new Intent(HomeActivity.HOME_MESSAGE_RECEIVED_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, dot.getVisibility());
	}

	/** Taps the scan icon, types the text into the scanner stand-in and hands its result back to the home tab. */
	private static Intent scan(HomeActivity home, String text) {
		home.findViewById(R.id.iv_title_home_scan).performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
		// The capture screen's form is read by position: its first child takes the text and its
		// second child submits.
		ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
		((TextView) form.getChildAt(0)).setText(text);
		form.getChildAt(1).performClick();
		// The capture's result code and intent go back to the home tab. What the home tab then
		// starts is returned, or null if it started nothing.
		shadowOf(home).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void aScannedWebCodeLogsThePageInForTheUserAndOtherTextSearches() throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		String code = "https://www.company.example/qrlogin?uuid=w5&todo=login";
		// A guest who scans a login code is sent to LoginActivity with a toast.
		assertEquals(LoginActivity.class.getName(), scan(home, code).getComponent().getClassName());
		assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

		TestSupport.login("13800000001", "abc12345");
		// A code with an empty uuid starts nothing and shows a toast.
		assertNull(scan(home, "uuid=&todo"));
		assertEquals("数据扫描不完整，请重试", ShadowToast.getTextOfLatestToast());
		// With a matching web login on the server, the code opens a confirm page carrying the
		// uuid. Confirming must finish the page and record user 1 on that login.
		ShopServer.add("webLogins", "{\"uuid\":\"w5\"}");
		Intent confirm = scan(home, code);
		assertEquals("w5", confirm.getStringExtra("uuid"));
		ScanLoginActivity page = Robolectric.buildActivity(ScanLoginActivity.class, confirm).setup().get();
		TestSupport.await(() -> page.findViewById(R.id.tv_activity_scan_login__sure).isEnabled());
		page.findViewById(R.id.tv_activity_scan_login__sure).performClick();
		TestSupport.await(page::isFinishing);
		assertEquals("扫码登录成功！", ShadowToast.getTextOfLatestToast());
		assertEquals("1", JSON.parseArray(ShopServer.json("webLogins")).getJSONObject(0).getString("userId"));

		// Any other scanned text is searched as a goods keyword.
		Intent search = scan(home, "6901234567890");
		assertEquals(GoodsListActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("6901234567890", search.getStringExtra("key"));
	}
}
