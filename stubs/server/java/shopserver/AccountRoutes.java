// Stand-in for the shop's server: the paths of accounts: register, SMS codes, login, passwords, log out, scan login.
package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class AccountRoutes {

	private AccountRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
		routes.put("/sms/sendForApp", q -> sendSms(store, q.param("phone"), false));
		routes.put("/sms/sendForPasswordApp", q -> sendSms(store, q.param("phone"), true));
		routes.put("/appRegist", q -> register(store, q));
		routes.put("/appLogin", q -> login(store, q.param("userName"), q.param("password")));
		routes.put("/updatePasswordByApp", q -> updatePassword(store, q));
		routes.put("/user/logout", q -> store.logout(q.param("ticket")) ? ShopServer.answer(true, "已退出登录", null)
				: ShopServer.fail("请先登录"));
	}

	/** 注册时手机号须未注册, 找回密码时须已注册; 验证码由 store 生成并记下 */
	private static Object sendSms(Store store, String phone, boolean registered) {
		if (phone == null || !phone.matches("^1\\d{10}$")) {
			return ShopServer.fail("请输入正确的手机号码");
		}
		if ((store.find("users", "phone", phone) != null) != registered) {
			return ShopServer.fail(registered ? "该手机号未注册" : "该手机号已注册");
		}
		store.smsCode(phone);
		return ShopServer.answer(true, "验证码已发送", null);
	}

	private static boolean codeMatches(Store store, String phone, String code) {
		return code != null && code.equals(store.lastSmsCode(phone));
	}

	private static Object register(Store store, ShopServer.Request q) {
		String phone = q.param("userPhone");
		if (!codeMatches(store, phone, q.param("code"))) {
			return ShopServer.fail("验证码错误");
		}
		synchronized (store) {
			if (store.find("users", "phone", phone) != null) {
				return ShopServer.fail("该手机号已注册");
			}
			JSONObject user = new JSONObject();
			user.put("id", store.nextId("users", "id", 1));
			user.put("phone", phone);
			user.put("password", q.param("password"));
			user.put("nickname", q.param("nickName"));
			store.list("users").add(user);
		}
		return ShopServer.answer(true, "注册成功", null);
	}

	/** 成功时 msg 为用户 id, data 为票据 */
	private static Object login(Store store, String phone, String password) {
		String ticket = store.login(phone, password);
		if (ticket == null) {
			return ShopServer.fail("用户名或密码错误");
		}
		return ShopServer.answer(true, store.userByTicket(ticket).getString("id"), ticket);
	}

	private static Object updatePassword(Store store, ShopServer.Request q) {
		String phone = q.param("userName");
		JSONObject user = store.find("users", "phone", phone);
		if (user == null) {
			return ShopServer.fail("该手机号未注册");
		}
		if (!codeMatches(store, phone, q.param("code"))) {
			return ShopServer.fail("验证码错误");
		}
		synchronized (store) {
			user.put("password", q.param("password"));
		}
		return ShopServer.answer(true, "密码设置成功", null);
	}
}
