package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of the IP diary (issue 11).
 */
final class DiaryRoutes {

    private DiaryRoutes() {
    }

    static void register(BackendServer s) {
    }
}
