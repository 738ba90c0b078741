// Stand-in for the shop's server: the paths of receiving addresses and areas, and the courier service's bus.do (nearby pickup points, express search).
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AddressRoutes {

	/** 地址里照请求原样保存的字段 */
	private static final String[] FIELDS = { "name", "phone", "provinceName", "cityName", "areaName", "address", "aid", "cityId" };
	/** 附近代收点的范围(米) */
	private static final double NEAR = 5000;

	private AddressRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/address/all.user", q -> ShopServer.answer(true, null, mine(store, q)));
		routes.put("/address/add.user", q -> save(store, q, new JSONObject(true)));
		routes.put("/address/update.user", q -> {
			JSONObject a = own(store, q);
			return a == null ? ShopServer.fail("地址不存在") : save(store, q, a);
		});
		routes.put("/address/delete.user", q -> delete(store, q));
		routes.put("/address/area", q -> ShopServer.answer(true, null, areas(store, q.param("code"))));
		// 快递服务 service.example 的 bus.do 也在这个替身里
		routes.put("/SimpleJsonApi/bus.do", q -> bus(store, JSON.parseObject(q.param("content"))));
	}

	/** 登录用户的全部地址(副本) */
	private static JSONArray mine(Store store, ShopServer.Request q) {
		JSONArray out = new JSONArray();
		synchronized (store) {
			for (Object o : store.list("addresses")) {
				if (q.user.getString("id").equals(((JSONObject) o).getString("userId"))) {
					out.add((JSONObject) ((JSONObject) o).clone());
				}
			}
		}
		return out;
	}

	/** 登录用户的 id 参数所指地址, 没有则为 null */
	private static JSONObject own(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject a = store.find("addresses", "id", q.param("id"));
			return a != null && q.user.getString("id").equals(a.getString("userId")) ? a : null;
		}
	}

	/** 新增(a 还没有 id)或修改地址; 每个用户只有一个默认地址, 没有别的默认地址时这一个就是 */
	private static Object save(Store store, ShopServer.Request q, JSONObject a) {
		for (String key : FIELDS) {
			if (q.param(key) == null || q.param(key).trim().isEmpty()) {
				return ShopServer.fail("请填写完整的收货地址");
			}
		}
		String postcode = q.param("postcode");
		if (postcode == null || !postcode.matches("\\d{1,9}")) {
			return ShopServer.fail("邮编错误");
		}
		synchronized (store) {
			JSONArray list = store.list("addresses");
			if (!a.containsKey("id")) {
				a.put("id", store.nextId("addresses", "id", 1));
				a.put("userId", q.user.get("id"));
				list.add(a);
			}
			for (String key : FIELDS) {
				a.put(key, q.param(key));
			}
			a.put("postcode", Long.parseLong(postcode));
			boolean def = "1".equals(q.param("send"));
			List<JSONObject> others = others(list, a);
			if (!def) {
				def = true;
				for (JSONObject o : others) {
					def &= o.getIntValue("send") != 1;
				}
			}
			if (def) {
				for (JSONObject o : others) {
					o.put("send", 0);
				}
			}
			a.put("send", def ? 1 : 0);
			return ShopServer.answer(true, "保存成功", null);
		}
	}

	/** 删除地址; 删去默认地址时, 同一用户剩下的第一个成为默认 */
	private static Object delete(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject a = own(store, q);
			if (a == null) {
				return ShopServer.fail("地址不存在");
			}
			JSONArray list = store.list("addresses");
			List<JSONObject> others = others(list, a);
			list.remove(a);
			if (a.getIntValue("send") == 1 && !others.isEmpty()) {
				others.get(0).put("send", 1);
			}
			return ShopServer.answer(true, "删除成功", null);
		}
	}

	/** 与 a 同一用户的其他地址 */
	private static List<JSONObject> others(JSONArray list, JSONObject a) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (Object o : list) {
			if (o != a && a.getString("userId").equals(((JSONObject) o).getString("userId"))) {
				out.add((JSONObject) o);
			}
		}
		return out;
	}

	/** code 的下级地区 {code, name}; code 为空时是省份 */
	private static JSONArray areas(Store store, String code) {
		String parent = code == null || code.isEmpty() ? "0" : code;
		JSONArray out = new JSONArray();
		synchronized (store) {
			for (Object o : store.list("areas")) {
				JSONObject area = (JSONObject) o;
				if (parent.equals(area.getString("parent"))) {
					JSONObject item = new JSONObject(true);
					item.put("code", area.get("code"));
					item.put("name", area.get("name"));
					out.add(item);
				}
			}
		}
		return out;
	}

	/** 快递服务: distriBution/near 答复 (lat,lng) 附近的代收点, 由近到远; express.ExpressSearch 查运单 (见 OrderRoutes); 其他请求答复 status 1 */
	private static Object bus(Store store, JSONObject c) {
		if ("express.ExpressSearch".equals(c.getString("sname"))) {
			return OrderRoutes.expressSearch(store, c);
		}
		JSONObject reply = new JSONObject(true);
		if (!"distriBution".equals(c.getString("sname")) || !"near".equals(c.getString("action"))) {
			reply.put("errmsg", "不支持的请求");
			reply.put("status", 1);
			return reply;
		}
		double lat = c.getDoubleValue("lat");
		double lng = c.getDoubleValue("lng");
		List<JSONObject> near = new ArrayList<JSONObject>();
		synchronized (store) {
			for (Object o : store.list("pickupPoints")) {
				JSONObject p = (JSONObject) o;
				if (meters(lat, lng, p) <= NEAR) {
					near.add((JSONObject) p.clone());
				}
			}
		}
		near.sort(Comparator.comparingDouble(p -> meters(lat, lng, p)));
		reply.put("body", near);
		reply.put("errmsg", "成功");
		reply.put("page", near.isEmpty() ? "1/0" : "1/1");
		reply.put("status", 0);
		return reply;
	}

	/** (lat,lng) 到代收点的球面距离(米) */
	private static double meters(double lat, double lng, JSONObject p) {
		double f1 = Math.toRadians(lat), f2 = Math.toRadians(p.getDoubleValue("lat"));
		double h = Math.pow(Math.sin((f2 - f1) / 2), 2)
				+ Math.cos(f1) * Math.cos(f2) * Math.pow(Math.sin(Math.toRadians(p.getDoubleValue("lng") - lng) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
