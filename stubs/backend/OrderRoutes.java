package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of orders and after-sales (issue 10).
 */
final class OrderRoutes {

    private OrderRoutes() {
    }

    static void register(BackendServer s) {
    }
}
