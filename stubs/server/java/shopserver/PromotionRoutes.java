// Stand-in for the shop's server: the paths of flash sales and member prices.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

/**
 * 限时购与会员价: 促销在 "promotions" 里, secbuy 按两小时场次 (slot 为相对当前场次的场次数), memprice 带福利券 (coupon);
 * 关注记在 "promotionCares" ({userId, promotionProductId}), 会员价页的图片在 "welfare"。
 */
final class PromotionRoutes {

	private PromotionRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/promotion/panicBuy", q -> panicBuy(store, q));
		routes.put("/promotion/care.user", q -> care(store, q, true));
		routes.put("/promotion/cancelCare.user", q -> care(store, q, false));
		routes.put("/promotion/detail", q -> detail(store, q));
		routes.put("/flj/index", q -> memPriceIndex(store));
		routes.put("/flj/companyList", q -> companyList(store, q));
	}

	/** 促销所在场次的开始钟点: 服务器此刻所在的两小时场次, 加 slot 个场次 */
	private static int slotHour(JSONObject promotion) {
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		return Math.floorMod(hour - hour % 2 + 2 * promotion.getIntValue("slot"), 24);
	}

	/** 某一场次的限时购商品, 分页; 带票据时标出该用户关注的 */
	private static Object panicBuy(Store store, ShopServer.Request q) {
		int hour = Integer.parseInt(q.param("hour"));
		JSONObject user = store.userByTicket(q.param("ticket"));
		JSONArray list = new JSONArray();
		synchronized (store) {
			for (Object o : store.list("promotions")) {
				JSONObject p = (JSONObject) o;
				if ("secbuy".equals(p.getString("type")) && slotHour(p) == hour) {
					JSONObject item = item(store, p);
					item.put("isAttention", user != null && care(store, user, p) != null);
					list.add(item);
				}
			}
		}
		JSONObject page = new JSONObject();
		page.put("list", new JSONArray(Store.page(list, q.param("pageNum"), q.param("pageSize"))));
		JSONObject data = new JSONObject();
		data.put("page", page);
		return ShopServer.answer(true, null, data);
	}

	/** 关注或取消关注一件限时购商品 */
	private static Object care(Store store, ShopServer.Request q, boolean follow) {
		synchronized (store) {
			JSONObject p = secBuy(store, q.param("promotionProductId"));
			if (p == null) {
				return ShopServer.fail("该活动商品不存在");
			}
			store.list("promotionCares").remove(care(store, q.user, p));
			if (follow) {
				JSONObject care = new JSONObject();
				care.put("userId", q.user.get("id"));
				care.put("promotionProductId", p.get("id"));
				store.list("promotionCares").add(care);
			}
		}
		return ShopServer.answer(true, follow ? "关注成功" : "已取消关注", null);
	}

	/** 限时购商品详情: 商品、店铺、图片和促销价、库存、限购 */
	private static Object detail(Store store, ShopServer.Request q) {
		JSONObject data = new JSONObject();
		synchronized (store) {
			JSONObject p = secBuy(store, q.param("promotionProductId"));
			if (p == null) {
				return ShopServer.fail("该活动商品不存在");
			}
			JSONObject goods = store.find("goods", "id", p.get("goodsId"));
			JSONObject spec = spec(goods, p.get("specificationsId"));
			JSONObject product = new JSONObject();
			product.put("id", goods.get("id"));
			product.put("name", goods.get("name"));
			product.put("introduction", goods.get("introduction"));
			product.put("showPrice", spec.get("price"));
			product.put("carriage", goods.getDoubleValue("carriage"));
			product.put("sendAddress", goods.get("sendAddress"));
			product.put("supplierShopVo", store.find("shops", "id", goods.get("shopId")));
			JSONObject image = new JSONObject();
			image.put("source", goods.get("image"));
			image.put("specificationsId", spec.get("id"));
			int count = 0;
			for (Object o : store.list("goods")) {
				count += goods.getString("shopId").equals(((JSONObject) o).getString("shopId")) ? 1 : 0;
			}
			data.put("product", product);
			data.put("defaultImage", new JSONArray(Collections.singletonList(image)));
			data.put("promotionProduct", item(store, p));
			data.put("attribute", spec.get("name"));
			data.put("productCount", count);
		}
		return ShopServer.answer(true, null, data);
	}

	/** 会员价首页: 轮播、推荐图、会员价商品 (skus) 和一级分类 (root) */
	private static Object memPriceIndex(Store store) {
		JSONObject data = new JSONObject();
		JSONArray skus = new JSONArray();
		JSONArray root = new JSONArray();
		synchronized (store) {
			for (Object o : store.list("welfare")) {
				data.put(((JSONObject) o).getString("type"), ((JSONObject) o).get("items"));
			}
			for (Object o : store.list("promotions")) {
				JSONObject p = (JSONObject) o;
				if ("memprice".equals(p.getString("type"))) {
					JSONObject goods = store.find("goods", "id", p.get("goodsId"));
					JSONObject sku = new JSONObject();
					sku.put("productId", goods.getString("id"));
					sku.put("name", goods.get("name"));
					sku.put("image", goods.get("image"));
					sku.put("saleNum", goods.get("sellNum"));
					sku.put("shopId", goods.get("shopId"));
					sku.put("price", p.get("price"));
					sku.put("maxFucoin", p.get("coupon"));
					skus.add(sku);
				}
			}
			for (Object o : store.list("categories")) {
				JSONObject tab = new JSONObject();
				tab.put("rootId", ((JSONObject) o).get("id"));
				tab.put("name", ((JSONObject) o).get("name"));
				root.add(tab);
			}
		}
		data.put("skus", skus);
		data.put("root", root);
		return ShopServer.answer(true, null, data);
	}

	/** 有会员价商品的店铺, 分页; 每家列出其商品的全部规格 (有会员价的用会员价和福利券) */
	private static Object companyList(Store store, ShopServer.Request q) {
		JSONArray shops = new JSONArray();
		synchronized (store) {
			for (Object s : store.list("shops")) {
				JSONObject shop = (JSONObject) s;
				JSONArray specs = new JSONArray();
				int goodsNum = 0;
				boolean welfare = false;
				for (Object g : store.list("goods")) {
					JSONObject goods = (JSONObject) g;
					if (!shop.getString("id").equals(goods.getString("shopId"))) {
						continue;
					}
					goodsNum++;
					for (Object o : goods.getJSONArray("specifications")) {
						JSONObject spec = (JSONObject) o;
						JSONObject p = memPrice(store, spec.get("id"));
						welfare |= p != null;
						JSONObject item = new JSONObject();
						item.put("id", spec.get("id"));
						item.put("productId", goods.get("id"));
						item.put("price", p == null ? spec.get("price") : p.get("price"));
						item.put("maxFucoin", p == null ? 0 : p.get("coupon"));
						item.put("sellnum", goods.get("sellNum"));
						item.put("source", goods.get("image"));
						specs.add(item);
					}
				}
				if (welfare) {
					JSONObject company = new JSONObject();
					company.put("id", shop.get("id"));
					company.put("shopname", shop.get("shopName"));
					company.put("logo", shop.get("logo"));
					company.put("introduce", shop.get("introduce"));
					company.put("productNum", goodsNum);
					company.put("productSpecifications", specs);
					shops.add(company);
				}
			}
		}
		int size = Integer.parseInt(q.param("pageSize"));
		JSONObject data = new JSONObject();
		data.put("list", new JSONArray(Store.page(shops, q.param("pageNum"), q.param("pageSize"))));
		data.put("totalPage", (shops.size() + size - 1) / size);
		return ShopServer.answer(true, null, data);
	}

	/** 列表里的一件限时购商品, 字段名按应用读取的 */
	private static JSONObject item(Store store, JSONObject p) {
		JSONObject goods = store.find("goods", "id", p.get("goodsId"));
		JSONObject item = new JSONObject();
		for (String key : new String[] { "id", "price", "stock", "sellNum", "maxQuantity" }) {
			item.put(key, p.get(key));
		}
		item.put("skuId", p.get("specificationsId"));
		item.put("oldPrice", spec(goods, p.get("specificationsId")).get("price"));
		item.put("productId", goods.get("id"));
		item.put("productName", goods.get("name"));
		item.put("smallImage", goods.get("image"));
		item.put("shopId", goods.get("shopId"));
		return item;
	}

	private static JSONObject secBuy(Store store, String id) {
		JSONObject p = store.find("promotions", "id", id);
		return p != null && "secbuy".equals(p.getString("type")) ? p : null;
	}

	/** 规格的会员价促销, 没有则为 null */
	private static JSONObject memPrice(Store store, Object specId) {
		for (Object o : store.list("promotions")) {
			JSONObject p = (JSONObject) o;
			if ("memprice".equals(p.getString("type")) && String.valueOf(specId).equals(p.getString("specificationsId"))) {
				return p;
			}
		}
		return null;
	}

	private static JSONObject spec(JSONObject goods, Object specId) {
		for (Object o : goods.getJSONArray("specifications")) {
			if (String.valueOf(specId).equals(((JSONObject) o).getString("id"))) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	/** 该用户对该商品的关注记录, 没有则为 null */
	private static JSONObject care(Store store, JSONObject user, JSONObject p) {
		for (Object o : store.list("promotionCares")) {
			JSONObject care = (JSONObject) o;
			if (user.getString("id").equals(care.getString("userId"))
					&& p.getString("id").equals(care.getString("promotionProductId"))) {
				return care;
			}
		}
		return null;
	}
}
