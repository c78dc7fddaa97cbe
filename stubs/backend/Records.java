// Part of the API server stand-in (see BackendServer): the company's business log, alarm reports, rectifications, training, patrols and reports (C10-C16).
package backend;

final class Records {

    private Records() {
    }

    static void register(BackendServer s) {
    }
}
