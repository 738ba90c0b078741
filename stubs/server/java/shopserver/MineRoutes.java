// Stand-in for the shop's server: the paths of the personal pages: statistics, profile, fucoin records, money pages, friends.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 个人页面的路径: 资料、收藏列表、福币记录、财富、钱包/帮助/协议网页, 以及员工与普通用户的亲友关系。
 * 亲友关系存在 "friends" 列表: id, employeeid, userid, state(-1 拒绝, 0 待审, 1 亲友), from(申请方 "employee"/"user"),
 * memo(员工给对方的备注), nickname(普通用户看到的员工名), balance(员工赠给对方的福利券), applyTime, checkTime。
 */
final class MineRoutes {

	private MineRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/user/statistic.user", q -> statistics(store, q));
		routes.put("/user/info.user", q -> ShopServer.answer(true, null, profile(q.user)));
		routes.put("/user/update.user", q -> update(store, q));
		routes.put("/user/uploadAvatar.user", q -> uploaded(ShopServer.upload(q,
				"avatar-" + q.user.getString("id") + "-" + System.currentTimeMillis() + ".jpg")));
		routes.put("/user/wealth.user", q -> wealth(q));
		routes.put("/collectProduct/list.user", q -> collectedGoods(store, q));
		routes.put("/collectShop/list.user", q -> collectedShops(store, q));
		routes.put("/friend/fuCoinUseList.user", q -> fucoinRecords(store, q));
		routes.put("/bargainFlow", q -> moneyPage(store, q));
		// 帮助中心、服务协议等网页: 种子 "pages" 里的 path、title、body
		for (Object o : store.list("pages")) {
			String path = ((JSONObject) o).getString("path");
			routes.put(path, q -> {
				JSONObject page = store.find("pages", "path", path);
				return html(page.getString("title"), page.getString("body"));
			});
		}
		routes.put("/friend/checkList.user", q -> applications(store, q));
		routes.put("/friend/check.user", q -> check(store, q, true, q.param("result")));
		routes.put("/friend/normalUserCheck.user", q -> check(store, q, false, q.param("status")));
		routes.put("/friend/list.user", q -> friends(store, q, true));
		routes.put("/friend/normalUserFriendsList.user", q -> friends(store, q, false));
		routes.put("/friend/giveFucoin.user", q -> give(store, q));
		routes.put("/friend/changeNick.user", q -> changeNick(store, q));
		routes.put("/friend/deleteUserFriend.user", q -> delete(store, q));
		routes.put("/friend/empUserToNormalUser.user", q -> apply(store, q, true));
		routes.put("/friend/apply.user", q -> apply(store, q, false));
	}

	private static boolean employee(JSONObject user) {
		return user.getIntValue("empType") == 1;
	}

	/** 个人资料, 字段名按 app 的 userIfo.Data */
	private static JSONObject profile(JSONObject user) {
		JSONObject o = new JSONObject();
		o.put("id", user.get("id"));
		o.put("phone", user.get("phone"));
		o.put("userName", user.get("phone"));
		o.put("nickName", user.get("nickname"));
		o.put("avatar", user.get("avatar"));
		o.put("gender", user.get("gender"));
		o.put("employeeType", user.getIntValue("empType"));
		return o;
	}

	/** 个人中心: 资料、余额与券、各状态的订单数、收藏数、亲友栏 (friendList 同亲友列表, friendApplySize 为待我审核的申请数) */
	private static Object statistics(Store store, ShopServer.Request q) {
		synchronized (store) {
			boolean emp = employee(q.user);
			JSONObject data = OrderRoutes.counts(store, q.user);
			data.put("nickName", q.user.get("nickname"));
			data.put("avatar", q.user.get("avatar"));
			data.put("balance", q.user.getDoubleValue("balance"));
			data.put("companyTicket", q.user.getDoubleValue("companyTicket"));
			data.put("point", q.user.getDoubleValue("point"));
			data.put("companyName", q.user.get("companyName"));
			data.put("employeeType", q.user.getIntValue("empType"));
			data.put("wishlistCount", String.valueOf(owned(store, "productCollections", q.user)));
			data.put("shopCollectCount", String.valueOf(owned(store, "shopCollections", q.user)));
			data.put("friendList", ((JSONObject) friends(store, q, emp)).get("data"));
			int waiting = 0;
			for (Object o : store.list("friends")) {
				JSONObject rel = (JSONObject) o;
				waiting += mine(rel, q.user, emp) && rel.getIntValue("state") == 0 && (emp ? "user" : "employee").equals(rel.getString("from")) ? 1 : 0;
			}
			data.put("friendApplySize", waiting);
			return ShopServer.answer(true, null, data);
		}
	}

	/** 列表中属于该用户 (userId) 的项数 */
	private static int owned(Store store, String list, JSONObject user) {
		int n = 0;
		for (Object o : store.list(list)) {
			n += user.getString("id").equals(((JSONObject) o).getString("userId")) ? 1 : 0;
		}
		return n;
	}

	/** 空值表示不改 */
	private static Object update(Store store, ShopServer.Request q) {
		synchronized (store) {
			for (String[] f : new String[][] { { "gender", "gender" }, { "nickName", "nickname" }, { "avatar", "avatar" } }) {
				String value = q.param(f[0]);
				if (value != null && !value.isEmpty()) {
					q.user.put(f[1], value);
				}
			}
			return ShopServer.answer(true, "修改成功", profile(q.user));
		}
	}

	/** type: point / companyTicket / balance */
	private static Object wealth(ShopServer.Request q) {
		String type = q.param("type");
		if (!"point".equals(type) && !"companyTicket".equals(type) && !"balance".equals(type)) {
			return ShopServer.fail("未知的类型");
		}
		JSONObject data = new JSONObject();
		data.put("balance", q.user.getDoubleValue(type));
		return ShopServer.answer(true, null, data);
	}

	/** 一页: {list, hasNextPage}; page 从 1 起 */
	static JSONObject page(JSONArray all, String page, String size) {
		int n = Math.max(1, parse(page, 1)), s = Math.max(1, parse(size, 10));
		JSONObject o = new JSONObject();
		o.put("list", new JSONArray(all.subList(Math.min(all.size(), (n - 1) * s), Math.min(all.size(), n * s))));
		o.put("hasNextPage", all.size() > n * s);
		return o;
	}

	private static int parse(String s, int otherwise) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	private static Object collectedGoods(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONArray all = new JSONArray();
			for (Object o : store.list("productCollections")) {
				JSONObject c = (JSONObject) o;
				JSONObject goods = store.find("goods", "id", c.get("productId"));
				if (goods != null && q.user.getString("id").equals(c.getString("userId"))) {
					JSONObject g = new JSONObject();
					g.put("id", goods.get("id"));
					g.put("name", goods.get("name"));
					g.put("image", goods.get("image"));
					g.put("showPrice", goods.get("price"));
					all.add(g);
				}
			}
			return ShopServer.answer(true, null, page(all, q.param("page"), q.param("pageSize")));
		}
	}

	private static Object collectedShops(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONArray all = new JSONArray();
			for (Object o : store.list("shopCollections")) {
				JSONObject c = (JSONObject) o;
				JSONObject shop = store.find("shops", "id", c.get("shopId"));
				if (shop != null && q.user.getString("id").equals(c.getString("userId"))) {
					int fans = 0;
					for (Object other : store.list("shopCollections")) {
						fans += c.getString("shopId").equals(((JSONObject) other).getString("shopId")) ? 1 : 0;
					}
					JSONObject s = new JSONObject();
					s.put("id", shop.get("id"));
					s.put("shopname", shop.get("shopName"));
					s.put("logo", shop.get("logo"));
					s.put("collectionNum", fans);
					all.add(s);
				}
			}
			return ShopServer.answer(true, null, page(all, q.param("page"), q.param("pageSize")));
		}
	}

	/** 福币使用记录, 新的在前 */
	private static Object fucoinRecords(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONArray all = new JSONArray();
			for (Object o : store.list("fucoinRecords")) {
				if (q.user.getString("id").equals(((JSONObject) o).getString("userid"))) {
					all.add(o);
				}
			}
			all.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("createtime"), ((JSONObject) a).getLongValue("createtime")));
			return ShopServer.answer(true, null, page(all, q.param("pageNum"), q.param("pageSize")));
		}
	}

	/** 上传的答复: 文件的地址 */
	static JSONObject uploaded(String url) {
		return url == null ? ShopServer.fail("没有上传文件") : ShopServer.answer(true, "上传成功", url);
	}

	/** 网页 (服务器以 text/html 原样写出) */
	private static String html(String title, String body) {
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
				+ title + "</h3>" + body + "<p><a href=\"javascript:window.Toast.show('exit')\">返回</a></p></body></html>";
		return html;
	}

	/** 钱包页: cId 0 公费充值(企业券), 1 福利券, 2 积分 */
	private static Object moneyPage(Store store, ShopServer.Request q) {
		JSONObject user = store.find("users", "id", q.param("empId"));
		int c = parse(q.param("cId"), -1);
		if (user == null || c < 0 || c > 2) {
			return html("出错了", "<p>没有这个页面</p>");
		}
		String[] names = { "公费充值", "福利券", "我的积分" };
		String[] fields = { "companyTicket", "balance", "point" };
		return html(names[c], "<p>" + user.getString("nickname") + "：" + user.getDoubleValue(fields[c]) + "</p>");
	}

	/** 关系的副本, 对方的手机号写进 phoneNumber */
	private static JSONObject view(Store store, JSONObject rel, boolean asEmployee) {
		JSONObject o = (JSONObject) rel.clone();
		JSONObject other = store.find("users", "id", rel.get(asEmployee ? "userid" : "employeeid"));
		o.put("phoneNumber", other == null ? null : other.get("phone"));
		o.remove("from");
		return o;
	}

	/** 待我审核的申请: 员工看普通用户的申请, 普通用户看员工的邀请 */
	private static Object applications(Store store, ShopServer.Request q) {
		synchronized (store) {
			boolean emp = employee(q.user);
			JSONArray all = new JSONArray();
			for (Object o : store.list("friends")) {
				JSONObject rel = (JSONObject) o;
				if (mine(rel, q.user, emp) && rel.getIntValue("state") == 0 && (emp ? "user" : "employee").equals(rel.getString("from"))) {
					all.add(view(store, rel, emp));
				}
			}
			return ShopServer.answer(true, null, page(all, q.param("pageNum"), q.param("pageSize")));
		}
	}

	private static boolean mine(JSONObject rel, JSONObject user, boolean asEmployee) {
		return user.getString("id").equals(rel.getString(asEmployee ? "employeeid" : "userid"));
	}

	/** 通过或拒绝一条待我审核的申请 */
	private static Object check(Store store, ShopServer.Request q, boolean asEmployee, String pass) {
		synchronized (store) {
			JSONObject rel = store.find("friends", "id", q.param("id"));
			if (employee(q.user) != asEmployee || rel == null || !mine(rel, q.user, asEmployee) || rel.getIntValue("state") != 0
					|| !(asEmployee ? "user" : "employee").equals(rel.getString("from"))) {
				return ShopServer.fail("申请不存在");
			}
			rel.put("state", "true".equals(pass) ? 1 : -1);
			rel.put("checkTime", System.currentTimeMillis());
			return ShopServer.answer(true, "true".equals(pass) ? "已通过" : "已拒绝", null);
		}
	}

	/** 亲友列表: 我发出的申请(各状态)和已成为亲友的 */
	private static Object friends(Store store, ShopServer.Request q, boolean asEmployee) {
		synchronized (store) {
			JSONArray all = new JSONArray();
			if (employee(q.user) == asEmployee) {
				for (Object o : store.list("friends")) {
					JSONObject rel = (JSONObject) o;
					if (mine(rel, q.user, asEmployee) && (rel.getIntValue("state") == 1
							|| (asEmployee ? "employee" : "user").equals(rel.getString("from")))) {
						all.add(view(store, rel, asEmployee));
					}
				}
			}
			return ShopServer.answer(true, null, all);
		}
	}

	/** 员工的亲友关系 (对方 userId), 没有则为 null */
	private static JSONObject friendOf(Store store, JSONObject employee, String userId) {
		for (Object o : store.list("friends")) {
			JSONObject rel = (JSONObject) o;
			if (mine(rel, employee, true) && rel.getString("userid").equals(userId) && rel.getIntValue("state") == 1) {
				return rel;
			}
		}
		return null;
	}

	/** 员工把自己的福利券赠给亲友 */
	private static Object give(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject rel = employee(q.user) ? friendOf(store, q.user, q.param("userId")) : null;
			int num = parse(q.param("num"), 0);
			if (rel == null) {
				return ShopServer.fail("对方不是您的亲友");
			} else if (num <= 0) {
				return ShopServer.fail("请输入正确的数量");
			} else if (q.user.getDoubleValue("balance") < num) {
				return ShopServer.fail("福利券不足");
			}
			q.user.put("balance", q.user.getDoubleValue("balance") - num);
			rel.put("balance", rel.getDoubleValue("balance") + num);
			return ShopServer.answer(true, "赠送成功", null);
		}
	}

	/** 员工改对方的备注 (memo), 普通用户改员工的名字 (nickname); userId 是对方的 id */
	private static Object changeNick(Store store, ShopServer.Request q) {
		synchronized (store) {
			boolean emp = employee(q.user);
			for (Object o : store.list("friends")) {
				JSONObject rel = (JSONObject) o;
				if (mine(rel, q.user, emp) && rel.getString(emp ? "userid" : "employeeid").equals(q.param("userId"))
						&& rel.getIntValue("state") == 1) {
					rel.put(emp ? "memo" : "nickname", q.param("memo"));
					return ShopServer.answer(true, "修改成功", null);
				}
			}
			return ShopServer.fail("对方不是您的亲友");
		}
	}

	/** 删除关系; 亲友剩余的福利券回到员工账户 */
	private static Object delete(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject rel = store.find("friends", "id", q.param("id"));
			if (rel == null || !(mine(rel, q.user, true) || mine(rel, q.user, false))) {
				return ShopServer.fail("记录不存在");
			}
			JSONObject emp = store.find("users", "id", rel.get("employeeid"));
			if (rel.getIntValue("state") == 1 && emp != null) {
				emp.put("balance", emp.getDoubleValue("balance") + rel.getDoubleValue("balance"));
			}
			store.list("friends").remove(rel);
			return ShopServer.answer(true, "删除成功", null);
		}
	}

	/** 员工邀请普通用户 (nickname 是给对方看的员工名, note 是备注), 或普通用户申请成为员工的亲友 (nickname 是给员工看的名字) */
	private static Object apply(Store store, ShopServer.Request q, boolean byEmployee) {
		synchronized (store) {
			JSONObject other = store.find("users", "phone", q.param("phoneNumber"));
			if (employee(q.user) != byEmployee) {
				return ShopServer.fail(byEmployee ? "您不是员工" : "员工不能申请");
			} else if (other == null || employee(other) == byEmployee) {
				return ShopServer.fail(byEmployee ? "该手机号不是普通用户" : "该手机号不是员工");
			}
			JSONObject emp = byEmployee ? q.user : other, user = byEmployee ? other : q.user;
			int id = 0;
			for (Object o : store.list("friends")) {
				JSONObject rel = (JSONObject) o;
				id = Math.max(id, rel.getIntValue("id"));
				if (rel.getIntValue("state") >= 0 && mine(rel, emp, true) && mine(rel, user, false)) {
					return ShopServer.fail(rel.getIntValue("state") == 1 ? "你们已是亲友" : "已有申请等待审核");
				}
			}
			String name = q.param("nickname");
			JSONObject rel = new JSONObject();
			rel.put("id", id + 1);
			rel.put("employeeid", emp.get("id"));
			rel.put("userid", user.get("id"));
			rel.put("state", 0);
			rel.put("from", byEmployee ? "employee" : "user");
			rel.put("memo", byEmployee ? q.param("note") : name);
			rel.put("nickname", byEmployee && name != null && !name.isEmpty() ? name : emp.get("nickname"));
			rel.put("balance", 0);
			rel.put("applyTime", System.currentTimeMillis());
			store.list("friends").add(rel);
			return ShopServer.answer(true, byEmployee ? "邀请已发送" : "申请已发送", null);
		}
	}
}
