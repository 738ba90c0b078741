// Stand-in for the shop's server: the paths of receiving addresses, areas and pickup points.
package shopserver;

import java.util.Map;

final class AddressRoutes {

	private AddressRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
