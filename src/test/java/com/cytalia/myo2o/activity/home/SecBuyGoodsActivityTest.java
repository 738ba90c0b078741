/*
 * Tests the time-limited goods page against the local ShopServer. The first test reaches the page
 * from the sale list while logged out and checks the split price and detail fields. It then checks
 * the login gate on buying, the order intent for a logged-in buyer, and collecting both the
 * product and its shop. The second test checks that purchases are refused over the quantity limit
 * and on sold-out stock. The open helper builds the page from an intent and waits until the goods
 * name has loaded.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Intent;
import android.widget.ListView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.order.FirmOrderActivity;
import com.cytalia.myo2o.activity.user.LoginActivity;
import com.cytalia.myo2o.api.params.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.home.SecBuyActivityTest.last;
import static com.cytalia.myo2o.activity.home.SecBuyActivityTest.row;
import static com.cytalia.myo2o.activity.home.SecBuyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecBuyGoodsActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
	}

	@Test
	public void theRunningGoodsShowTheSaleAndBuyingOpensTheSecBuyOrder() throws Exception {
		// Clears the login state so that the first buy click must lead to the login screen.
		UserInfo.getInstance().setLogin(false);
		UserInfo.getInstance().setTicket("");
		SecBuyActivity sec = Robolectric.buildActivity(SecBuyActivity.class).setup().get();
		ListView list = sec.findViewById(R.id.lv_activity_sec_buy);
		TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		list.performItemClick(row(list, 0), 0, 0);
		SecBuyGoodsActivity goods = open(shadowOf(sec).getNextStartedActivity());
		// The detail is requested with the "_id" extra as promotionProductId.
		assertEquals("1", last("/promotion/detail").param("promotionProductId"));
		// The price 19.90 is split across two views: integer part "19" and fraction ".90".
		assertEquals("19", text(goods, R.id.tv_fragment_goods_goods_price));
		assertEquals(".90", text(goods, R.id.tv_fragment_goods_goods_price_af));
		assertEquals("原价￥39.90", text(goods, R.id.tv_fragment_goods_goods_beforeprice));
		assertTrue(text(goods, R.id.tv_fragment_goods_goods_havetime).startsWith("还剩"));
		assertEquals("5斤装", text(goods, R.id.tv_fragment_goods_goods_attr));
		assertEquals("绿源果园", text(goods, R.id.tv_fragment_goods_goods_companyname));
		// Comments are requested five per page.
		assertEquals("5", last("/product/comments").param("pageSize"));

		goods.findViewById(R.id.iv_goods_buy).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
		// After login the same page, not rebuilt, now starts the order.
		TestSupport.login("13800000001", "abc12345");
		goods.findViewById(R.id.iv_goods_buy).performClick();
		Intent order = shadowOf(goods).getNextStartedActivity();
		assertEquals(FirmOrderActivity.class.getName(), order.getComponent().getClassName());
		// The order intent carries the specification, the promotion id, one unit and the secBuy
		// flag.
		assertEquals("1011", order.getStringExtra("specificationId"));
		assertEquals(1L, order.getLongExtra("promotionId", 0));
		assertEquals(1, order.getIntExtra("buyNum", 0));
		assertTrue(order.getBooleanExtra("secBuy", false));

		// Counting the requests first lets the wait look only at requests made by the two clicks
		// below.
		int before = ShopServer.requests().size();
		goods.findViewById(R.id.ll_goods_good_collection).performClick();
		goods.findViewById(R.id.iv_goods_shop_collection).performClick();
		// Both collection calls are asynchronous and may finish in either order, so the wait
		// requires both.
		TestSupport.await(() -> ShopServer.requests().stream().skip(before).anyMatch(r -> r.path.equals("/collectProduct/add.user"))
				&& ShopServer.requests().stream().skip(before).anyMatch(r -> r.path.equals("/collectShop/add.user")));
		// The product is collected by product id 101 and the shop by shop id 1.
		assertEquals("101", last("/collectProduct/add.user").param("productId"));
		assertEquals("1", last("/collectShop/add.user").param("shopId"));
	}

	@Test
	public void buyingStopsAtThePurchaseLimitAndOnSoldOutGoods() throws Exception {
		TestSupport.login("13800000001", "abc12345");
		// Opens the page directly with extras, skipping the list; only "_id" and "productId" are
		// supplied.
		SecBuyGoodsActivity apple = open(new Intent().putExtra("_id", 1L).putExtra("productId", 101L));
		// A quantity of 3 is over the limit of 2, so buying is refused with a toast naming the
		// limit.
		apple.setBuyNum(3);
		apple.findViewById(R.id.iv_goods_buy).performClick();
		assertEquals("限量2件,请修改购买数量", ShadowToast.getTextOfLatestToast());
		// Promotion 3 is sold out, so its buy click shows a toast and starts nothing.
		SecBuyGoodsActivity oil = open(new Intent().putExtra("_id", 3L).putExtra("productId", 202L));
		oil.findViewById(R.id.iv_goods_buy).performClick();
		assertEquals("已售完，敬请关注下一活动！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(oil).getNextStartedActivity());
	}

	/** 打开限时购商品页, 等商品载入 */
	private static SecBuyGoodsActivity open(Intent intent) throws Exception {
		// Giving the bare intent a component lets Robolectric build the intended activity from it.
		intent.setClass(RuntimeEnvironment.getApplication(), SecBuyGoodsActivity.class);
		SecBuyGoodsActivity goods = Robolectric.buildActivity(SecBuyGoodsActivity.class, intent).setup().get();
		// The name view is checked for null first because it may not exist until the goods content
		// is in place.
		TestSupport.await(() -> goods.findViewById(R.id.tv_fragment_goods_goods_goodsname) != null
				&& text(goods, R.id.tv_fragment_goods_goods_goodsname).length() > 0);
		return goods;
	}
}
