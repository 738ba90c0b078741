/*
 * Runs GoodsActivity against ShopServer for the detail page, the spec drawer, comment paging,
 * collecting, the cart and buying, and also checks a SingleSelectCheckBoxs view on its own. setUp
 * starts the server and clears the login, so each test begins as a guest and logs in through
 * TestSupport where it needs to. open waits for a fully loaded page, box finds a spec check box by
 * its label, and holds checks what the server has stored.
 */
package com.cytalia.myo2o.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.ShoppingCarActivity;
import com.cytalia.myo2o.activity.order.FirmOrderActivity;
import com.cytalia.myo2o.activity.user.LoginActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.view.SingleSelectCheckBoxs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

	@Before
	public void setUp() {
		TestSupport.startServer();
		// Both fields are cleared so that the guest paths, which must open LoginActivity, do not
		// depend on a login left by an earlier test.
		UserInfo.getInstance().setTicket(null);
		UserInfo.getInstance().setLogin(false);
	}

	private static GoodsActivity open(long id) throws Exception {
		GoodsActivity goods = Robolectric.buildActivity(GoodsActivity.class, new Intent().putExtra("_id", id)).setup().get();
		// The company name is filled from the detail answer, so waiting for it and for the dialog
		// to close means the first load is done.
		TestSupport.await(() -> text(goods, R.id.tv_fragment_goods_goods_companyname).length() > 0 && !goods.progressDialogIsShow());
		return goods;
	}

	private static String text(GoodsActivity goods, int id) {
		return ((TextView) goods.findViewById(id)).getText().toString();
	}

	private static CheckBox box(View view, String label) {
		// Depth-first search: the view itself is tested first, then each child in order. A view
		// that is not a group ends the loop at once, and null means no box has that exact label.
		if (view instanceof CheckBox && ((CheckBox) view).getText().toString().equals(label)) {
			return (CheckBox) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CheckBox found = box(((ViewGroup) view).getChildAt(i), label);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void theGoodsShowsItsDetailAndTheDrawersSpecBoundsTheQuantityBoughtByItsStock() throws Exception {
		GoodsActivity goods = open(101L);
		assertEquals("烟台红富士苹果", text(goods, R.id.tv_fragment_goods_goods_goodsname));
		// The price is split across an integer view and a fraction view, so the two are joined
		// before comparing.
		assertEquals("39.90", text(goods, R.id.tv_fragment_goods_goods_price) + text(goods, R.id.tv_fragment_goods_goods_price_af));
		assertEquals("¥34.90+5.00券", text(goods, R.id.tv_fragment_goods_goods_memprice));
		assertEquals("快递:包邮", text(goods, R.id.tv_fragment_goods_goods_expressprice));
		assertEquals("山东烟台 发往 全国", text(goods, R.id.tv_fragment_goods_goods_fromaddr));
		assertEquals("绿源果园", text(goods, R.id.tv_fragment_goods_goods_companyname));
		// The rating comes from a separate comment request and may arrive after the detail, so it
		// gets its own wait.
		TestSupport.await(() -> text(goods, R.id.tv_fragment_goods_goods_goodcomment).equals("好评率50.00%"));
		assertEquals("(2人评价)", text(goods, R.id.tv_fragment_goods_goods_commentnum));

		goods.findViewById(R.id.rl_fragment_goods_goods_selectgoods).performClick();
		DrawerLayout drawer = goods.findViewById(R.id.dl_goods);
		// Twenty steps of 50 ms of looper time, each followed by computeScroll, run the drawer's
		// slide to its end so that isDrawerOpen can become true.
		for (int frame = 0; frame < 20; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			drawer.computeScroll();
		}
		assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
		assertEquals("库存50件", text(goods, R.id.tv_select_goods_havenum));
		// Choosing this spec reloads its stock and its image, and the image must be requested with
		// that spec's id.
		box(goods.findViewById(R.id.ll_select_goods_attrs), "10斤装").performClick();
		TestSupport.await(() -> text(goods, R.id.tv_select_goods_havenum).equals("库存20件") && !goods.progressDialogIsShow());
		assertEquals("1012", GoodsListActivityTest.lastParam("/product/image", "specificationsId"));
		// Twenty-five taps against a stock of 20: the count stops at 20 and a toast reports the
		// excess.
		for (int i = 0; i < 25; i++) {
			goods.findViewById(R.id.iv_select_goods_addnum).performClick();
		}
		assertEquals("20", text(goods, R.id.tv_select_goods_buynum));
		assertEquals("购买数量已超过库存", ShadowToast.getTextOfLatestToast());
		TestSupport.await(() -> text(goods, R.id.tv_fragment_goods_goods_attr_num).equals("20件") && !goods.progressDialogIsShow());
		assertEquals("10斤装 ", text(goods, R.id.tv_fragment_goods_goods_attr));

		// A guest is sent to LoginActivity first. After logging in, the same button opens
		// FirmOrderActivity with the spec id as a string and the quantity as an int.
		goods.findViewById(R.id.btn_select_goods_sure).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
		TestSupport.login("13800000001", "abc12345");
		goods.findViewById(R.id.btn_select_goods_sure).performClick();
		Intent order = shadowOf(goods).getNextStartedActivity();
		assertEquals(FirmOrderActivity.class.getName(), order.getComponent().getClassName());
		assertEquals("1012", order.getStringExtra("specificationId"));
		assertEquals(20, order.getIntExtra("buyNum", 0));
	}

	@Test
	public void theDetailsTabShowsTheIntroductionAndTheCommentsTabPagesThroughTheComments() throws Exception {
		// The server keeps earlier additions, so the 21 comments are seeded only once. Each
		// creation time is 1 ms later than the one before, which makes comment 21 the newest.
		if (!ShopServer.json("comments").contains("第21条")) {
			for (int i = 1; i <= 21; i++) {
				ShopServer.add("comments", "{\"productId\":102,\"userId\":1,\"userNickName\":\"小明\",\"star1\":4,\"text\":\"第" + i
						+ "条\",\"creatTime\":" + (1765843200000L + i) + "}");
			}
		}
		GoodsActivity goods = open(102L);
		goods.findViewById(R.id.rl_fragment_goods_goods_goodsname).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, goods.findViewById(R.id.v_goods_details).getVisibility());
		ViewGroup tabs = (ViewGroup) goods.findViewById(R.id.rl_goods_fragmentspace);
		// The tab container holds two fragment views, and only the visible one is the details tab.
		View shown = tabs.getChildAt(0).getVisibility() == View.VISIBLE ? tabs.getChildAt(0) : tabs.getChildAt(1);
		WebView details = (WebView) shown.findViewById(R.id.wv_fragment_goods_details);
		assertTrue(shadowOf(details).getLastLoadDataWithBaseURL().data.contains("果肉细嫩，酸甜适中"));

		goods.findViewById(R.id.rl_fragment_goods_goods_gocommentactivity).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView comments = (ListView) goods.findViewById(R.id.lv_fragment_goods_comment);
		// Page 1 holds 20 comments and starts with the newest, so the last comment can only come
		// from page 2.
		TestSupport.await(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 20);
		View newest = comments.getAdapter().getView(0, null, comments);
		assertEquals("第21条", ((TextView) newest.findViewById(R.id.tv_item_fragment_goods_commentdata)).getText().toString());
		// Selecting the last row and then reporting an idle scroll state is what triggers the next
		// page load.
		comments.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(comments).getOnScrollListener().onScrollStateChanged(comments, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestSupport.await(() -> comments.getAdapter().getCount() == 21);
		assertEquals("2", GoodsListActivityTest.lastParam("/product/comments", "page"));
	}

	/** Whether the server's list holds an item with these fields (name, value, ...). */
	public static boolean holds(String list, Object... fields) {
		// Fields are name and value pairs. Each value's String.valueOf text is compared with the
		// item's field read as a string, so 2 matches a stored 2. An odd count throws at fields[i
		// + 1], no pairs at all matches the first item, and an empty list gives false.
		for (Object o : JSON.parseArray(ShopServer.json(list))) {
			boolean all = true;
			for (int i = 0; i < fields.length; i += 2) {
				all &= String.valueOf(fields[i + 1]).equals(((JSONObject) o).getString((String) fields[i]));
			}
			if (all) {
				return true;
			}
		}
		return false;
	}

	private static int collectIcon(GoodsActivity goods) {
		// Returns the resource id the collection icon's drawable was created from, which tells the
		// selected icon from the plain one.
		return shadowOf(((ImageView) goods.findViewById(R.id.iv_goods_good_collection)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void aUserCollectsAndUncollectsTheGoodsAndAddsItToTheCartOthersAreSentToLogIn() throws Exception {
		GoodsActivity guest = open(201L);
		for (int id : new int[] { R.id.ll_goods_good_collection, R.id.iv_goods_add_car }) {
			guest.findViewById(id).performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
		}

		TestSupport.login("13800000002", "13800000002");
		// Counting requests first lets the await below look only at requests made by this page.
		int before = ShopServer.requests().size();
		GoodsActivity goods = open(201L);
		assertEquals("快递:8.00", text(goods, R.id.tv_fragment_goods_goods_expressprice));
		// Waiting for the collection check on product 201 ensures the initial state has arrived
		// before the first tap toggles it.
		TestSupport.await(() -> ShopServer.requests().stream().skip(before)
				.anyMatch(r -> r.path.equals("/collectProduct/check.user") && "201".equals(r.param("productId"))));
		goods.findViewById(R.id.ll_goods_good_collection).performClick();
		TestSupport.await(() -> collectIcon(goods) == R.drawable.iv_goods_good_collection_image_select);
		assertTrue(holds("productCollections", "userId", 2, "productId", 201));
		goods.findViewById(R.id.ll_goods_good_collection).performClick();
		TestSupport.await(() -> collectIcon(goods) == R.drawable.iv_goods_good_collection_image);
		assertFalse(holds("productCollections", "userId", 2, "productId", 201));

		// The cart entry must exist on the server with quantity 1, and it must then appear in the
		// cart tab as one group holding one item.
		goods.findViewById(R.id.iv_goods_add_car).performClick();
		TestSupport.await(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(holds("carts", "userId", 2, "specificationId", 2011, "num", 1));
		ShoppingCarActivity cart = (ShoppingCarActivity) TestSupport.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
		ExpandableListView cartList = cart.findViewById(R.id.activity_shopping_car_listview_goods);
		TestSupport.await(() -> cartList.getExpandableListAdapter() != null && cartList.getExpandableListAdapter().getGroupCount() == 1);
		assertEquals(1, cartList.getExpandableListAdapter().getChildrenCount(0));

		GoodsActivity oil = open(202L);
		oil.findViewById(R.id.iv_goods_buy).performClick();
		assertEquals("已售完", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theSpecBoxesShowManyValuesAndOnlyTheNewValuesAfterNewData() throws Exception {
		Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
		SingleSelectCheckBoxs boxes = View.inflate(screen, R.layout.view_select_goods, null).findViewById(R.id.sscb_select_goods_attr);
		Map<Long, String> sizes = new LinkedHashMap<Long, String>();
		for (long i = 1; i <= 24; i++) {
			sizes.put(i, i + "斤");
		}
		// Setting 24 values checks that every value gets a box. The second setData must drop all
		// earlier boxes and check the box named in its array.
		boxes.setData(sizes, new String[0]);
		assertTrue(box(boxes, "24斤") != null);
		Map<Long, String> colours = new LinkedHashMap<Long, String>();
		colours.put(1L, "红");
		colours.put(2L, "绿");
		boxes.setData(colours, new String[] { "红" });
		assertTrue(box(boxes, "1斤") == null);
		assertTrue(box(boxes, "红").isChecked());
	}
}
