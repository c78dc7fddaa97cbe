// Part of the API server stand-in (see BackendServer): the luck forecast (L1-L4).
package backend;

final class Luck {

    private Luck() {
    }

    static void register(BackendServer s) {
    }
}
