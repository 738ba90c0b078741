/*
 * Walks the cart tab from logged out to logged in on seeded server data: goods grouped by shop,
 * choosing items and shops, the running total, opening a product, and edit mode. Its small helpers
 * build views straight from the list's current adapter, so every check reads fresh data rather
 * than on-screen rows. Server seeding and lookups come from shared helpers in GoodsActivityTest
 * and FirmOrderActivityTest.
 */
package com.cytalia.myo2o.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.user.LoginActivity;
import com.cytalia.myo2o.api.params.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static com.cytalia.myo2o.activity.home.GoodsActivityTest.holds;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.last;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.shops;
import static com.cytalia.myo2o.activity.order.FirmOrderActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarActivityTest {

	private ExpandableListView goods;

	private View child(int group, int child) {
		// A new view is built from the adapter on each call; clicks on it act through the
		// adapter's listeners.
		return goods.getExpandableListAdapter().getChildView(group, child, false, null, goods);
	}

	private View group(int group) {
		return goods.getExpandableListAdapter().getGroupView(group, true, null, goods);
	}

	private static String text(View in, int id) {
		return ((TextView) in.findViewById(id)).getText().toString();
	}

	@Test
	public void theCartTabListsByShopSelectsEditsDeletesAndReloadsOnTheBroadcast() throws Exception {
		shops();
		// Seeds shops and user 9805 through shared helpers; the returned phone is used to log in
		// later.
		String phone = user(9805, 0, 0);
		// Three cart rows for the user: two of one specification (9811) and one each of two more
		// (9911, 9912).
		ShopServer.add("carts", "{userId:9805,specificationId:9811,num:2}");
		ShopServer.add("carts", "{userId:9805,specificationId:9911,num:1}");
		ShopServer.add("carts", "{userId:9805,specificationId:9912,num:1}");
		// Logged out, the cart loads empty and settling goes to the login screen.
		UserInfo.getInstance().setLogin(false);
		UserInfo.getInstance().setTicket("");
		ShoppingCarActivity cart = (ShoppingCarActivity) TestSupport.openTab(Robolectric.buildActivity(MainActivity.class).setup().get(), 2);
		goods = cart.findViewById(R.id.activity_shopping_car_listview_goods);
		// Waits for the first load to end, marked by the progress dialog closing.
		TestSupport.await(() -> !cart.progressDialogIsShow());
		assertEquals(0, goods.getExpandableListAdapter().getGroupCount());
		cart.findViewById(R.id.activity_shopping_car_button_settlement).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());

		// logging in broadcasts the reload
		TestSupport.login(phone, "pw123456");
		// Sends the cart's reload broadcast directly, with "refresh" set to "add".
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ShoppingCarActivity.MESSAGE_RECEIVED_ACTION).putExtra("refresh", "add"));
		// The three cart rows come back as two shops: shop 0 holds 9811 and shop 1 holds the other
		// two.
		TestSupport.await(() -> goods.getExpandableListAdapter().getGroupCount() == 2);
		ExpandableListAdapter adapter = goods.getExpandableListAdapter();
		assertEquals("湖畔茶园", text(group(0), R.id.item_shopping_car_shop_textview_shopname));
		assertEquals(2, adapter.getChildrenCount(1));
		assertEquals("线装书", text(child(1, 0), R.id.item_shopping_car_goods_textview_name));
		assertEquals("[一册]", text(child(1, 0), R.id.item_shopping_car_goods_textview_suk));
		// This ×0 item is the one that is later refused as out of stock.
		assertEquals("×0", text(child(1, 1), R.id.item_shopping_car_goods_textview_num));
		TextView total = cart.findViewById(R.id.activity_shopping_car_relative_price_al);
		// Settling with nothing chosen only shows a hint.
		cart.findViewById(R.id.activity_shopping_car_button_settlement).performClick();
		assertEquals("请勾选商品", ShadowToast.getTextOfLatestToast());

		// the sold-out item can't be chosen; a shop chooses its goods in stock; then all are chosen
		child(1, 1).findViewById(R.id.item_shopping_car_goods_check).performClick();
		assertEquals("商品库存不足", ShadowToast.getTextOfLatestToast());
		child(0, 0).findViewById(R.id.item_shopping_car_goods_check).performClick();
		// Choosing shop 0's single item sets the total to ￥20.00.
		assertEquals("￥20.00", total.getText().toString());
		CheckBox all = cart.findViewById(R.id.activity_shopping_car_checkbox_all);
		assertEquals(false, all.isChecked());
		group(1).findViewById(R.id.item_shopping_car_shop_checkbox).performClick();
		// Choosing shop 1 adds its in-stock item, the total becomes ￥40.00, and select-all turns
		// on even though the out-of-stock item stays unchosen.
		assertEquals("￥40.00", total.getText().toString());
		assertTrue(all.isChecked());

		child(0, 0).findViewById(R.id.item_shopping_car_goods_image).performClick();
		Intent open = shadowOf(cart).getNextStartedActivity();
		assertEquals(GoodsActivity.class.getName(), open.getComponent().getClassName());
		// The product image opens GoodsActivity with goods id 981, not the specification id.
		assertEquals(981L, open.getLongExtra("_id", 0));

		// edit mode: delete removes the item and the cart reloads; − changes the quantity on the server
		TextView editAll = cart.findViewById(R.id.activity_shopping_car_text_view_title_edit_all);
		editAll.performClick();
		assertEquals("完成", editAll.getText().toString());
		assertEquals(View.VISIBLE, child(0, 0).findViewById(R.id.item_shopping_car_goods_relative_edit).getVisibility());
		child(1, 0).findViewById(R.id.item_shopping_car_goods_textview_delete).performClick();
		// A delete reloads the cart with a new adapter, so waiting for a different adapter
		// instance and a closed dialog detects the reload.
		TestSupport.await(() -> goods.getExpandableListAdapter() != adapter && !cart.progressDialogIsShow());
		assertEquals(1, goods.getExpandableListAdapter().getChildrenCount(1));
		// The deleted item was shop 1's first, so the item shown as ×0 earlier is now its only
		// one.
		assertEquals("[典藏]", text(child(1, 0), R.id.item_shopping_car_goods_textview_suk));
		// the reload ends edit mode; the shop's own "编辑" starts it again
		group(0).findViewById(R.id.item_shopping_car_text_view_title_edit).performClick();
		assertEquals(View.VISIBLE, child(0, 0).findViewById(R.id.item_shopping_car_goods_relative_edit).getVisibility());
		// Before the minus click the server still holds quantity 2 for 9811.
		assertTrue(holds("carts", "userId", 9805, "specificationId", 9811, "num", 2));
		// Only requests recorded after this point are searched, so an earlier /cart/add cannot
		// satisfy the wait.
		int before = ShopServer.requests().size();
		child(0, 0).findViewById(R.id.item_shopping_car_goods_image_minus).performClick();
		TestSupport.await(() -> ShopServer.requests().stream().skip(before).anyMatch(r -> r.path.equals("/cart/add")));
		assertEquals("9811", last("/cart/add").param("specificationId"));
		// Minus sends a -1 change for specification 9811 through /cart/add, and the server row
		// drops from 2 to 1.
		assertEquals("-1", last("/cart/add").param("quantity"));
		TestSupport.await(() -> holds("carts", "userId", 9805, "specificationId", 9811, "num", 1));
	}
}
