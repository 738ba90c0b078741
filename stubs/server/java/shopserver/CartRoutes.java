// Stand-in for the shop's server: the paths of carts, order confirmation, order creation and payment.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class CartRoutes {

	private CartRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/cart/add", q -> add(q, store));
	}

	/** 加入购物车: 同一规格累加数量, 合计不超过库存 */
	private static Object add(ShopServer.Request q, Store store) {
		JSONObject user = store.userByTicket(q.param("ticket"));
		if (user == null) {
			return ShopServer.fail("请先登录");
		}
		synchronized (store) {
			JSONObject spec = null;
			for (Object g : store.list("goods")) {
				for (Object s : ((JSONObject) g).getJSONArray("specifications")) {
					if (((JSONObject) s).getString("id").equals(q.param("specificationId"))) {
						spec = (JSONObject) s;
					}
				}
			}
			if (spec == null) {
				return ShopServer.fail("商品规格不存在");
			}
			JSONObject cart = null;
			for (Object o : store.list("carts")) {
				JSONObject c = (JSONObject) o;
				if (user.getString("id").equals(c.getString("userId")) && spec.getString("id").equals(c.getString("specificationId"))) {
					cart = c;
				}
			}
			int num = Integer.parseInt(q.param("quantity")) + (cart == null ? 0 : cart.getIntValue("num"));
			if (num > spec.getIntValue("stock")) {
				return ShopServer.fail("库存不足");
			}
			if (cart == null) {
				cart = new JSONObject();
				cart.put("userId", user.get("id"));
				cart.put("specificationId", spec.get("id"));
				store.list("carts").add(cart);
			}
			cart.put("num", num);
			return ShopServer.answer(true, "加入购物车成功", null);
		}
	}
}
