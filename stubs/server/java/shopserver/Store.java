// Stand-in for the shop's server: the in-memory data of the stand-in shop server (see ShopServer), seeded from stubs/server/seed.json.
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 内存中的数据: 种子数据(分类、店铺、商品、首页、促销、用户), 加上运行中发出的验证码和登录票据。
 */
class Store {
	private final JSONObject db;
	private final Map<String, String> smsCodes = new HashMap<String, String>();
	private final Map<String, JSONObject> tickets = new HashMap<String, JSONObject>();
	private final SecureRandom random = new SecureRandom();

	Store(File seed) throws java.io.IOException {
		db = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
	}

	/** 种子中的一个列表, 如 "goods"、"users" */
	synchronized JSONArray list(String name) {
		JSONArray a = db.getJSONArray(name);
		if (a == null) {
			a = new JSONArray();
			db.put(name, a);
		}
		return a;
	}

	/** 列表里 key 的下一个编号: 最大值加一, 至少为 first */
	synchronized long nextId(String list, String key, long first) {
		long id = first - 1;
		for (Object o : list(list)) {
			id = Math.max(id, ((JSONObject) o).getLongValue(key));
		}
		return id + 1;
	}

	/** 按页号(从 1 起)和每页条数取一页 */
	static <T> List<T> page(List<T> all, String page, String pageSize) {
		int size = Integer.parseInt(pageSize);
		int from = Math.min(all.size(), (Integer.parseInt(page) - 1) * size);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	/** 列表中 key 的值(按字符串比较)等于 value 的第一项, 没有则为 null */
	synchronized JSONObject find(String list, String key, Object value) {
		for (Object o : list(list)) {
			JSONObject item = (JSONObject) o;
			if (value != null && String.valueOf(value).equals(item.getString(key))) {
				return item;
			}
		}
		return null;
	}

	/** 给手机号生成一个新的 6 位短信验证码, 记下并写进日志 */
	synchronized String smsCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		System.out.println("[shop-server] SMS to " + phone + ": code " + code);
		return code;
	}

	/** 最后发给该手机号的验证码, 没有则为 null */
	synchronized String lastSmsCode(String phone) {
		return smsCodes.get(phone);
	}

	/** 手机号和密码正确时发一个新票据, 否则为 null */
	synchronized String login(String phone, String password) {
		JSONObject user = find("users", "phone", phone);
		if (user == null || password == null || !password.equals(user.getString("password"))) {
			return null;
		}
		String ticket = UUID.randomUUID().toString().replace("-", "");
		tickets.put(ticket, user);
		return ticket;
	}

	/** 注销票据; 票据未知时为 false */
	synchronized boolean logout(String ticket) {
		return ticket != null && tickets.remove(ticket) != null;
	}

	/** 票据对应的用户, 未知票据为 null */
	synchronized JSONObject userByTicket(String ticket) {
		return ticket == null ? null : tickets.get(ticket);
	}
}
