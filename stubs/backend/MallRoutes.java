package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the mall tab and goods search (issue 7).
 */
final class MallRoutes {

    private MallRoutes() {
    }

    static void register(BackendServer s) {
    }
}
