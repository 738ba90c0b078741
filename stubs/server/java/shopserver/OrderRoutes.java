// Stand-in for the shop's server: the paths of order lists, order details and order actions, refunds, comments, tracking.
package shopserver;

import java.util.Map;

final class OrderRoutes {

	private OrderRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
