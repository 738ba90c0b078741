// Stand-in for the shop's server: the paths of the home page, search, goods lists, goods detail and comments, collected goods, web login by QR code.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 首页、搜索、商品详情、评论、商品收藏与扫码登录网页的路径, 数据来自 seed.json 的 "home"、"goods"、"shops"、"categories"、"comments"。
 */
final class HomeRoutes {

	private HomeRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/pageData/index", q -> ShopServer.answer(true, null, store.list("home")));
		routes.put("/recommendProduct", q -> recommend(q, store));
		routes.put("/pSearch", q -> search(q, store));
		routes.put("/pSearch/category", q -> searchCategory(q, store));
		routes.put("/product/detail", q -> detail(q, store));
		routes.put("/product/image", q -> specification(q, store));
		routes.put("/product/comments", q -> comments(q, store));
		routes.put("/collectProduct/add.user", q -> collect(q, store, true));
		routes.put("/collectProduct/delete.user", q -> collect(q, store, false));
		routes.put("/collectProduct/check.user", q -> ShopServer.answer(true, null,
				collection(store, q.user, Long.parseLong(q.param("productId"))) != null));
		routes.put("/user/scanQrForWebLogin", q -> webLogin(q, store, null));
		routes.put("/user/qrLoginForWeb", q -> webLogin(q, store, store.userByTicket(q.param("ticket"))));
	}

	/** 推荐商品: 按销量从高到低分页, categoryId 不为空时只取该分类 */
	private static Object recommend(ShopServer.Request q, Store store) {
		List<JSONObject> goods = new ArrayList<JSONObject>();
		for (Object o : store.list("goods")) {
			JSONObject g = (JSONObject) o;
			if (empty(q.param("categoryId")) || q.param("categoryId").equals(g.getString("categoryId"))) {
				goods.add(g);
			}
		}
		goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sellNum")).reversed());
		JSONArray data = new JSONArray();
		for (JSONObject g : Store.page(goods, q.param("page"), q.param("pageSize"))) {
			JSONObject item = new JSONObject();
			item.put("productId", g.get("id"));
			item.put("name", g.get("name"));
			item.put("price", g.get("price"));
			item.put("companyTicket", g.get("companyTicket"));
			item.put("image", g.get("image"));
			data.add(item);
		}
		return ShopServer.answer(true, null, data);
	}

	/** 关键字搜索: 名称含关键字(空关键字为全部), 可按店铺、分类筛选; sort 为 "saleNum_1"/"price_1" 降序, "_0" 升序 */
	private static Object search(ShopServer.Request q, Store store) {
		String key = q.param("key") == null ? "" : q.param("key").trim();
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : store.list("goods")) {
			JSONObject g = (JSONObject) o;
			if (g.getString("name").toLowerCase().contains(key.toLowerCase())
					&& (empty(q.param("shop")) || q.param("shop").equals(g.getString("shopId")))
					&& (empty(q.param("cat")) || q.param("cat").equals(g.getString("categoryId")))) {
				found.add(g);
			}
		}
		JSONObject data = hits(found, q, store, key);
		data.put("totalNum", found.size());
		data.put("hasNextPage", Integer.parseInt(q.param("page")) < data.getIntValue("totalPage"));
		return ShopServer.answer(true, null, data);
	}

	/** 分类搜索: 该分类及其子分类的商品; 答复的外层是 {"message","result"} */
	/** 分类之下各层子分类的 id */
	private static void subtree(JSONObject category, List<String> ids) {
		if (category != null && category.getJSONArray("childrens") != null) {
			for (Object c : category.getJSONArray("childrens")) {
				ids.add(((JSONObject) c).getString("id"));
				subtree((JSONObject) c, ids);
			}
		}
	}

	private static Object searchCategory(ShopServer.Request q, Store store) {
		List<String> ids = new ArrayList<String>();
		ids.add(q.param("id"));
		subtree(ShopRoutes.findCategory(store.list("categories"), q.param("id")), ids);
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (Object o : store.list("goods")) {
			if (ids.contains(((JSONObject) o).getString("categoryId"))) {
				found.add((JSONObject) o);
			}
		}
		JSONObject answer = new JSONObject(true);
		answer.put("message", "success");
		answer.put("result", hits(found, q, store, ""));
		return answer;
	}

	/** 排序后的一页搜索结果 {"hits","totalPage"}; 名称中的关键字用 <em> 标出 */
	private static JSONObject hits(List<JSONObject> goods, ShopServer.Request q, Store store, String key) {
		String sort = q.param("sort") == null ? "" : q.param("sort");
		if (sort.startsWith("saleNum_") || sort.startsWith("price_")) {
			String field = sort.startsWith("price_") ? "price" : "sellNum";
			Comparator<JSONObject> order = Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue(field));
			goods.sort(sort.endsWith("_1") ? order.reversed() : order);
		}
		JSONArray hits = new JSONArray();
		for (JSONObject g : Store.page(goods, q.param("page"), q.param("pageSize"))) {
			JSONObject shop = store.find("shops", "id", g.get("shopId"));
			JSONObject hit = new JSONObject();
			hit.put("productId", g.getString("id"));
			hit.put("es_metadata_id", g.getJSONArray("specifications").getJSONObject(0).getString("id"));
			hit.put("name", key.isEmpty() ? g.getString("name") : g.getString("name").replace(key, "<em>" + key + "</em>"));
			hit.put("saleNum", g.get("sellNum"));
			hit.put("price", g.get("price"));
			hit.put("maxFucoin", g.get("companyTicket"));
			hit.put("image", g.get("image"));
			hit.put("shopId", g.get("shopId"));
			hit.put("shopName", shop == null ? null : shop.get("shopName"));
			hits.add(hit);
		}
		int pageSize = Integer.parseInt(q.param("pageSize"));
		JSONObject data = new JSONObject();
		data.put("hits", hits);
		data.put("totalPage", (goods.size() + pageSize - 1) / pageSize);
		return data;
	}

	/** 商品详情: 所选规格(默认第一个)的价格、库存和图片在前, 规格表 smap 与 skuMap, 店铺及其商品数 */
	private static Object detail(ShopServer.Request q, Store store) {
		JSONObject g = store.find("goods", "id", q.param("productId"));
		if (g == null) {
			return ShopServer.fail("商品不存在");
		}
		JSONArray specs = g.getJSONArray("specifications");
		JSONObject chosen = specs.getJSONObject(0);
		JSONArray attrs = new JSONArray();
		JSONObject skuMap = new JSONObject();
		for (Object o : specs) {
			JSONObject s = (JSONObject) o;
			if (s.getString("id").equals(q.param("specificationsId"))) {
				chosen = s;
			}
			JSONObject attr = new JSONObject();
			attr.put("id", s.get("id"));
			attr.put("specificationValue", s.get("name"));
			attrs.add(attr);
			skuMap.put(s.getString("id"), s.getString("id"));
		}
		JSONObject smap = new JSONObject();
		smap.put("规格", attrs.toJSONString());
		JSONObject shop = store.find("shops", "id", g.get("shopId"));
		int count = 0;
		for (Object o : store.list("goods")) {
			count += Objects.equals(g.get("shopId"), ((JSONObject) o).get("shopId")) ? 1 : 0;
		}
		JSONObject product = new JSONObject();
		for (String key : new String[] { "id", "name", "introduction", "sellNum", "sendAddress", "carriage" }) {
			product.put(key, g.get(key));
		}
		product.put("showPrice", chosen.get("price"));
		product.put("smap", smap);
		int all = 0;
		for (Object o : specs) {
			all += ((JSONObject) o).getIntValue("stock");
		}
		product.put("allnum", all);
		product.put("supplierShopVo", shop);
		JSONObject data = new JSONObject();
		data.put("product", product);
		data.put("defaultImage", images(g, chosen));
		data.put("skuMap", skuMap);
		data.put("stock", chosen.get("stock"));
		data.put("carriage", g.get("carriage") == null ? 0 : g.get("carriage"));
		data.put("carriageDes", g.get("carriageDes"));
		data.put("maxFunction", g.get("companyTicket"));
		data.put("productCount", count);
		return ShopServer.answer(true, null, data);
	}

	/** 一个规格的图片、库存和价格 */
	private static Object specification(ShopServer.Request q, Store store) {
		for (Object o : store.list("goods")) {
			for (Object s : ((JSONObject) o).getJSONArray("specifications")) {
				JSONObject spec = (JSONObject) s;
				if (spec.getString("id").equals(q.param("specificationsId"))) {
					JSONObject data = new JSONObject();
					data.put("image", images((JSONObject) o, spec));
					data.put("stock", spec.get("stock"));
					data.put("showPrice", spec.get("price"));
					return ShopServer.answer(true, null, data);
				}
			}
		}
		return ShopServer.fail("规格不存在");
	}

	private static JSONArray images(JSONObject goods, JSONObject spec) {
		JSONObject image = new JSONObject();
		image.put("source", spec.get("image") == null ? goods.get("image") : spec.get("image"));
		image.put("specificationsId", spec.get("id"));
		JSONArray images = new JSONArray();
		images.add(image);
		return images;
	}

	/** 商品评论, 新的在前分页; 4 星以上为好评, 3 星为中评 */
	private static Object comments(ShopServer.Request q, Store store) {
		List<JSONObject> all = new ArrayList<JSONObject>();
		int praise = 0, normal = 0;
		for (Object o : store.list("comments")) {
			JSONObject c = (JSONObject) o;
			if (c.getString("productId").equals(q.param("productId"))) {
				all.add(c);
				praise += c.getDoubleValue("star1") >= 4 ? 1 : 0;
				normal += c.getDoubleValue("star1") == 3 ? 1 : 0;
			}
		}
		all.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("creatTime")).reversed());
		int pageSize = Integer.parseInt(q.param("pageSize"));
		int pages = (all.size() + pageSize - 1) / pageSize;
		JSONObject comments = new JSONObject();
		comments.put("total", all.size());
		comments.put("pages", pages);
		comments.put("isLastPage", Integer.parseInt(q.param("page")) >= pages);
		comments.put("list", Store.page(all, q.param("page"), q.param("pageSize")));
		JSONObject ratings = new JSONObject();
		ratings.put("praiseCount", praise);
		ratings.put("nomalCount", normal);
		ratings.put("badCount", all.size() - praise - normal);
		JSONObject data = new JSONObject();
		data.put("comments", comments);
		data.put("commentRatings", ratings);
		return ShopServer.answer(true, null, data);
	}

	/** 收藏商品(add: productId)或取消收藏(delete: productIdList, 逗号分隔) */
	private static Object collect(ShopServer.Request q, Store store, boolean add) {
		synchronized (store) {
			if (add) {
				long productId = Long.parseLong(q.param("productId"));
				if (store.find("goods", "id", productId) == null) {
					return ShopServer.fail("商品不存在");
				}
				if (collection(store, q.user, productId) == null) {
					JSONObject c = new JSONObject();
					c.put("userId", q.user.get("id"));
					c.put("productId", productId);
					store.list("productCollections").add(c);
				}
				return ShopServer.answer(true, "收藏成功", true);
			}
			for (String id : q.param("productIdList").split(",")) {
				if (!id.trim().isEmpty()) {
					store.list("productCollections").remove(collection(store, q.user, Long.parseLong(id.trim())));
				}
			}
			return ShopServer.answer(true, "已取消收藏", true);
		}
	}

	private static JSONObject collection(Store store, JSONObject user, long productId) {
		synchronized (store) {
			for (Object o : store.list("productCollections")) {
				JSONObject c = (JSONObject) o;
				if (user.getString("id").equals(c.getString("userId")) && c.getLongValue("productId") == productId) {
					return c;
				}
			}
			return null;
		}
	}

	/**
	 * 网页登录二维码: 网页生成的 uuid 在 "webLogins" 里; 扫码(无用户)记下已扫, 确认(带票据的用户)把该 uuid 登录为此用户。
	 */
	private static Object webLogin(ShopServer.Request q, Store store, JSONObject user) {
		synchronized (store) {
			JSONObject login = store.find("webLogins", "uuid", q.param("uuid"));
			if (login == null || login.get("userId") != null) {
				return ShopServer.fail("二维码已失效，请刷新网页");
			}
			if (user == null && q.param("ticket") != null) {
				return ShopServer.fail("请先登录");
			}
			if (user == null) {
				login.put("scanned", true);
				return ShopServer.answer(true, null, null);
			}
			if (!login.getBooleanValue("scanned")) {
				return ShopServer.fail("请先扫码");
			}
			login.put("userId", user.get("id"));
			return ShopServer.answer(true, "登录成功", null);
		}
	}

	private static boolean empty(String s) {
		return s == null || s.isEmpty();
	}
}
