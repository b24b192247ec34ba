package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the cart, checkout and payment (issue 9).
 */
final class CartRoutes {

    private CartRoutes() {
    }

    static void register(BackendServer s) {
    }
}
