// Stand-in for the shop's server: the paths of categories, shops and collected shops.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ShopRoutes {

	private ShopRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/category/categoryInfo.json", q -> categoryInfo(store, q));
		routes.put("/shop/shopProduct", q -> shopProduct(store, q));
		routes.put("/shop/detail", q -> shopDetail(store, q));
		routes.put("/collectShop/check.user", q -> ShopServer.answer(true, null, collection(store, q, q.param("shopId")) != null));
		routes.put("/collectShop/add.user", q -> collect(store, q));
		routes.put("/collectShop/delete.user", q -> uncollect(store, q));
	}

	/** 一个分类下的各组, 每组带它的子分类 */
	private static Object categoryInfo(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject category = findCategory(store.list("categories"), q.param("pid"));
			if (category == null) {
				return ShopServer.fail("分类不存在");
			}
			JSONArray groups = category.getJSONArray("childrens");
			return ShopServer.answer(true, null, groups == null ? new JSONArray() : groups);
		}
	}

	/** 树中任一层 id 相同的分类 */
	static JSONObject findCategory(JSONArray categories, String id) {
		for (Object o : categories == null ? new JSONArray() : categories) {
			JSONObject c = (JSONObject) o;
			JSONObject found = c.getString("id").equals(id) ? c : findCategory(c.getJSONArray("childrens"), id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** 店铺首页: 粉丝数、店铺信息和店里的全部商品 */
	private static Object shopProduct(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject shop = store.find("shops", "id", q.param("shopId"));
			if (shop == null) {
				return ShopServer.fail("店铺不存在");
			}
			JSONArray goods = new JSONArray();
			for (Object o : store.list("goods")) {
				JSONObject g = (JSONObject) o;
				if (shop.getString("id").equals(g.getString("shopId"))) {
					JSONObject item = new JSONObject(g);
					item.put("productId", g.get("id"));
					item.put("showPrice", g.get("price"));
					goods.add(item);
				}
			}
			JSONObject page = new JSONObject();
			page.put("total", goods.size());
			page.put("list", goods);
			int fans = 0;
			for (Object o : store.list("shopCollections")) {
				fans += shop.getString("id").equals(((JSONObject) o).getString("shopId")) ? 1 : 0;
			}
			JSONObject data = new JSONObject();
			data.put("collectionShopCount", fans);
			data.put("page", page);
			data.put("shopDetail", shopInfo(shop));
			return ShopServer.answer(true, null, data);
		}
	}

	/** 店铺详情: 三项评分、店铺和供应商 */
	private static Object shopDetail(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject shop = store.find("shops", "id", q.param("shopId"));
			if (shop == null) {
				return ShopServer.fail("店铺不存在");
			}
			JSONObject data = new JSONObject();
			for (String key : new String[] { "shopDescription", "shopService", "deliverySpeed", "supplier" }) {
				data.put(key, shop.get(key));
			}
			data.put("shop", shopInfo(shop));
			return ShopServer.answer(true, null, data);
		}
	}

	private static JSONObject shopInfo(JSONObject shop) {
		JSONObject info = new JSONObject();
		for (String key : new String[] { "id", "logo", "banner", "introduce" }) {
			info.put(key, shop.get(key));
		}
		info.put("shopname", shop.get("shopName"));
		return info;
	}

	/** 该用户收藏该店铺的一项, 没有则为 null */
	private static JSONObject collection(Store store, ShopServer.Request q, String shopId) {
		synchronized (store) {
			for (Object o : store.list("shopCollections")) {
				JSONObject c = (JSONObject) o;
				if (q.user.getString("id").equals(c.getString("userId")) && c.getString("shopId").equals(shopId)) {
					return c;
				}
			}
			return null;
		}
	}

	private static Object collect(Store store, ShopServer.Request q) {
		synchronized (store) {
			JSONObject shop = store.find("shops", "id", q.param("shopId"));
			if (shop == null) {
				return ShopServer.fail("店铺不存在");
			}
			if (collection(store, q, shop.getString("id")) != null) {
				return ShopServer.fail("您已收藏过该店铺");
			}
			JSONObject c = new JSONObject(true);
			c.put("userId", q.user.get("id"));
			c.put("shopId", shop.get("id"));
			store.list("shopCollections").add(c);
			return ShopServer.answer(true, "收藏成功", true);
		}
	}

	/** shopIdList: 以逗号分隔的店铺编号, 可带结尾的逗号 */
	private static Object uncollect(Store store, ShopServer.Request q) {
		String ids = q.param("shopIdList");
		List<String> list = Arrays.asList((ids == null ? "" : ids).split(","));
		synchronized (store) {
			boolean removed = store.list("shopCollections").removeIf(o -> {
				JSONObject c = (JSONObject) o;
				return q.user.getString("id").equals(c.getString("userId")) && list.contains(c.getString("shopId"));
			});
			return removed ? ShopServer.answer(true, "取消收藏成功", true) : ShopServer.fail("未收藏该店铺");
		}
	}
}
