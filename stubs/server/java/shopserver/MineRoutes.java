// Stand-in for the shop's server: the paths of the personal pages: statistics, profile, fucoin records, money pages, friends.
package shopserver;

import java.util.Map;

final class MineRoutes {

	private MineRoutes() {
	}

	static void register(Map<String, ShopServer.Route> routes, Store store) {
	}
}
