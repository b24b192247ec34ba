package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the me tab and its settings (issue 15).
 */
final class MeRoutes {

    private MeRoutes() {
    }

    static void register(BackendServer s) {
    }
}
