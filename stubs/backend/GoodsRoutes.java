package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of goods details (issue 8).
 */
final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(BackendServer s) {
    }
}
