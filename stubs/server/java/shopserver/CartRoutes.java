// Stand-in for the shop's server: the paths of carts, order confirmation, order creation and payment.
package shopserver;

import java.util.Map;

final class CartRoutes {

	private CartRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
