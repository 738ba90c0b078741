// Stand-in for the shop's server: the paths of categories, shops and collected shops.
package shopserver;

import java.util.Map;

final class ShopRoutes {

	private ShopRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
