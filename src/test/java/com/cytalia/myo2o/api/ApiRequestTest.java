/*
 * Exercises ApiRequest through two services and one anonymous subclass against the local test
 * server: a form POST from LoginService.commitUser, a GET from ServerTimeService, and a request to
 * a path the server does not serve. The size of the server's request log is recorded before each
 * call, so last only looks at requests made after that point.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.cytalia.myo2o.TestSupport;
import com.cytalia.myo2o.entity.goods.secbuy.TimeAtServerInfo;
import com.cytalia.myo2o.entity.login.LoginInfoEntity;
import com.cytalia.myo2o.service.LoginService;
import com.cytalia.myo2o.service.ServerTimeService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestTest {

	private Context app;

	@Before
	public void setUp() {
		TestSupport.startServer();
		app = RuntimeEnvironment.getApplication();
	}

	/** 一次快照里 from 之后到该路径的最后一个请求 */
	private static ShopServer.Request last(int from, String path) {
		// skip(from) drops the requests made before the snapshot, and reduce keeps the last match.
		// get() throws if nothing matched, which fails the test.
		return ShopServer.requests().stream().skip(from).filter(r -> r.path.equals(path)).reduce((a, b) -> b).get();
	}

	@Test
	public void postsTheFormBodyAndParsesTheAnswer() throws Exception {
		// The ticket comes straight from the server, so the service call is tested without the
		// login screen.
		String ticket = ShopServer.login("13800000001", "abc12345");
		int before = ShopServer.requests().size();
		LoginInfoEntity known = new LoginService(app).commitUser(ticket, "m1", "alias1", "phone");
		assertTrue(known.isSuccess());
		ShopServer.Request last = last(before, "/user/commit");
		assertEquals("POST", last.method);
		assertEquals("alias1", last.param("aliasName"));
		// An unknown ticket gives an entity that reports failure rather than an exception.
		assertFalse(new LoginService(app).commitUser("nobody", "m1", "", "phone").isSuccess());
	}

	@Test
	public void getsWithTheQueryAndReportsAFailedRequestAsFalse() throws Exception {
		long now = System.currentTimeMillis();
		int before = ShopServer.requests().size();
		TimeAtServerInfo time = new ServerTimeService(app).getServerTime();
		assertTrue(time.getSuccess());
		// The server time must be no earlier than the clock reading taken before the call.
		assertTrue(time.getData() >= now);
		assertEquals("GET", last(before, "/sys/getTime").method);

		// parseResponse returns the JSON unchanged; because the path is unknown, execute returns
		// false and no result is stored.
		ApiRequest missing = new ApiRequest(app) {
			@Override
			public Object parseResponse(org.json.JSONObject json) {
				return json;
			}
		};
		missing.setUrl("http://api.shop.example/no/such/path");
		assertFalse(missing.execute());
		assertNull(missing.getResult());
	}
}
