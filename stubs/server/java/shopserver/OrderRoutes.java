// Stand-in for the shop's server: the paths of order lists, order details and order actions, refunds, comments, tracking.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 订单列表、详情、订单操作、退款/退货、评价和物流。订单在 "orders" (形状见 CartRoutes), 子订单上另有:
 * deleteFlag, closeReason, urgeNumber, sendTime, lasttakeTime (自动确认收货的时间), receiveTime, userExetendCount,
 * commentStatus (1 已评价), expressType ("expressCompanies" 的 id), expressName, expressNo,
 * listlogInfo [{status, des, dealDate}] (先后次序)。
 * status: 0 待付款, 1 已付款, 2 已发货, 4 已收货, 3 退货退款申请中, 5 仅退款申请中, 11/12 退货退款/仅退款成功,
 * -11/-12 退货退款/仅退款失败, -1 已关闭。
 * "refunds": 退款申请 {id, userId, subOrderId, kind (return 退货退款 / refund 仅退款), status, price, goodsStatus,
 * reason, note, imagePaths, createTime, createTimeString}; return 的 status 0 申请中, 1 成功, -1 失败,
 * refund 的 status 1 申请中, 10 成功, 3 失败 (由商家处理: 子订单同时改为 11/-11 或 12/-12)。
 * "returnEvidence": 上传的退款凭证 {userId, url, createTime}。
 */
final class OrderRoutes {

	private static final double CENT = 0.005;
	private static final long DAY = 24L * 3600 * 1000;
	/** 发货后自动确认收货的天数, 延长一次加的天数 */
	private static final int CONFIRM_DAYS = 10, EXTEND_DAYS = 3;
	private static final List<Integer> REFUNDS = Arrays.asList(3, 5, 11, 12, -11, -12);

	private OrderRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/order/query.user", q -> query(store, q));
		routes.put("/order/detail.user", q -> act(store, q, null, (o, s) -> detail(store, o, s)));
		routes.put("/order/cancelOrder.user", q -> act(store, q, "0,1", (o, s) -> {
			// 已付款的取消后退回余额
			if (s.getIntValue("status") == 1) {
				q.user.put("balance", CartRoutes.cents(q.user.getDoubleValue("balance") + s.getDoubleValue("realPrice")));
			}
			s.put("status", -1);
			s.put("closeReason", q.param("closeReason"));
			return ShopServer.answer(true, "订单已取消", null);
		}));
		routes.put("/order/deleteOrder.user", q -> act(store, q, "4,-1,11,12,-11,-12", (o, s) -> {
			s.put("deleteFlag", true);
			return ShopServer.answer(true, "订单已删除", null);
		}));
		routes.put("/order/confirmOrder.user", q -> act(store, q, "2", (o, s) -> {
			s.put("status", 4);
			s.put("receiveTime", System.currentTimeMillis());
			return ShopServer.answer(true, "已确认收货", null);
		}));
		routes.put("/order/urgedDelivery.user", q -> act(store, q, "1", (o, s) -> {
			s.put("urgeNumber", s.getIntValue("urgeNumber") + 1);
			return ShopServer.answer(true, "已提醒卖家发货", null);
		}));
		routes.put("/order/extendedReceipt.user", q -> act(store, q, "2", (o, s) -> {
			if (s.getIntValue("userExetendCount") > 0) {
				return ShopServer.fail("每笔订单只能延长一次收货时间");
			}
			s.put("userExetendCount", 1);
			s.put("lasttakeTime", lasttake(s) + EXTEND_DAYS * DAY);
			return ShopServer.answer(true, "已延长收货时间", null);
		}));
		routes.put("/order/uploadReturnEvidence.user", q -> evidence(store, q));
		routes.put("/order/applyReturn.user", q -> act(store, q, "1,2,4", (o, s) -> applyReturn(store, q, s)));
		routes.put("/order/comments/getSubOrderInfo", q -> commentPage(store, q));
		routes.put("/order/comments/save", q -> saveComment(store, q));
		routes.put("/order/getTogistics.user", q -> tracking(store, q));
	}

	private interface Action {
		JSONObject run(JSONObject order, JSONObject sub);
	}

	private static String time(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	/** 用户的一个子订单和它的订单 ({order, sub}), 没有或已删除时为 null */
	private static JSONObject[] find(Store store, JSONObject user, String subOrderId) {
		for (Object o : store.list("orders")) {
			JSONObject order = (JSONObject) o;
			for (Object s : user.getString("id").equals(order.getString("userId")) ? order.getJSONArray("subOrders") : new JSONArray()) {
				JSONObject sub = (JSONObject) s;
				if (sub.getString("subOrderId").equals(subOrderId) && !sub.getBooleanValue("deleteFlag")) {
					return new JSONObject[] { order, sub };
				}
			}
		}
		return null;
	}

	/** 对 subOrderId 所指的子订单做一件事; statuses 为允许的状态 (逗号分隔), null 为不限 */
	private static Object act(Store store, ShopServer.Request q, String statuses, Action action) {
		synchronized (store) {
			JSONObject[] found = find(store, q.user, q.param("subOrderId"));
			if (found == null) {
				return ShopServer.fail("订单不存在");
			}
			String status = found[1].getString("status");
			boolean allowed = statuses == null || ("," + statuses + ",").contains("," + status + ",");
			return allowed ? action.run(found[0], found[1]) : ShopServer.fail("订单状态已改变，请刷新");
		}
	}

	/** 自动确认收货的时间: 发货后 CONFIRM_DAYS 天, 延长后另记 */
	private static long lasttake(JSONObject sub) {
		return sub.containsKey("lasttakeTime") ? sub.getLongValue("lasttakeTime") : sub.getLongValue("sendTime") + CONFIRM_DAYS * DAY;
	}

	/** 应用读取的子订单 (OrderList): 订单的收货信息加上子订单的字段 */
	private static JSONObject view(JSONObject order, JSONObject sub) {
		JSONObject o = new JSONObject(true);
		for (String key : new String[] { "orderId", "name", "phone", "mobile", "address", "note", "createTime", "createTimeString" }) {
			o.put(key, order.get(key));
		}
		o.putAll(sub);
		return o;
	}

	/** 列表的筛选: "" 全部, "311" 退款/售后, "4" 已收货未评价, 其余为该状态 */
	private static boolean shown(JSONObject sub, String status) {
		int s = sub.getIntValue("status");
		if (status == null || status.isEmpty()) {
			return true;
		} else if ("311".equals(status)) {
			return REFUNDS.contains(s);
		}
		return status.equals(String.valueOf(s)) && (s != 4 || sub.getIntValue("commentStatus") != 1);
	}

	/** 我的订单: 按状态分页, 新的在前 */
	private static Object query(Store store, ShopServer.Request q) {
		synchronized (store) {
			List<JSONObject> all = new ArrayList<JSONObject>();
			for (Object o : store.list("orders")) {
				JSONObject order = (JSONObject) o;
				for (Object s : q.user.getString("id").equals(order.getString("userId")) ? order.getJSONArray("subOrders") : new JSONArray()) {
					if (!((JSONObject) s).getBooleanValue("deleteFlag") && shown((JSONObject) s, q.param("status"))) {
						all.add(view(order, (JSONObject) s));
					}
				}
			}
			all.sort((a, b) -> a.getLongValue("createTime") != b.getLongValue("createTime")
					? Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime"))
					: b.getString("subOrderId").compareTo(a.getString("subOrderId")));
			return ShopServer.answer(true, null, MineRoutes.page(new JSONArray(new ArrayList<Object>(all)), q.param("page"), q.param("pageSize")));
		}
	}

	/** 各状态的订单数 (个人中心的角标): 待付款, 待发货, 待收货, 待评价, 退款中 */
	static JSONObject counts(Store store, JSONObject user) {
		String[] keys = { "nonPaymentCount", "unfilledCount", "notReceivingCount", "unvaluedCount", "refundCount" };
		int[] n = new int[keys.length];
		for (Object o : store.list("orders")) {
			JSONObject order = (JSONObject) o;
			for (Object x : user.getString("id").equals(order.getString("userId")) ? order.getJSONArray("subOrders") : new JSONArray()) {
				JSONObject s = (JSONObject) x;
				int status = s.getIntValue("status");
				int i = status >= 0 && status <= 2 ? status
						: status == 4 && s.getIntValue("commentStatus") != 1 ? 3 : status == 3 || status == 5 ? 4 : -1;
				if (i >= 0 && !s.getBooleanValue("deleteFlag")) {
					n[i]++;
				}
			}
		}
		JSONObject data = new JSONObject(true);
		for (int i = 0; i < keys.length; i++) {
			data.put(keys[i], String.valueOf(n[i]));
		}
		return data;
	}

	private static JSONObject company(Store store, String key, Object value) {
		JSONObject c = value == null ? null : store.find("expressCompanies", key, value);
		return c == null ? null : (JSONObject) c.clone();
	}

	/** 订单详情: order 为子订单 (totalProduct 含运费, 应用减去运费显示商品总金额), 另有退款/退货申请 */
	private static JSONObject detail(Store store, JSONObject order, JSONObject sub) {
		JSONObject o = view(order, sub);
		o.put("totalProduct", CartRoutes.cents(sub.getDoubleValue("totalProduct") + sub.getDoubleValue("totalShipping")));
		o.put("express", company(store, "id", sub.get("expressType")));
		JSONObject shop = store.find("shops", "id", sub.get("supplierId"));
		JSONObject supplier = shop == null ? null : shop.getJSONObject("supplier");
		o.put("shopPhone", supplier == null ? null : supplier.get("mobile"));
		o.put("shopTel", supplier == null ? null : supplier.get("shopPhone"));
		if (sub.getIntValue("status") == 2) {
			o.put("lasttakeTime", lasttake(sub));
			long left = Math.max(0, lasttake(sub) - System.currentTimeMillis());
			o.put("distanceAutomaticConfirm", left / DAY + "天" + String.format("%02d", left % DAY / 3600000) + "小时");
		}
		JSONArray items = new JSONArray();
		for (Object i : sub.getJSONArray("subOrderItems")) {
			JSONObject item = (JSONObject) ((JSONObject) i).clone();
			JSONObject values = new JSONObject(true);
			values.put("规格", item.get("itemValues"));
			item.put("proValues", values);
			items.add(item);
		}
		o.put("subOrderItems", items);
		JSONObject data = new JSONObject(true);
		data.put("order", o);
		for (Object r : store.list("refunds")) {
			JSONObject rec = (JSONObject) r;
			if (rec.getString("subOrderId").equals(sub.getString("subOrderId"))) {
				boolean ret = "return".equals(rec.getString("kind"));
				JSONObject v = new JSONObject(true);
				for (String key : new String[] { "subOrderId", "status", "goodsStatus", "reason", "note", "createTime", "createTimeString" }) {
					v.put(key, rec.get(key));
				}
				v.put("refundOrderId", rec.get("id"));
				v.put("refundPrice", rec.get("price"));
				v.put("userId", rec.get("userId"));
				data.put(ret ? "return" : "refund", v);
			}
		}
		return ShopServer.answer(true, null, data);
	}

	/** 退款凭证的上传 (文件在 multipart 的 "file" 里): 记下并答复它的地址 */
	private static Object evidence(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONArray list = store.list("returnEvidence");
			String url = ShopServer.upload(q, "evidence-" + q.user.getString("id") + "-" + (list.size() + 1) + ".jpg");
			if (url != null) {
				JSONObject e = new JSONObject(true);
				e.put("userId", q.user.get("id"));
				e.put("url", url);
				e.put("createTime", System.currentTimeMillis());
				list.add(e);
			}
			return MineRoutes.uploaded(url);
		}
	}

	/** 申请退款: type 1 仅退款 (状态 5), 其他为退货退款 (状态 3); 金额在 0 与实付金额之间 */
	private static JSONObject applyReturn(Store store, ShopServer.Request q, JSONObject sub) {
		double price;
		try {
			price = Double.parseDouble(q.param("returnPrice"));
		} catch (RuntimeException e) {
			return ShopServer.fail("退款金额有误");
		}
		if (price < 0 || price > sub.getDoubleValue("realPrice") + CENT) {
			return ShopServer.fail("退款金额不能超过实付金额");
		} else if (q.param("reason") == null || q.param("reason").isEmpty()) {
			return ShopServer.fail("请选择退款原因");
		}
		boolean refundOnly = "1".equals(q.param("type"));
		JSONArray refunds = store.list("refunds");
		long now = System.currentTimeMillis();
		JSONObject r = new JSONObject(true);
		r.put("id", refunds.size() + 1);
		r.put("userId", q.user.get("id"));
		r.put("subOrderId", sub.get("subOrderId"));
		r.put("kind", refundOnly ? "refund" : "return");
		r.put("status", refundOnly ? 1 : 0);
		r.put("price", CartRoutes.cents(price));
		r.put("goodsStatus", q.param("goodsStatus") == null || q.param("goodsStatus").isEmpty() ? null : Integer.valueOf(q.param("goodsStatus")));
		r.put("reason", q.param("reason"));
		r.put("note", q.param("note"));
		JSONArray images = new JSONArray();
		for (String key : new String[] { "imagePath1", "imagePath2", "imagePath3" }) {
			if (q.param(key) != null && !q.param(key).isEmpty()) {
				images.add(q.param(key));
			}
		}
		r.put("imagePaths", images);
		r.put("createTime", now);
		r.put("createTimeString", time(now));
		refunds.add(r);
		sub.put("status", refundOnly ? 5 : 3);
		return ShopServer.answer(true, "申请已提交", null);
	}

	/** 评价页 (应用的 WebView 以 subOrderId 和 ticket 打开): 每件商品一个星级和一段评语; 提交后 Toast.show('true') */
	private static Object commentPage(Store store, ShopServer.Request q) {
		String style = q.param("localHtml") == null ? "" : q.param("localHtml");
		StringBuilder body = new StringBuilder();
		synchronized (store) {
			JSONObject user = store.userByTicket(q.param("ticket"));
			JSONObject[] found = user == null ? null : find(store, user, q.param("subOrderId"));
			if (found == null || found[1].getIntValue("status") != 4 || found[1].getIntValue("commentStatus") == 1) {
				body.append("<p>").append(found == null ? "订单不存在" : "该订单不能评价").append("</p>");
			} else {
				body.append("<h3>").append(found[1].getString("supplierName")).append("</h3><form id=\"f\">");
				for (Object i : found[1].getJSONArray("subOrderItems")) {
					String id = ((JSONObject) i).getString("productId");
					body.append("<p>").append(((JSONObject) i).getString("productName")).append(" <select name=\"star_").append(id)
							.append("\"><option>5</option><option>4</option><option>3</option><option>2</option><option>1</option></select><br>")
							.append("<textarea name=\"text_").append(id).append("\" placeholder=\"写下评价\"></textarea></p>");
				}
				body.append("</form><p><a href=\"javascript:send()\">提交评价</a></p><script>function send(){var u='/order/comments/save?subOrderId=")
						.append(q.param("subOrderId")).append("&ticket=").append(q.param("ticket"))
						.append("';var e=document.getElementById('f').elements;for(var i=0;i<e.length;i++){u+='&'+e[i].name+'='")
						.append("+encodeURIComponent(e[i].value);}var x=new XMLHttpRequest();x.open('GET',u,false);x.send();")
						.append("window.Toast.show(JSON.parse(x.responseText).success?'true':'false');}</script>");
			}
		}
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>评价</title>" + style + "</head><body style=\"font-family:myFirstFont\">"
				+ body + "<p><a href=\"javascript:window.Toast.show('exit')\">返回</a></p></body></html>";
	}

	/** 评价页的提交: 每件商品的评语进商品评论 ("comments"), 子订单记为已评价 */
	private static Object saveComment(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject user = store.userByTicket(q.param("ticket"));
			JSONObject[] found = user == null ? null : find(store, user, q.param("subOrderId"));
			if (found == null || found[1].getIntValue("status") != 4 || found[1].getIntValue("commentStatus") == 1) {
				return ShopServer.fail("该订单不能评价");
			}
			for (Object i : found[1].getJSONArray("subOrderItems")) {
				JSONObject item = (JSONObject) i;
				String text = q.param("text_" + item.getString("productId"));
				if (text == null || text.trim().isEmpty()) {
					return ShopServer.fail("请填写评价");
				}
			}
			for (Object i : found[1].getJSONArray("subOrderItems")) {
				JSONObject item = (JSONObject) i;
				JSONObject c = new JSONObject(true);
				c.put("productId", item.get("productId"));
				c.put("userId", user.get("id"));
				c.put("userNickName", user.get("nickname"));
				c.put("star1", Math.max(1, Math.min(5, Integer.parseInt(q.param("star_" + item.getString("productId"))))));
				c.put("text", q.param("text_" + item.getString("productId")));
				c.put("creatTime", System.currentTimeMillis());
				JSONObject values = new JSONObject(true);
				values.put("规格", item.get("itemValues"));
				c.put("attributeJson", values.toJSONString());
				store.list("comments").add(c);
				item.put("commentFlag", true);
			}
			found[1].put("commentStatus", 1);
			return ShopServer.answer(true, "评价成功", null);
		}
	}

	/** 用户的子订单中快递公司为 expressType、单号为 expressNo 的, 没有则为 null */
	private static JSONObject shipped(Store store, JSONObject user, String expressType, String expressNo) {
		for (Object o : store.list("orders")) {
			JSONObject order = (JSONObject) o;
			for (Object s : user == null || user.getString("id").equals(order.getString("userId")) ? order.getJSONArray("subOrders") : new JSONArray()) {
				JSONObject sub = (JSONObject) s;
				if (expressNo != null && expressNo.equals(sub.getString("expressNo")) && String.valueOf(expressType).equals(sub.getString("expressType"))) {
					return sub;
				}
			}
		}
		return null;
	}

	/** 物流记录, 新的在前 */
	private static List<JSONObject> logs(JSONObject sub) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		JSONArray logs = sub.getJSONArray("listlogInfo");
		for (int i = logs == null ? -1 : logs.size() - 1; i >= 0; i--) {
			out.add((JSONObject) logs.getJSONObject(i).clone());
		}
		return out;
	}

	/** 物流列表: 快递公司 (compInfo.body) 和该运单的记录 (没有记录时不写 listlogInfo) */
	private static Object tracking(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject sub = shipped(store, q.user, q.param("expressType"), q.param("expressNo"));
			JSONObject company = company(store, "id", q.param("expressType"));
			if (sub == null || company == null) {
				return ShopServer.fail("没有该运单的物流信息");
			}
			JSONObject comp = new JSONObject(true);
			comp.put("status", 0);
			comp.put("errmsg", "成功");
			comp.put("time_stamp", time(System.currentTimeMillis()));
			comp.put("body", company);
			JSONObject data = new JSONObject(true);
			data.put("compInfo", comp);
			List<JSONObject> logs = logs(sub);
			data.put("listlogInfo", logs.isEmpty() ? null : logs);
			return ShopServer.answer(true, null, data);
		}
	}

	/** 快递服务 bus.do 的运单查询 (express.ExpressSearch): com 为快递公司的 pinYin; 记录 {des, createDate} 新的在前 */
	static JSONObject expressSearch(Store store, JSONObject c) {
		JSONObject reply = new JSONObject(true);
		synchronized (store) {
			JSONObject company = company(store, "pinYin", c.getString("com"));
			JSONObject sub = company == null ? null : shipped(store, null, company.getString("id"), c.getString("express_no"));
			List<JSONObject> logs = sub == null ? new ArrayList<JSONObject>() : logs(sub);
			if (logs.isEmpty()) {
				reply.put("errmsg", "暂无物流信息");
				reply.put("status", 1);
				return reply;
			}
			JSONArray history = new JSONArray();
			for (JSONObject log : logs) {
				JSONObject h = new JSONObject(true);
				h.put("des", log.get("des"));
				h.put("createDate", log.getLongValue("dealDate"));
				history.add(h);
			}
			JSONObject body = new JSONObject();
			body.put("history", history);
			reply.put("body", body);
			reply.put("counts", new int[] { history.size() });
			reply.put("errmsg", "成功");
			reply.put("status", 0);
			return reply;
		}
	}
}
