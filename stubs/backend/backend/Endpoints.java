/* Part of the backend stand-in (see BackendServer): the endpoints it answers, one area a class. */
package backend;

final class Endpoints {
    private Endpoints() {
    }

    static void register(BackendServer server) {
        Login.register(server);
        Downline.register(server);
        Reports.register(server);
        Dashboard.register(server);
    }
}
