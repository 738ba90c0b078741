/*
 * Tests the shop home screen against the local test server and provides static helpers that the
 * shop detail test reuses. open builds the activity for a shop id, text reads a TextView's string,
 * collected scans the server's shop-collection records, and paths counts logged requests to one
 * path. The tests cover the shop header, the goods grid and its click-through, the all-goods and
 * keyword searches, and the collect toggle with its fan count. They also cover the login redirect
 * for a logged-out user and the empty screen for an unknown shop. Expectations are worked out from
 * the server's current state because tests share it.
 */
package com.cytalia.myo2o.activity.shop;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.activity.user.LoginActivity;
import com.cytalia.myo2o.api.params.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopHomeActivityTest {

	/**
	 * Index 0 is the label shown when not collected and index 1 when collected, so LABELS[on ? 1 :
	 * 0] picks the label for a state.
	 */
	static final String[] LABELS = { "收藏", "已收藏" };

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	static ShopHomeActivity open(String shopId) {
		// setup() runs create, start and resume, so loading has begun but may not be finished;
		// callers await the loaded views.
		return Robolectric.buildActivity(ShopHomeActivity.class, new Intent().putExtra("shopId", shopId)).setup().get();
	}

	static String text(android.app.Activity a, int id) {
		// Searching from the decor view covers the whole window, not just the content layout.
		return text(a.getWindow().getDecorView(), id);
	}

	static String text(android.view.View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** whether the store holds user 1's collection of the shop (other tests may leave one) */
	static boolean collected(String shopId) {
		// Each call parses the whole stored list again. A match needs user id "1", the account
		// behind the login these tests use, and the given shop id.
		for (Object o : JSON.parseArray(ShopServer.json("shopCollections"))) {
			JSONObject c = (JSONObject) o;
			if ("1".equals(c.getString("userId")) && shopId.equals(c.getString("shopId"))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Counts cover every request since the server started, so callers compare a count before and
	 * after an action rather than an absolute value.
	 */
	static int paths(String path) {
		int n = 0;
		for (ShopServer.Request r : ShopServer.requests()) {
			n += r.path.equals(path) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void theShopShowsItsGoodsOpensThemAndCollectingMovesTheFanCount() throws Exception {
		TestSupport.login("13800000001", "abc12345");
		boolean on = collected("1");
		// The collect button must show this label before the test starts, so the toggles below
		// begin from a known state.
		String first = LABELS[on ? 1 : 0];
		ShopHomeActivity home = open("1");
		TestSupport.await(() -> "绿源果园".equals(text(home, R.id.activity_shop_home_name)) && !home.progressDialogIsShow()
				&& first.equals(text(home, R.id.activity_shop_home_collect)));
		// The header count and the single grid item are checked again after the toggles to show
		// that collecting does not change the goods shown.
		assertEquals("全部商品  2", text(home, R.id.activity_shop_home_center_goods));
		String fans = text(home, R.id.activity_shop_home_collect_num);
		int n = Integer.parseInt(fans.substring(0, fans.indexOf('\n')));

		GridView grid = home.findViewById(R.id.activity_shop_home_gridview);
		assertEquals(1, grid.getAdapter().getCount());
		grid.getChildAt(0).findViewById(R.id.ll_2).performClick();
		Intent goods = shadowOf(home).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), goods.getComponent().getClassName());
		// The extra is read back as a Long, so the expected value must be 102L; a plain 102 would
		// box to Integer and fail.
		assertEquals(102L, goods.getSerializableExtra("_id"));
		assertEquals("￥29.90", text(grid.getChildAt(0), R.id.tv_item_home_gridview_price2));

		home.findViewById(R.id.activity_shop_home_center_goods).performClick();
		Intent all = shadowOf(home).getNextStartedActivity();
		assertEquals(GoodsListActivity.class.getName(), all.getComponent().getClassName());
		assertEquals("key_search", all.getStringExtra("type"));
		// An empty key with the shop id asks for all of this shop's goods.
		assertEquals("", all.getStringExtra("key"));
		assertEquals("1", all.getStringExtra("shop"));
		EditText box = home.findViewById(R.id.et_activity_shop_home);
		box.setText("苹果");
		// Pressing Enter in the search box starts the same goods list with the typed key and the
		// same shop id.
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Intent search = shadowOf(home).getNextStartedActivity();
		assertEquals("苹果", search.getStringExtra("key"));
		assertEquals("1", search.getStringExtra("shop"));

		for (int i = 0; i < 2; i++) {
			on = !on;
			// Only the first toggle moves the count away from n; the second restores the starting
			// state, so expected is n again. For example, n = 5 and not collected gives 6, then 5.
			int expected = n + (i == 0 ? (on ? 1 : -1) : 0);
			home.findViewById(R.id.activity_shop_home_collect).performClick();
			String label = LABELS[on ? 1 : 0];
			TestSupport.await(() -> label.equals(text(home, R.id.activity_shop_home_collect)) && !home.progressDialogIsShow()
					&& (expected + "\n粉丝").equals(text(home, R.id.activity_shop_home_collect_num)));
			// The server store must agree with the label after each toggle.
			assertEquals(on, collected("1"));
		}
		assertEquals("全部商品  2", text(home, R.id.activity_shop_home_center_goods));
		assertEquals(1, grid.getAdapter().getCount());
	}

	@Test
	public void aLoggedOutUserIsSentToLogInAndAnUnknownShopShowsNothing() throws Exception {
		// Clearing the ticket and the login flag makes the screen treat the user as logged out.
		UserInfo.getInstance().setTicket("");
		UserInfo.getInstance().setLogin(false);
		// This baseline shows that the click below sends no add-collection request.
		int adds = paths("/collectShop/add.user");
		ShopHomeActivity home = open("2");
		TestSupport.await(() -> "五谷粮行".equals(text(home, R.id.activity_shop_home_name)));
		home.findViewById(R.id.activity_shop_home_collect).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals(adds, paths("/collectShop/add.user"));

		// An unknown shop has no name to wait for, so the test instead waits for its product
		// request to be logged.
		int loads = paths("/shop/shopProduct");
		ShopHomeActivity none = open("99");
		TestSupport.await(() -> paths("/shop/shopProduct") > loads && !none.progressDialogIsShow());
		// For an unknown shop the name stays empty and the screen stays open instead of finishing.
		assertEquals("", text(none, R.id.activity_shop_home_name));
		assertFalse(none.isFinishing());
	}
}
