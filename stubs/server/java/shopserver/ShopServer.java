/*
 * Stand-in for the shop's server (api/user.shop.example, api/user.mall.example, service.example, ...), which
 * can't be had here: answers the app's paths from the in-memory Store, on 127.0.0.1 port 80 (http) and 443 (https).
 * Tests and the start example call ShopServer.start(); stubs/hosts maps the app's host names to 127.0.0.1.
 *
 * stubs/server/keystore.p12 (key and trust store, password "shopstub") was made with:
 *   keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 36500 -storetype PKCS12
 *     -keystore stubs/server/keystore.p12 -storepass shopstub -keypass shopstub
 *     -dname "CN=api.shop.example, O=Shop stand-in"
 *     -ext SAN=dns:api.shop.example,dns:user.shop.example,dns:kuaidi.shop.example,dns:api.mall.example,dns:user.mall.example,dns:service.example,dns:www.company.example
 */
package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * 商城服务器的替身: 按路径分派, 主机名不论。
 * Robolectric 的每个沙箱各自加载本类, 所以运行中的那一个实例登记在系统属性里, 静态方法都经它转交。
 */
public final class ShopServer implements HttpHandler {
	/** 一个收到的请求: 方法、路径和参数(查询串与表单合并) */
	public static final class Request {
		public final String method;
		public final String path;
		public final Map<String, String> params;
		/** 经 https 收到 */
		public final boolean secure;
		/** 已登录的用户(".user" 路径才有) */
		JSONObject user;
		/** multipart 上传的 "file" 部分 */
		byte[] file;

		Request(String method, String path, Map<String, String> params, boolean secure) {
			this.method = method;
			this.path = path;
			this.params = params;
			this.secure = secure;
		}

		public String param(String name) {
			return params.get(name);
		}

		@Override
		public String toString() {
			return method + " " + path + " " + params;
		}
	}

	/** 一个路径的处理: 返回的对象以 JSON 答复 */
	interface Route {
		Object answer(Request q);
	}

	private static final String LIVE = "shopserver.live";
	private static final String PASSWORD = "shopstub";

	private final Store store;
	/** 上传的文件, 按路径 */
	private static final Map<String, byte[]> UPLOADS = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final List<Object[]> received = new CopyOnWriteArrayList<Object[]>();
	private final byte[] png;

	private ShopServer(Store store) throws IOException {
		this.store = store;
		this.png = placeholderPng();
		// 路径表: 加一个路径就是在这里加一行, 再写一个方法
		routes.put("/user/commit", this::userCommit);
		routes.put("/sys/getTime", q -> answer(true, null, System.currentTimeMillis()));
		// 各区域的路径各在一个文件里
		AccountRoutes.register(routes, store);
		HomeRoutes.register(routes, store);
		PromotionRoutes.register(routes, store);
		ShopRoutes.register(routes, store);
		CartRoutes.register(routes, store);
		AddressRoutes.register(routes, store);
		OrderRoutes.register(routes, store);
		MineRoutes.register(routes, store);
	}

	/** 启动时的会话检查: 票据有效时记下该用户的设备 */
	private Object userCommit(Request q) {
		JSONObject user = store.userByTicket(q.param("ticket"));
		if (user == null) {
			return fail("登录已失效，请重新登录");
		}
		JSONObject device = new JSONObject();
		for (String key : new String[] { "mobileId", "deviceType", "aliasName", "deviceName" }) {
			device.put(key, q.param(key));
		}
		synchronized (store) {
			user.put("device", device);
		}
		return answer(true, user.getString("id"), q.param("ticket"));
	}

	/** {"success":..,"msg":..,"data":..}, 空值不写出 */
	static JSONObject answer(boolean success, String msg, Object data) {
		JSONObject o = new JSONObject(true);
		o.put("success", success);
		o.put("msg", msg);
		o.put("data", data);
		return o;
	}

	static JSONObject fail(String msg) {
		return answer(false, msg, null);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String method = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath();
		int status = 200;
		String type = "application/json;charset=UTF-8";
		byte[] body;
		Map<String, String> params = new LinkedHashMap<String, String>();
		try {
			parse(ex.getRequestURI().getRawQuery(), params);
			String sent = ex.getRequestHeaders().getFirst("Content-Type");
			byte[] raw = "POST".equals(method) ? read(ex.getRequestBody()) : new byte[0];
			if ("POST".equals(method) && (sent == null || sent.contains("x-www-form-urlencoded"))) {
				parse(new String(raw, StandardCharsets.UTF_8), params);
			}
			boolean secure = ex instanceof HttpsExchange;
			received.add(new Object[] { method, path, params, secure });
			String lower = path.toLowerCase(Locale.ROOT);
			if (lower.endsWith(".png") || lower.endsWith(".jpg")) {
				type = "image/png";
				body = UPLOADS.containsKey(path) ? UPLOADS.get(path) : png;
			} else {
				Request q = new Request(method, path, params, secure);
				if (sent != null && sent.contains("multipart/form-data")) {
					q.file = filePart(raw, sent.substring(sent.indexOf("boundary=") + 9));
				}
				Route route = routes.get(path);
				Object reply;
				if (route == null) {
					status = 404;
					reply = fail("not found");
				} else if (path.endsWith(".user") && (q.user = store.userByTicket(q.param("ticket"))) == null) {
					reply = fail("请先登录");
				} else {
					reply = route.answer(q);
				}
				if (reply instanceof String && ((String) reply).startsWith("<")) {
					type = "text/html;charset=UTF-8";
					body = ((String) reply).getBytes(StandardCharsets.UTF_8);
				} else {
					body = JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			body = JSON.toJSONString(fail(e.toString())).getBytes(StandardCharsets.UTF_8);
		}
		System.out.println("[shop-server] " + method + " " + ex.getRequestHeaders().getFirst("Host") + path + " "
				+ params + " -> " + status + (type.startsWith("image") ? " image" : " " + new String(body, StandardCharsets.UTF_8)));
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static void parse(String s, Map<String, String> into) throws IOException {
		if (s == null || s.isEmpty()) {
			return;
		}
		for (String pair : s.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			if (!key.isEmpty()) {
				into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** multipart 正文中名为 "file" 的部分, 没有则为 null */
	private static byte[] filePart(byte[] raw, String boundary) {
		String text = new String(raw, StandardCharsets.ISO_8859_1);
		int part = text.indexOf("name=\"file\"");
		if (part < 0) {
			return null;
		}
		int start = text.indexOf("\r\n\r\n", part) + 4;
		return Arrays.copyOfRange(raw, start, text.indexOf("\r\n--" + boundary, start));
	}

	/** 存下请求上传的文件, 以后在该路径上答复它; 返回它的地址, 没有文件时为 null */
	static String upload(Request q, String name) {
		if (q.file == null || q.file.length == 0) {
			return null;
		}
		UPLOADS.put("/upload/" + name, q.file);
		return "http://api.shop.example/upload/" + name;
	}

	/** 所有图片路径答复的占位图: 16x16 浅灰 PNG */
	private static byte[] placeholderPng() throws IOException {
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 256; i++) {
			img.setRGB(i % 16, i / 16, 0xDDDDDD);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** 运行中的实例为各沙箱里的静态方法做事; 参数和结果只用 JDK 的类型 */
	private Object serve(String name, Object[] a) {
		switch (name) {
		case "requests":
			return new ArrayList<Object[]>(received);
		case "login":
			return store.login((String) a[0], (String) a[1]);
		case "lastSmsCode":
			return store.lastSmsCode((String) a[0]);
		case "json":
			synchronized (store) {
				return JSON.toJSONString(store.list((String) a[0]));
			}
		case "add":
			synchronized (store) {
				store.list((String) a[0]).add(JSON.parseObject((String) a[1]));
				return null;
			}
		case "user":
			synchronized (store) {
				JSONObject user = store.find("users", "phone", a[0]);
				return user == null ? null : new HashMap<String, Object>(user);
			}
		default:
			throw new IllegalArgumentException(name);
		}
	}

	/** 启动服务器(每个 JVM 只一次, 可反复调用); 线程都是守护线程 */
	public static void start() {
		// 字符串常量在整个 JVM 里是同一个对象, 所以各沙箱共用这把锁
		synchronized (LIVE) {
			if (System.getProperties().get(LIVE) == null) {
				System.getProperties().put(LIVE, launch());
			}
		}
	}

	private static BiFunction<String, Object[], Object> launch() {
		try {
			ShopServer live = new ShopServer(new Store(new File("stubs/server/seed.json")));
			// 监听 hosts 文件给这些主机名的地址 (stubs/hosts: 127.0.0.1)
			InetAddress address = InetAddress.getByName("api.shop.example");
			final HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
			final HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
			ExecutorService pool = Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "shop-server");
				t.setDaemon(true);
				return t;
			});
			for (HttpServer s : new HttpServer[] { http, https }) {
				s.createContext("/", live);
				s.setExecutor(pool);
			}
			// 分发线程随启动它的线程而定, 所以从守护线程里启动
			Thread starter = new Thread(() -> {
				http.start();
				https.start();
			});
			starter.setDaemon(true);
			starter.start();
			starter.join();
			System.out.println("[shop-server] listening on " + address.getHostAddress() + ":80 and :443");
			return live::serve;
		} catch (Exception e) {
			throw new IllegalStateException("stand-in shop server did not start", e);
		}
	}

	private static SSLContext sslContext() throws Exception {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/server/keystore.p12")) {
			ks.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, PASSWORD.toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		return ssl;
	}

	@SuppressWarnings("unchecked")
	private static Object call(String name, Object... args) {
		start();
		return ((BiFunction<String, Object[], Object>) System.getProperties().get(LIVE)).apply(name, args);
	}

	/** 收到的全部请求, 按到达顺序 */
	@SuppressWarnings("unchecked")
	public static List<Request> requests() {
		List<Request> list = new ArrayList<Request>();
		for (Object[] r : (List<Object[]>) call("requests")) {
			list.add(new Request((String) r[0], (String) r[1], Collections.unmodifiableMap((Map<String, String>) r[2]), (Boolean) r[3]));
		}
		return list;
	}

	/** 存储中一个列表的 JSON 文本 (如 "orders") */
	public static String json(String list) {
		return (String) call("json", list);
	}

	/** 往存储的一个列表里加一项 (JSON 对象文本) */
	public static void add(String list, String item) {
		call("add", list, item);
	}

	/** 手机号和密码正确时登录并返回新票据, 否则为 null */
	public static String login(String phone, String password) {
		return (String) call("login", phone, password);
	}

	/** 最后发给该手机号的短信验证码, 没有则为 null */
	public static String lastSmsCode(String phone) {
		return (String) call("lastSmsCode", phone);
	}

	/** 该手机号的用户(副本, 含 /user/commit 记下的 "device"), 没有则为 null */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> user(String phone) {
		return (Map<String, Object>) call("user", phone);
	}
}
