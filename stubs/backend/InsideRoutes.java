package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the inside center, agents and withdrawals (issue 13).
 */
final class InsideRoutes {

    private InsideRoutes() {
    }

    static void register(BackendServer s) {
    }
}
