package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of short videos (issue 12).
 */
final class VideoRoutes {

    private VideoRoutes() {
    }

    static void register(BackendServer s) {
    }
}
