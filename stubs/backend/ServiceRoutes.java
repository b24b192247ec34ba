package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of addresses, messages, follows, invites and customer service (issue 16).
 */
final class ServiceRoutes {

    private ServiceRoutes() {
    }

    static void register(BackendServer s) {
    }
}
