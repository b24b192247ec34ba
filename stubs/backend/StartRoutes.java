package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the start: the unread-diary dot (issue 4).
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(BackendServer s) {
    }
}
