/*
 * Runs the order confirmation screen against the test server in three entry modes: from the cart,
 * buying one item now, and buying in a flash sale. Static helpers seed the shared shops, goods and
 * promotion once, and add users and addresses per test. Other helpers build the screen and wait
 * for its loading to end, submit the order and capture the payment intent, and read back the
 * server's request log and stored orders. Several helpers are public or package-level because the
 * other order test classes reuse them. Each test uses its own user id, so filtering orders by user
 * keeps them apart.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.activity.ShoppingCarActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirmOrderActivityTest {

	/**
	 * The cart tests' shops (湖畔茶园 in 浙江省, 海上书局 in 上海市), their goods (龙井茶 takes a welfare ticket of 3 a
	 * piece) and a flash sale of 龙井茶 in a slot the flash-sale page doesn't show; added once per run.
	 */
	public static void shops() {
		TestSupport.startServer();
		// Shops are added only when the first shop is missing, so calling this from every setUp
		// doesn't duplicate them on a server that kept its data.
		if (ShopServer.json("shops").contains("湖畔茶园")) {
			return;
		}
		ShopServer.add("shops", "{id:980,shopName:'湖畔茶园',supplier:{comState:'浙江省'}}");
		ShopServer.add("shops", "{id:990,shopName:'海上书局',supplier:{comState:'上海市'}}");
		// Ticket value 3 per piece and carriage 6; the carriage is charged once the address leaves
		// the shop's province, as the first test shows.
		ShopServer.add("goods", "{id:981,name:'龙井茶',shopId:980,categoryId:0,price:10,sellNum:0,companyTicket:3,carriage:6,"
				+ "image:'http://api.shop.example/images/goods-981.png',specifications:[{id:9811,name:'250g',price:10,stock:50}]}");
		// The second spec of 线装书 has no stock, so only its first spec can be bought.
		ShopServer.add("goods", "{id:991,name:'线装书',shopId:990,categoryId:0,price:20,sellNum:0,carriage:5,"
				+ "image:'http://api.shop.example/images/goods-991.png',specifications:[{id:9911,name:'一册',price:20,stock:50},"
				+ "{id:9912,name:'典藏',price:99,stock:0}]}");
		// The flash sale sells spec 9811 at 8 instead of 10, at most 2 per person out of 40.
		ShopServer.add("promotions", "{id:98,type:'secbuy',goodsId:981,specificationsId:9811,price:8,stock:40,sellNum:0,maxQuantity:2,slot:6}");
	}

	/** A user (phone 1399800 + id, password pw123456) with a balance and a welfare ticket. */
	public static String user(int id, double balance, double ticket) {
		// The phone is the prefix followed by the id, so id 9801 gives 13998009801; distinct ids
		// keep phones distinct.
		String phone = "1399800" + id;
		// Balance and ticket are concatenated as numbers into the JSON, so the stored values are
		// numeric.
		ShopServer.add("users", "{id:" + id + ",phone:'" + phone + "',password:'pw123456',nickname:'买家',balance:" + balance
				+ ",companyTicket:" + ticket + "}");
		return phone;
	}

	public static void address(int id, int userId, String province, String city, int send) {
		// send 1 marks the address the screen takes as default; phone, area, street and postcode
		// are the same for every address, so name, province and city are what tell them apart.
		ShopServer.add("addresses", "{id:" + id + ",userId:" + userId + ",name:'收件人" + id + "',phone:'13900000000',provinceName:'"
				+ province + "',cityName:'" + city + "',areaName:'中心区',address:'大道1号',aid:'1',cityId:'1',postcode:100000,send:" + send + "}");
	}

	static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static FirmOrderActivity open(Intent intent) throws Exception {
		intent.setClass(RuntimeEnvironment.getApplication(), FirmOrderActivity.class);
		FirmOrderActivity firm = Robolectric.buildActivity(FirmOrderActivity.class, intent).setup().get();
		// Waits until the loading dialog is gone or the screen is already closing, because a
		// refused order closes the screen instead of finishing its load.
		TestSupport.await(() -> firm.isFinishing() || !firm.progressDialogIsShow());
		return firm;
	}

	/** Submits the order and returns the payment screen's intent. */
	static Intent submit(FirmOrderActivity firm) throws Exception {
		firm.findViewById(R.id.activity_firm_order_button_price_all_submit).performClick();
		// Submitting closes the confirmation screen once the order exists, so finishing marks the
		// end of the request.
		TestSupport.await(firm::isFinishing);
		Intent pay = shadowOf(firm).getNextStartedActivity();
		assertEquals(PayOnlineActivity.class.getName(), pay.getComponent().getClassName());
		return pay;
	}

	public static ShopServer.Request last(String path) {
		List<ShopServer.Request> all = ShopServer.requests();
		// Scans the log from the end so the latest call to the path wins; returns null when the
		// path was never called.
		for (int i = all.size() - 1; i >= 0; i--) {
			if (all.get(i).path.equals(path)) {
				return all.get(i);
			}
		}
		return null;
	}

	/** The user's orders as the server keeps them. */
	static JSONArray orders(int userId) {
		JSONArray mine = new JSONArray();
		// Parses the whole order store on each call and keeps the user's orders in stored order,
		// so index 0 is the user's first order.
		for (Object o : JSON.parseArray(ShopServer.json("orders"))) {
			if (((JSONObject) o).getIntValue("userId") == userId) {
				mine.add(o);
			}
		}
		return mine;
	}

	@Before
	public void setUp() {
		// Every test needs the shared shops and goods, whatever order the tests run in.
		shops();
	}

	@Test
	public void theCartCheckoutTakesFreightPerAddressAndTheTicketThenOrdersPerShopAndOpensPayment() throws Exception {
		// Balance 50 and ticket 8; 线装书 has no ticket value, so only 龙井茶 can draw on the ticket.
		String phone = user(9801, 50, 8);
		address(98101, 9801, "广东省", "广州市", 0);
		address(98102, 9801, "浙江省", "杭州市", 1);
		address(98103, 9801, "北京", "北京市", 0);
		// Two cart lines from different shops: two of 9811 and one of 9911.
		ShopServer.add("carts", "{userId:9801,specificationId:9811,num:2}");
		ShopServer.add("carts", "{userId:9801,specificationId:9911,num:1}");
		TestSupport.login(phone, "pw123456");
		ShoppingCarActivity cart = Robolectric.buildActivity(ShoppingCarActivity.class).setup().get();
		ExpandableListView goods = cart.findViewById(R.id.activity_shopping_car_listview_goods);
		// The cart loads from the server; two groups means one group per shop.
		TestSupport.await(() -> goods.getExpandableListAdapter().getGroupCount() == 2);
		cart.findViewById(R.id.activity_shopping_car_checkbox_all).performClick();
		cart.findViewById(R.id.activity_shopping_car_button_settlement).performClick();
		Intent checkout = shadowOf(cart).getNextStartedActivity();
		// Checkout passes the selection as shopId_specId pairs joined by commas.
		assertEquals("980_9811,990_9911", checkout.getStringExtra("specificationId"));

		FirmOrderActivity firm = open(checkout);
		// the default address (the middle one); 龙井茶 ships free within 浙江省, 线装书 from 上海市 costs 5;
		// the ticket covers 2 x 3 of 龙井茶 out of the user's 8
		assertEquals("收货人：收件人98102", text(firm, R.id.activity_firm_order_textview_person_name));
		assertEquals("收货地址：浙江省杭州市中心区大道1号", text(firm, R.id.activity_firm_order_textview_person_address));
		assertEquals("可使用6.00员工福利券抵￥：6.00元", text(firm, R.id.activity_firm_order_textview_order_companyTicket));
		assertEquals("￥5.00", text(firm, R.id.activity_firm_order_textview_express));
		assertEquals("合计：￥39.00", text(firm, R.id.activity_firm_order_textview_price_all));
		// The confirmation screen also shows one group per shop.
		assertEquals(2, ((ExpandableListView) firm.findViewById(R.id.activity_firm_order_listview)).getExpandableListAdapter().getGroupCount());

		firm.findViewById(R.id.activity_firm_order_relative_address).performClick();
		Intent choose = shadowOf(firm).getNextStartedActivity();
		SelectAddressActivity pick = Robolectric.buildActivity(SelectAddressActivity.class, choose).setup().get();
		ListView list = pick.findViewById(R.id.activity_select_address_listview);
		TestSupport.await(() -> list.getAdapter().getCount() == 3);
		// Picking the first address, 98101 in 广东省, moves the delivery out of the tea shop's
		// province.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// Hands the pick screen's result to the confirmation screen, which then asks the server
		// for freight again.
		shadowOf(firm).receiveResult(choose, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		TestSupport.await(() -> !firm.progressDialogIsShow());
		assertEquals("98101", last("/order/calculateFreight.user").param("shippingAddressId"));
		// Freight is now 6 for the tea plus 5 for the book; the total is 2 x 10 + 20 + 11 − 6
		// ticket = 45.
		assertEquals("￥11.00", text(firm, R.id.activity_firm_order_textview_express));
		assertEquals("合计：￥45.00", text(firm, R.id.activity_firm_order_textview_price_all));

		Intent pay = submit(firm);
		// The payment screen receives the order total and the user's balance as extras.
		assertEquals(45.0, pay.getDoubleExtra("realPrice", 0), 0.001);
		assertEquals(50.0, pay.getDoubleExtra("balance", 0), 0.001);
		JSONObject order = orders(9801).getJSONObject(0);
		// The payment screen pays for the order the server has just stored.
		assertEquals(order.getLongValue("orderId"), pay.getLongExtra("orderId", 0));
		assertEquals("收件人98101", order.getString("name"));
		JSONArray subs = order.getJSONArray("subOrders");
		assertEquals("湖畔茶园", subs.getJSONObject(0).getString("supplierName"));
		// The tea sub-order's 20 matches 2 x 10 plus freight 6 less the ticket 6, which is
		// recorded as its adjustment; the book's 25 is 20 plus freight 5.
		assertEquals(20.0, subs.getJSONObject(0).getDoubleValue("realPrice"), 0.001);
		assertEquals(6.0, subs.getJSONObject(0).getDoubleValue("totalAdjustment"), 0.001);
		assertEquals(25.0, subs.getJSONObject(1).getDoubleValue("realPrice"), 0.001);
		// Status 0 is the unpaid state that the payment tests also seed.
		assertEquals(0, subs.getJSONObject(1).getIntValue("status"));
		// The order spends 6 of the ticket's 8, leaving 2.
		assertEquals(2.0, ((Number) ShopServer.user(phone).get("companyTicket")).doubleValue(), 0.001);
		// the order's broadcast reloads the cart, which the order emptied
		TestSupport.await(() -> goods.getExpandableListAdapter().getGroupCount() == 0);
	}

	@Test
	public void anAddressAddedAndChosenOnTheScreenIsTheOneTheOrderTakes() throws Exception {
		String phone = user(9803, 0, 0);
		TestSupport.login(phone, "pw123456");
		FirmOrderActivity firm = open(new Intent().putExtra("specificationId", "9911").putExtra("buyNum", 1));
		// A user with no address sees the no-address prompt, and tapping it opens the pick screen.
		assertTrue(firm.findViewById(R.id.activity_firm_order_text_address_no).isShown());
		firm.findViewById(R.id.activity_firm_order_text_address_no).performClick();
		Intent choose = shadowOf(firm).getNextStartedActivity();
		// as added from the pick screen's manage page
		address(98301, 9803, "上海市", "上海市", 1);
		SelectAddressActivity pick = Robolectric.buildActivity(SelectAddressActivity.class, choose).setup().get();
		ListView list = pick.findViewById(R.id.activity_select_address_listview);
		TestSupport.await(() -> list.getAdapter().getCount() == 1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		shadowOf(firm).receiveResult(choose, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		TestSupport.await(() -> !firm.progressDialogIsShow());
		submit(firm);
		// The order goes to the address chosen on screen, not to a default.
		assertEquals(98301, orders(9803).getJSONObject(0).getLongValue("shippingAddressId"));
	}

	@Test
	public void buyingNowAndInAFlashSaleWithinStockAndTheLimitAndACartOrderWithoutTicket() throws Exception {
		String phone = user(9802, 0, 0);
		address(98201, 9802, "浙江省", "杭州市", 1);
		ShopServer.add("carts", "{userId:9802,specificationId:9911,num:2}");
		TestSupport.login(phone, "pw123456");

		// from goods detail
		FirmOrderActivity firm = open(new Intent().putExtra("specificationId", "9811").putExtra("buyNum", 3));
		// The address is in 浙江省, where 龙井茶 ships from, so freight is free; 3 x 10 = 30, and with
		// no ticket the ticket row stays hidden.
		assertEquals("免运费", text(firm, R.id.activity_firm_order_textview_express));
		assertEquals("合计：￥30.00", text(firm, R.id.activity_firm_order_textview_price_all));
		assertFalse(firm.findViewById(R.id.activity_firm_order_relative_order_companyTicket).isShown());
		assertEquals(30.0, submit(firm).getDoubleExtra("realPrice", 0), 0.001);
		// A plain buy-now order sends no promotion id.
		assertNull(last("/order/directCreate.user").param("promotionProductId"));

		// from the flash sale, with a note that holds a space
		Intent sale = new Intent().putExtra("specificationId", "9811").putExtra("promotionId", 98L).putExtra("secBuy", true);
		firm = open(new Intent(sale).putExtra("buyNum", 2));
		// Flash-sale price 8 x 2 = 16, with free freight.
		assertEquals("合计：￥16.00", text(firm, R.id.activity_firm_order_textview_price_all));
		((TextView) firm.findViewById(R.id.activity_firm_order_edittext_message)).setText("放门口 谢谢");
		assertEquals(16.0, submit(firm).getDoubleExtra("realPrice", 0), 0.001);
		// Index 1 is this user's second order, the flash-sale one, and its note keeps the space.
		assertEquals("放门口 谢谢", orders(9802).getJSONObject(1).getString("note"));
		assertEquals("98", last("/order/directCreate.user").param("promotionProductId"));
		JSONObject item = orders(9802).getJSONObject(1).getJSONArray("subOrders").getJSONObject(0).getJSONArray("subOrderItems").getJSONObject(0);
		assertEquals(8.0, item.getDoubleValue("price"), 0.001);
		assertEquals(2, item.getIntValue("number"));

		// the server refuses past the limit and past the stock, and the screen closes
		firm = open(new Intent(sale).putExtra("buyNum", 1));
		assertTrue(firm.isFinishing());
		assertEquals("每人限购2件", ShadowToast.getTextOfLatestToast());
		// 99 is past the spec's stock.
		firm = open(new Intent().putExtra("specificationId", "9811").putExtra("buyNum", 99));
		assertTrue(firm.isFinishing());
		assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

		// a cart order with no ticket to use still sends its goods
		firm = open(new Intent().putExtra("specificationId", "990_9911").putExtra("cart", true));
		assertEquals("合计：￥45.00", text(firm, R.id.activity_firm_order_textview_price_all));
		assertEquals(45.0, submit(firm).getDoubleExtra("realPrice", 0), 0.001);
		// Freight is sent per spec as specId_freight.
		assertEquals("9911_5.0", last("/order/create.user").param("sku_freights"));
		// The order empties the user's cart on the server.
		assertFalse(ShopServer.json("carts").contains("\"userId\":9802"));
		// The two refused attempts created no order; buy-now, flash sale and cart make three.
		assertEquals(3, orders(9802).size());
	}
}
