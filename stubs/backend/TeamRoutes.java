package backend;

/**
 * Part of the backend stand-in (see BackendServer): the endpoints of sales orders, the team and performance (issue 14).
 */
final class TeamRoutes {

    private TeamRoutes() {
    }

    static void register(BackendServer s) {
    }
}
