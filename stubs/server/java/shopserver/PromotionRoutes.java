// Stand-in for the shop's server: the paths of flash sales and member prices.
package shopserver;

import java.util.Map;

final class PromotionRoutes {

	private PromotionRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
