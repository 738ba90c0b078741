/*
 * Tests the screens reached from the Mine tab against the local ShopServer. These cover goods and
 * shop collections with bulk removal, paged trade details, the money, help and agreement web pages
 * closed through their JavaScript bridge, and the wealth screen. The helpers log in and open the
 * tab, click a view and build the activity it starts, search the window for texts, find the latest
 * request to a path, and fetch a loaded page over HTTP. last is also imported by AddFriendTest.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.setting.SettingActivity;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.activity.user.RegisteredActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.List;

import shopserver.ShopServer;

import static com.cytalia.myo2o.fragment.friend.FriendsMangerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	/** Logs in and opens the Mine tab, from which these pages are started. */
	static Activity mine(String phone) throws Exception {
		// Every account used here shares this password.
		TestSupport.login(phone, "abc12345");
		return TestSupport.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 3);
	}

	/** Clicks a view of a screen and builds the screen it starts. */
	static <T extends Activity> T click(Activity from, int id, Class<T> type) {
		from.findViewById(id).performClick();
		// Builds the started activity through UserInfoActivityTest.open so the new screen is fully
		// set up.
		return UserInfoActivityTest.open(type, shadowOf(from).getNextStartedActivity());
	}

	/**
	 * True only when every text is found somewhere in the window's view tree; with no texts it
	 * returns true.
	 */
	static boolean shows(Activity activity, String... texts) {
		for (String t : texts) {
			if (text(activity.getWindow().getDecorView(), t) == null) {
				return false;
			}
		}
		return true;
	}

	/** The last request to a path, or null. */
	static ShopServer.Request last(String path) {
		List<ShopServer.Request> all = ShopServer.requests();
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).path.equals(path)) {
				return all.get(i);
			}
		}
		return null;
	}

	@Test
	public void collectedGoodsAreListedSelectedForRemovalAndOpened() throws Exception {
		// Seeds two collected products for the account that logs in below.
		ShopServer.add("productCollections", "{\"userId\": 12, \"productId\": 102}");
		ShopServer.add("productCollections", "{\"userId\": 12, \"productId\": 202}");
		GoodsCollectionActivity goods = click(mine("13800000012"), R.id.activity_mine_linear_collect_goods,
				GoodsCollectionActivity.class);
		TestSupport.await(() -> shows(goods, "赣南脐橙", "￥: 29.90", "压榨菜籽油"));
		// A product that was not collected stays off the grid.
		assertFalse(shows(goods, "烟台红富士苹果"));
		AdapterView<?> grid = goods.findViewById(R.id.activity_goods_collection_gridview);
		// The first cell is product 102, which is opened with it as "_id".
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent open = shadowOf(goods).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(102L, open.getLongExtra("_id", 0));

		TextView edit = goods.findViewById(R.id.activity_goods_collection_text_view_title_edit_all);
		// The edit view toggles to "完成" and reveals the bottom bar.
		edit.performClick();
		assertEquals("完成", edit.getText().toString());
		assertEquals(View.VISIBLE, goods.findViewById(R.id.activity_goods_collection_relative_bottom).getVisibility());
		// This checkbox selects every item, so the removal sends both ids as a comma-terminated
		// list, "102,202,".
		goods.findViewById(R.id.activity_goods_collection_checkbox).performClick();
		int before = ShopServer.requests().size();
		goods.findViewById(R.id.activity_goods_collection_botton_remove).performClick();
		TestSupport.await(() -> ShopServer.requests().stream().skip(before).anyMatch(r -> r.path.equals("/collectProduct/delete.user")));
		assertEquals("102,202,", last("/collectProduct/delete.user").param("productIdList"));
		// Removal is confirmed once the screen no longer shows the product.
		TestSupport.await(() -> !shows(goods, "赣南脐橙"));

	}

	@Test
	public void collectedShopsAreListedSelectedForRemovalAndOpened() throws Exception {
		ShopServer.add("shopCollections", "{\"userId\": 12, \"shopId\": 1}");
		ShopServer.add("shopCollections", "{\"userId\": 12, \"shopId\": 2}");
		ShopsCollectionActivity shops = click(mine("13800000012"), R.id.activity_mine_linear_collect_shops,
				ShopsCollectionActivity.class);
		TestSupport.await(() -> shows(shops, "绿源果园", "3人关注", "五谷粮行", "1人关注"));
		AdapterView<?> list = shops.findViewById(R.id.activity_shops_collection_listview);
		// Row 1 is shop 1, whose id is passed as a string extra.
		list.performItemClick(list.getChildAt(1), 1, 0);
		Intent open = shadowOf(shops).getNextStartedActivity();
		assertEquals(ShopHomeActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1", open.getStringExtra("shopId"));


		shops.findViewById(R.id.activity_shops_collection_text_view_title_edit_all).performClick();
		assertEquals(View.VISIBLE, shops.findViewById(R.id.activity_shops_collection_relative_bottom).getVisibility());
		shops.findViewById(R.id.activity_shops_collection_checkbox).performClick();
		int before = ShopServer.requests().size();
		shops.findViewById(R.id.activity_shops_collection_botton_remove).performClick();
		TestSupport.await(() -> ShopServer.requests().stream().skip(before).anyMatch(r -> r.path.equals("/collectShop/delete.user")));
		assertEquals("1,2,", last("/collectShop/delete.user").param("shopIdList"));
		TestSupport.await(() -> !shows(shops, "五谷粮行"));

	}

	@Test
	public void tradeDetailsShowPurchasesAndRefundsPageByPage() throws Exception {
		// Adds eight coin records, each 86400000 ms (one day) earlier than the one before.
		for (int i = 0; i < 8; i++) {
			ShopServer.add("fucoinRecords", "{\"id\": " + (100 + i) + ", \"userid\": 1, \"productName\": \"压榨菜籽油\","
					+ " \"coinnum\": 5, \"usetype\": 3, \"createtime\": " + (1717000000000L - i * 86400000L) + "}");
		}
		FucoinUserActivity trades = click(mine("13800000001"), R.id.activity_mine_trade_detail_button,
				FucoinUserActivity.class);
		AdapterView<?> list = trades.findViewById(R.id.activity_fucoin_use_listview);
		// Eleven rows plus the footer at position 11 make 12 items, fetched with pageNum 1.
		TestSupport.await(() -> list.getAdapter().getCount() == 12);
		assertTrue(shows(trades, "购买 五常稻花香大米", "-30", "2024-06-04", "退款 烟台红富士苹果", "+20", "2024-06-03"));
		assertEquals("1", last("/friend/fuCoinUseList.user").param("pageNum"));

		ViewGroup footer = (ViewGroup) list.getAdapter().getView(11, null, list);
		assertEquals("加载更多", ((TextView) footer.getChildAt(0)).getText().toString());
		// Clicking the footer requests page 2, which adds one row, and the footer's text view is
		// then hidden.
		footer.performClick();
		TestSupport.await(() -> list.getAdapter().getCount() == 13);
		assertEquals("2", last("/friend/fuCoinUseList.user").param("pageNum"));
		assertEquals(View.GONE, footer.getChildAt(0).getVisibility());
	}

	/** Fetches a page the way a browser would ask for it. */
	static String fetch(String url) throws Exception {
		// Rebuilds the URL with the multi-argument URI constructor, which quotes characters such
		// as non-ASCII ones, and drops any fragment.
		Uri u = Uri.parse(url);
		HttpURLConnection c = (HttpURLConnection) new URI(u.getScheme(), u.getAuthority(), u.getPath(), u.getQuery(), null)
				.toURL().openConnection();
		// Any status other than 200 fails the test.
		assertEquals(200, c.getResponseCode());
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Copies the whole body and decodes it as UTF-8.
			in.transferTo(out);
			return out.toString("UTF-8");
		}
	}

	/** Checks the page the screen loads, then calls the page's bridge as its "返回" link does. */
	static String loadsAndExits(Activity web) throws Exception {
		// Each web screen tested here uses the same WebView id.
		WebView view = web.findViewById(R.id.activity_mine_my_money_webview);
		String url = shadowOf(view).getLastLoadedUrl();
		String page = fetch(url);
		// The page must contain the call its exit link makes, and the page text becomes the
		// failure message.
		assertTrue(page, page.contains("window.Toast.show('exit')"));
		Object bridge = shadowOf(view).getJavascriptInterface("Toast");
		// The bridge is invoked by reflection because its class is known only at run time; passing
		// "exit" makes the screen finish.
		bridge.getClass().getMethod("show", String.class).invoke(bridge, "exit");
		TestSupport.await(web::isFinishing);
		return url;
	}

	@Test
	public void moneyHelpAndAgreementPagesLoadFromTheShopServerAndExitClosesThem() throws Exception {
		MyMoneyActivity money = click(mine("13800000001"), R.id.activity_mine_textview_my_money_enterprise,
				MyMoneyActivity.class);
		String url = loadsAndExits(money);
		// The money page URL ends with the employee id 1 and cId 0, and its content includes the
		// amount 500.0.
		assertTrue(url, url.startsWith("http://api.shop.example/bargainFlow?") && url.endsWith("&empId=1&cId=0"));
		assertTrue(fetch(url).contains("公费充值") && fetch(url).contains("500.0"));

		// The help page is reached from Settings and the agreement page from the registration
		// screen.
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
		HelpCenterActivity help = click(setting, R.id.activity_setting_to_help, HelpCenterActivity.class);
		assertEquals("https://api.shop.example/help_center.htm", loadsAndExits(help));

		RegisteredActivity register = Robolectric.buildActivity(RegisteredActivity.class).setup().get();
		ServiceAgreementActivity agreement = click(register, R.id.activity_user_registration_agreement,
				ServiceAgreementActivity.class);
		assertEquals("https://api.mall.example/agreement.htm", loadsAndExits(agreement));
	}

	@Test
	public void onSaleShowsTheWealthOfItsTypeAndNeedsAType() throws Exception {
		TestSupport.login("13800000001", "abc12345");
		OnSaleActivity sale = Robolectric.buildActivity(OnSaleActivity.class,
				new Intent().putExtra("type", "companyTicket")).setup().get();
		// The "companyTicket" type sets the title and is sent as the wealth request's type.
		assertEquals("企业券", ((TextView) sale.findViewById(R.id.activity_on_sale_num_text_title)).getText().toString());
		TextView num = sale.findViewById(R.id.activity_on_sale_num_text_num);
		TestSupport.await(() -> "500.0".equals(num.getText().toString()));
		assertEquals("companyTicket", last("/user/wealth.user").param("type"));

		// Without a type extra the screen never shows the number view, so findViewById returns
		// null.
		assertNull(Robolectric.buildActivity(OnSaleActivity.class).setup().get()
				.findViewById(R.id.activity_on_sale_num_text_num));
	}
}
