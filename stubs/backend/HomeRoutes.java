package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the home page (issue 6).
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
    }
}
