// Part of the API server stand-in (see BackendServer): tasks and orders (T1-T8).
package backend;

final class Tasks {

    private Tasks() {
    }

    static void register(BackendServer s) {
    }
}
