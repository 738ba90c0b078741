// Stand-in for the shop's server: the paths of carts, order confirmation, order creation and payment.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车、确认订单、下单和支付。
 * 购物车在 "carts" ({userId, specificationId, num}), 可买的数量是 num 与库存中较小的;
 * 商品的 companyTicket 是每件可用福利券的上限, carriage 是运费: 收货地址与店铺 (supplier.comState) 同省免运费, 否则每种商品收一次;
 * 用户的余额 balance 和福利券 companyTicket 在 "users" 上。
 * "orders": 每次提交一个订单 {orderId, userId, name, phone, mobile, address, note, shippingAddressId, createTime,
 * createTimeString, realPrice, subOrders}, 每家店一个子订单 {subOrderId, orderId, supplierId, supplierName, status,
 * realPrice, totalProduct, totalShipping, totalAdjustment, payTime, expressType, expressName, expressNo, listlogInfo,
 * subOrderItems [{productId, productName, image, specificationId, itemValues, number, price, companyTicketNum,
 * commentFlag, promotionProductId}]}; status: 0 待付款, 1 已付款 (其余由订单页面的操作设定)。
 * "payments": {id, userId, orderId, subOrderIds, amount, method, status (ready/paid), createTime}。
 */
final class CartRoutes {

	private static final double CENT = 0.005;

	private CartRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/cart/add", q -> add(q, store));
		routes.put("/cart/list", q -> cartList(store, q));
		routes.put("/cart/delete", q -> cartDelete(store, q));
		routes.put("/order/confirmCart.user", q -> confirmCart(store, q));
		routes.put("/order/calculateFreight.user", q -> freights(store, q));
		routes.put("/order/create.user", q -> createFromCart(store, q));
		routes.put("/order/directBuyInfo.user", q -> directBuyInfo(store, q));
		routes.put("/order/directCreate.user", q -> directCreate(store, q));
		routes.put("/pay/balanceToPay.user", q -> balancePay(store, q));
		routes.put("/pay/ready.user", q -> payReady(store, q));
		routes.put("/pay/success.user", q -> paySuccess(store, q));
		routes.put("/logistics", q -> logistics(store, q));
	}

	/** 下单的一行: 规格、促销 (限时购时)、数量和单价 */
	private static final class Line {
		JSONObject goods;
		JSONObject spec;
		JSONObject promotion;
		int quantity;
		double price;
		double ticket;

		/** 库存所在: 限时购扣促销的库存 */
		JSONObject stock() {
			return promotion == null ? spec : promotion;
		}
	}

	/** 规格所在的商品和规格本身, 没有则为 null */
	private static Line line(Store store, String specId) {
		for (Object g : store.list("goods")) {
			for (Object s : ((JSONObject) g).getJSONArray("specifications")) {
				if (((JSONObject) s).getString("id").equals(specId)) {
					Line line = new Line();
					line.goods = (JSONObject) g;
					line.spec = (JSONObject) s;
					line.price = line.spec.getDoubleValue("price");
					return line;
				}
			}
		}
		return null;
	}

	/** 用户在某列表里的项 (按 userId) */
	private static List<JSONObject> mine(Store store, String list, JSONObject user) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object o : store.list(list)) {
			if (user.getString("id").equals(((JSONObject) o).getString("userId"))) {
				out.add((JSONObject) o);
			}
		}
		return out;
	}

	private static JSONObject cartEntry(Store store, JSONObject user, String specId) {
		for (JSONObject c : mine(store, "carts", user)) {
			if (c.getString("specificationId").equals(specId)) {
				return c;
			}
		}
		return null;
	}

	/** 加入购物车: 同一规格累加数量, 合计不超过库存 */
	private static Object add(ShopServer.Request q, Store store) {
		JSONObject user = store.userByTicket(q.param("ticket"));
		if (user == null) {
			return ShopServer.fail("请先登录");
		}
		synchronized (store) {
			Line line = line(store, q.param("specificationId"));
			if (line == null) {
				return ShopServer.fail("商品规格不存在");
			}
			JSONObject cart = cartEntry(store, user, line.spec.getString("id"));
			int num = Integer.parseInt(q.param("quantity")) + (cart == null ? 0 : cart.getIntValue("num"));
			if (num > line.spec.getIntValue("stock")) {
				return ShopServer.fail("库存不足");
			}
			if (cart == null) {
				cart = new JSONObject();
				cart.put("userId", user.get("id"));
				cart.put("specificationId", line.spec.get("id"));
				store.list("carts").add(cart);
			}
			cart.put("num", num);
			return ShopServer.answer(true, "加入购物车成功", null);
		}
	}

	/** 购物车一项现在可买的数量 */
	private static int available(JSONObject cart, Line line) {
		return Math.min(cart.getIntValue("num"), line.spec.getIntValue("stock"));
	}

	/** 应用读取的一件商品 (AllItems) */
	private static JSONObject item(Store store, Line line) {
		JSONObject shop = store.find("shops", "id", line.goods.get("shopId"));
		JSONObject item = new JSONObject(true);
		item.put("partNumber", line.spec.getString("id"));
		item.put("productId", line.goods.get("id"));
		item.put("productName", line.goods.get("name"));
		item.put("imagePath", line.goods.get("image"));
		item.put("price", line.price);
		item.put("quantity", line.quantity);
		JSONArray names = new JSONArray();
		names.add(line.spec.get("name"));
		item.put("specificationList", names);
		item.put("supplierId", shop.get("id"));
		item.put("supplierName", shop.get("shopName"));
		item.put("maxCompanyTicket", line.goods.getDoubleValue("companyTicket"));
		return item;
	}

	/** 按店铺分组 (Cart: supplierId, supplierName, cartItemList) */
	private static JSONArray byShop(List<JSONObject> items) {
		Map<String, JSONObject> shops = new LinkedHashMap<String, JSONObject>();
		for (JSONObject item : items) {
			JSONObject shop = shops.get(item.getString("supplierId"));
			if (shop == null) {
				shop = new JSONObject(true);
				shop.put("supplierId", item.get("supplierId"));
				shop.put("supplierName", item.get("supplierName"));
				shop.put("cartItemList", new JSONArray());
				shops.put(item.getString("supplierId"), shop);
			}
			shop.getJSONArray("cartItemList").add(item);
		}
		return new JSONArray(new ArrayList<Object>(shops.values()));
	}

	private static Object cartList(Store store, ShopServer.Request q) {
		JSONObject user = store.userByTicket(q.param("ticket"));
		if (user == null) {
			return ShopServer.fail("请先登录");
		}
		List<JSONObject> items = new ArrayList<JSONObject>();
		synchronized (store) {
			for (JSONObject c : mine(store, "carts", user)) {
				Line line = line(store, c.getString("specificationId"));
				if (line != null) {
					line.quantity = available(c, line);
					items.add(item(store, line));
				}
			}
		}
		JSONObject data = new JSONObject();
		data.put("cart", byShop(items));
		return ShopServer.answer(true, null, data);
	}

	private static Object cartDelete(Store store, ShopServer.Request q) {
		JSONObject user = store.userByTicket(q.param("ticket"));
		if (user == null) {
			return ShopServer.fail("请先登录");
		}
		synchronized (store) {
			JSONObject c = cartEntry(store, user, q.param("specificationId"));
			if (c == null) {
				return ShopServer.fail("购物车中没有该商品");
			}
			store.list("carts").remove(c);
		}
		return ShopServer.answer(true, "删除成功", null);
	}

	/** 购物车里选中的各行: partNumbers 为 "店铺id_规格id,…"; 数量为可买的数量 */
	private static JSONObject cartLines(Store store, JSONObject user, String partNumbers, List<Line> lines) {
		for (String part : partNumbers == null || partNumbers.isEmpty() ? new String[0] : partNumbers.split(",")) {
			String specId = part.substring(part.lastIndexOf('_') + 1);
			JSONObject c = cartEntry(store, user, specId);
			Line line = c == null ? null : line(store, specId);
			if (line == null) {
				return ShopServer.fail("购物车中没有该商品");
			}
			line.quantity = available(c, line);
			if (line.quantity <= 0) {
				return ShopServer.fail(line.goods.getString("name") + "库存不足");
			}
			lines.add(line);
		}
		return lines.isEmpty() ? ShopServer.fail("请勾选商品") : null;
	}

	/** 确认订单页的数据: 商品、用户的福利券和收货地址 */
	private static JSONObject preview(Store store, JSONObject user, JSONArray cart) {
		JSONArray addresses = new JSONArray();
		for (JSONObject a : mine(store, "addresses", user)) {
			addresses.add(a.clone());
		}
		JSONObject data = new JSONObject(true);
		data.put("cart", cart);
		data.put("companyTicket", user.getDoubleValue("companyTicket"));
		data.put("shippingAddressList", addresses);
		return data;
	}

	private static Object confirmCart(Store store, ShopServer.Request q) {
		synchronized (store) {
			List<Line> lines = new ArrayList<Line>();
			JSONObject refused = cartLines(store, q.user, q.param("partNumbers"), lines);
			if (refused != null) {
				return refused;
			}
			List<JSONObject> items = new ArrayList<JSONObject>();
			for (Line line : lines) {
				items.add(item(store, line));
			}
			return ShopServer.answer(true, null, preview(store, q.user, byShop(items)));
		}
	}

	private static JSONObject address(Store store, ShopServer.Request q) {
		JSONObject a = store.find("addresses", "id", q.param("shippingAddressId"));
		return a != null && q.user.getString("id").equals(a.getString("userId")) ? a : null;
	}

	/** 一种商品寄到该地址的运费 */
	private static double freight(Store store, JSONObject address, JSONObject goods) {
		JSONObject shop = store.find("shops", "id", goods.get("shopId"));
		JSONObject supplier = shop.getJSONObject("supplier");
		boolean near = supplier != null && address.getString("provinceName").equals(supplier.getString("comState"));
		return near ? 0 : goods.getDoubleValue("carriage");
	}

	/** sku_nums 为 "规格id_数量,…"; 答复各种商品的运费, 如 "[6.0,0.0]" */
	private static Object freights(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject address = address(store, q);
			if (address == null) {
				return ShopServer.fail("收货地址不存在");
			}
			JSONArray out = new JSONArray();
			for (String sku : q.param("sku_nums").split(",")) {
				Line line = line(store, sku.substring(0, sku.indexOf('_')));
				if (line == null) {
					return ShopServer.fail("商品规格不存在");
				}
				out.add(freight(store, address, line.goods));
			}
			return ShopServer.answer(true, null, out.toJSONString());
		}
	}

	private static Object createFromCart(Store store, ShopServer.Request q) {
		synchronized (store) {
			StringBuilder parts = new StringBuilder();
			for (String sku : q.param("sku_freights").split(",")) {
				parts.append(parts.length() == 0 ? "" : ",").append(sku.contains("_") ? sku.substring(0, sku.indexOf('_')) : sku);
			}
			List<Line> lines = new ArrayList<Line>();
			JSONObject answer = cartLines(store, q.user, parts.toString(), lines);
			answer = answer != null ? answer : create(store, q, lines);
			for (Line line : answer.getBooleanValue("success") ? lines : new ArrayList<Line>()) {
				store.list("carts").remove(cartEntry(store, q.user, line.spec.getString("id")));
			}
			return answer;
		}
	}

	/** 立即购买和限时购的一行: 查库存和限购 */
	private static JSONObject directLine(Store store, ShopServer.Request q, List<Line> lines) {
		Line line = line(store, q.param("specificationId"));
		if (line == null) {
			return ShopServer.fail("商品规格不存在");
		}
		String promotionId = q.param("promotionProductId");
		if (promotionId != null) {
			line.promotion = store.find("promotions", "id", promotionId);
			if (line.promotion == null || !"secbuy".equals(line.promotion.getString("type"))
					|| !line.spec.getString("id").equals(line.promotion.getString("specificationsId"))) {
				return ShopServer.fail("该活动商品不存在");
			}
			line.price = line.promotion.getDoubleValue("price");
		}
		line.quantity = Integer.parseInt(q.param("quantity"));
		if (line.quantity < 1) {
			return ShopServer.fail("购买数量有误");
		}
		if (line.quantity > line.stock().getIntValue("stock")) {
			return ShopServer.fail("库存不足");
		}
		if (line.promotion != null) {
			int bought = line.quantity;
			for (JSONObject order : mine(store, "orders", q.user)) {
				for (Object s : order.getJSONArray("subOrders")) {
					for (Object i : ((JSONObject) s).getJSONArray("subOrderItems")) {
						boolean same = promotionId.equals(((JSONObject) i).getString("promotionProductId"));
						bought += same && ((JSONObject) s).getIntValue("status") != -1 ? ((JSONObject) i).getIntValue("number") : 0;
					}
				}
			}
			if (bought > line.promotion.getIntValue("maxQuantity")) {
				return ShopServer.fail("每人限购" + line.promotion.getIntValue("maxQuantity") + "件");
			}
		}
		lines.add(line);
		return null;
	}

	private static Object directBuyInfo(Store store, ShopServer.Request q) {
		synchronized (store) {
			List<Line> lines = new ArrayList<Line>();
			JSONObject refused = directLine(store, q, lines);
			if (refused != null) {
				return refused;
			}
			JSONArray cart = new JSONArray();
			cart.add(item(store, lines.get(0)));
			return ShopServer.answer(true, null, preview(store, q.user, cart));
		}
	}

	private static Object directCreate(Store store, ShopServer.Request q) {
		synchronized (store) {
			List<Line> lines = new ArrayList<Line>();
			JSONObject refused = directLine(store, q, lines);
			return refused != null ? refused : create(store, q, lines);
		}
	}

	static double cents(double value) {
		return Math.round(value * 100) / 100.0;
	}

	/**
	 * 下单: 每家店一个子订单; 运费按收货地址由服务器算; useCompanyTicket 为 "规格id_金额,…",
	 * 每种商品不超过其上限×数量, 合计不超过用户的福利券。扣库存和福利券。
	 */
	private static JSONObject create(Store store, ShopServer.Request q, List<Line> lines) {
		JSONObject address = address(store, q);
		if (address == null) {
			return ShopServer.fail("请选择收货地址");
		}
		String tickets = q.param("useCompanyTicket");
		double ticketSum = 0;
		for (String t : tickets == null || tickets.isEmpty() ? new String[0] : tickets.split(",")) {
			String specId = t.substring(0, t.lastIndexOf('_'));
			double amount = Double.parseDouble(t.substring(t.lastIndexOf('_') + 1));
			Line target = null;
			for (Line line : lines) {
				target = line.spec.getString("id").equals(specId) ? line : target;
			}
			if (target == null || amount < 0 || amount > target.goods.getDoubleValue("companyTicket") * target.quantity + CENT) {
				return ShopServer.fail("福利券超出可用额度");
			}
			target.ticket = amount;
			ticketSum += amount;
		}
		if (ticketSum > q.user.getDoubleValue("companyTicket") + CENT) {
			return ShopServer.fail("福利券超出可用额度");
		}
		JSONArray orders = store.list("orders");
		long orderId = store.nextId("orders", "orderId", 10001);
		long now = System.currentTimeMillis();
		JSONObject order = new JSONObject(true);
		order.put("orderId", orderId);
		order.put("userId", q.user.get("id"));
		for (String key : new String[] { "name", "phone", "mobile", "address", "note" }) {
			order.put(key, q.param(key));
		}
		order.put("shippingAddressId", address.get("id"));
		order.put("createTime", now);
		order.put("createTimeString", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
		Map<String, JSONObject> subs = new LinkedHashMap<String, JSONObject>();
		Map<String, Double> shipping = new HashMap<String, Double>();
		for (Line line : lines) {
			JSONObject shop = store.find("shops", "id", line.goods.get("shopId"));
			JSONObject sub = subs.get(shop.getString("id"));
			if (sub == null) {
				sub = new JSONObject(true);
				sub.put("subOrderId", orderId + String.format("%02d", subs.size() + 1));
				sub.put("orderId", orderId);
				sub.put("supplierId", shop.get("id"));
				sub.put("supplierName", shop.get("shopName"));
				sub.put("status", 0);
				sub.put("subOrderItems", new JSONArray());
				subs.put(shop.getString("id"), sub);
				shipping.put(shop.getString("id"), 0.0);
			}
			JSONObject item = new JSONObject(true);
			item.put("productId", line.goods.get("id"));
			item.put("productName", line.goods.get("name"));
			item.put("image", line.goods.get("image"));
			item.put("specificationId", line.spec.get("id"));
			item.put("itemValues", line.spec.get("name"));
			item.put("number", line.quantity);
			item.put("price", line.price);
			item.put("companyTicketNum", line.ticket);
			item.put("commentFlag", false);
			if (line.promotion != null) {
				item.put("promotionProductId", line.promotion.get("id"));
			}
			sub.getJSONArray("subOrderItems").add(item);
			sub.put("totalProduct", cents(sub.getDoubleValue("totalProduct") + line.price * line.quantity));
			sub.put("totalAdjustment", cents(sub.getDoubleValue("totalAdjustment") + line.ticket));
			shipping.put(shop.getString("id"), shipping.get(shop.getString("id")) + freight(store, address, line.goods));
		}
		double realPrice = 0;
		for (Map.Entry<String, JSONObject> e : subs.entrySet()) {
			JSONObject sub = e.getValue();
			sub.put("totalShipping", cents(shipping.get(e.getKey())));
			sub.put("realPrice", cents(Math.max(0, sub.getDoubleValue("totalProduct") + sub.getDoubleValue("totalShipping")
					- sub.getDoubleValue("totalAdjustment"))));
			realPrice += sub.getDoubleValue("realPrice");
		}
		order.put("realPrice", cents(realPrice));
		order.put("subOrders", new JSONArray(new ArrayList<Object>(subs.values())));
		for (Line line : lines) {
			line.stock().put("stock", line.stock().getIntValue("stock") - line.quantity);
			if (line.promotion != null) {
				line.promotion.put("sellNum", line.promotion.getIntValue("sellNum") + line.quantity);
			}
		}
		q.user.put("companyTicket", cents(q.user.getDoubleValue("companyTicket") - ticketSum));
		orders.add(order);
		JSONObject data = new JSONObject(true);
		for (String key : new String[] { "orderId", "userId", "name", "phone", "address", "note", "createTime", "createTimeString",
				"realPrice" }) {
			data.put(key, order.get(key));
		}
		data.put("status", 0);
		return ShopServer.answer(true, "下单成功", data);
	}

	/** 要付的子订单: 用户的订单里待付款的, 给了 subOrderId 时只那一个 (应用把没有的子订单号写成 "" 或 "null") */
	private static List<JSONObject> unpaid(Store store, ShopServer.Request q) {
		String subOrderId = q.param("subOrderId");
		boolean one = subOrderId != null && !subOrderId.isEmpty() && !"null".equals(subOrderId);
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject order : mine(store, "orders", q.user)) {
			if (order.getString("orderId").equals(q.param("orderId"))) {
				for (Object o : order.getJSONArray("subOrders")) {
					JSONObject sub = (JSONObject) o;
					if (sub.getIntValue("status") == 0 && (!one || sub.getString("subOrderId").equals(subOrderId))) {
						out.add(sub);
					}
				}
			}
		}
		return out;
	}

	private static double amount(List<JSONObject> subs) {
		double sum = 0;
		for (JSONObject sub : subs) {
			sum += sub.getDoubleValue("realPrice");
		}
		return cents(sum);
	}

	/** 记下一笔付款, 待支付的付款单号即其 id */
	private static JSONObject payment(Store store, ShopServer.Request q, List<JSONObject> subs, String method, String status) {
		JSONArray payments = store.list("payments");
		JSONObject payment = new JSONObject(true);
		payment.put("id", store.nextId("payments", "id", 900001));
		payment.put("userId", q.user.get("id"));
		payment.put("orderId", Long.parseLong(q.param("orderId")));
		JSONArray ids = new JSONArray();
		for (JSONObject sub : subs) {
			ids.add(sub.get("subOrderId"));
		}
		payment.put("subOrderIds", ids);
		payment.put("amount", amount(subs));
		payment.put("method", method);
		payment.put("status", status);
		payment.put("createTime", System.currentTimeMillis());
		payments.add(payment);
		return payment;
	}

	private static void paid(List<JSONObject> subs) {
		for (JSONObject sub : subs) {
			sub.put("status", 1);
			sub.put("payTime", System.currentTimeMillis());
		}
	}

	/** 余额支付: totalFee 须等于待付的金额, 余额须够 */
	private static Object balancePay(Store store, ShopServer.Request q) {
		synchronized (store) {
			List<JSONObject> subs = unpaid(store, q);
			if (subs.isEmpty()) {
				return ShopServer.fail("订单不存在或已支付");
			}
			double amount = amount(subs);
			if (Math.abs(Double.parseDouble(q.param("totalFee")) - amount) > CENT) {
				return ShopServer.fail("支付金额有误");
			}
			if (q.user.getDoubleValue("balance") < amount - CENT) {
				return ShopServer.fail("余额不足");
			}
			q.user.put("balance", cents(q.user.getDoubleValue("balance") - amount));
			payment(store, q, subs, "balance", "paid");
			paid(subs);
			return ShopServer.answer(true, "支付成功", null);
		}
	}

	/** 第三方支付前: 记下待支付的付款, 答复付款单号 */
	private static Object payReady(Store store, ShopServer.Request q) {
		synchronized (store) {
			List<JSONObject> subs = unpaid(store, q);
			if (subs.isEmpty()) {
				return ShopServer.fail("订单不存在或已支付");
			}
			return ShopServer.answer(true, null, payment(store, q, subs, "zhifubao", "ready").getLongValue("id"));
		}
	}

	/** 第三方支付的结果 (out_trade_no=付款单号, total_fee, success): 金额对得上才算付了 */
	private static Object paySuccess(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject payment = store.find("payments", "id", q.param("out_trade_no"));
			if (payment == null || !"ready".equals(payment.getString("status"))
					|| !q.user.getString("id").equals(payment.getString("userId"))) {
				return ShopServer.fail("付款单不存在");
			}
			if (!"true".equals(q.param("success")) || q.param("total_fee") == null
					|| Math.abs(Double.parseDouble(q.param("total_fee")) - payment.getDoubleValue("amount")) > CENT) {
				return ShopServer.fail("支付未完成");
			}
			List<JSONObject> subs = new ArrayList<JSONObject>();
			for (JSONObject order : mine(store, "orders", q.user)) {
				for (Object o : order.getJSONArray("subOrders")) {
					if (payment.getJSONArray("subOrderIds").contains(((JSONObject) o).getString("subOrderId"))) {
						subs.add((JSONObject) o);
					}
				}
			}
			paid(subs);
			payment.put("status", "paid");
			return ShopServer.answer(true, "支付成功", null);
		}
	}

	/** 物流页: 该用户快递单号为 expressNo 的子订单的物流记录 (listlogInfo, 新的在前); "返回" 经 Toast.show('exit') 关闭页面 */
	private static Object logistics(Store store, ShopServer.Request q) {
		StringBuilder body = new StringBuilder();
		synchronized (store) {
			for (Object o : store.list("orders")) {
				JSONObject order = (JSONObject) o;
				for (Object s : order.getString("userId").equals(q.param("userId")) ? order.getJSONArray("subOrders") : new JSONArray()) {
					JSONObject sub = (JSONObject) s;
					if (q.param("expressNo") != null && q.param("expressNo").equals(sub.getString("expressNo"))
							&& String.valueOf(q.param("expressType")).equals(sub.getString("expressType"))) {
						body.append("<h3>").append(sub.getString("expressName")).append(" ").append(sub.getString("expressNo")).append("</h3><ul>");
						JSONArray logs = sub.getJSONArray("listlogInfo");
						for (int i = logs == null ? -1 : logs.size() - 1; i >= 0; i--) {
							JSONObject log = logs.getJSONObject(i);
							body.append("<li>").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(log.getLongValue("dealDate"))))
									.append(" ").append(log.getString("des")).append("</li>");
						}
						body.append("</ul>");
					}
				}
			}
		}
		String style = q.param("localHtml") == null ? "" : q.param("localHtml");
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>物流信息</title>" + style
				+ "</head><body style=\"font-family:myFirstFont\">" + (body.length() == 0 ? "<p>暂无物流信息</p>" : body)
				+ "<p><a href=\"javascript:window.Toast.show('exit')\">返回</a></p></body></html>";
	}
}
