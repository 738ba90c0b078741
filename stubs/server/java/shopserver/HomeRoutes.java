// Stand-in for the shop's server: the paths of the home page, search, goods lists, goods detail and comments, collected goods.
package shopserver;

import java.util.Map;

final class HomeRoutes {

	private HomeRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
