// Stand-in for the shop's server: the paths of accounts: register, SMS codes, login, passwords, log out, scan login.
package shopserver;

import java.util.Map;

final class AccountRoutes {

	private AccountRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
