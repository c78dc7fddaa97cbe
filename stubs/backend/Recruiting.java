// Part of the API server stand-in (see BackendServer): the company side's recruiting, VIP packages and fees (R1-R7).
package backend;

final class Recruiting {

    private Recruiting() {
    }

    static void register(BackendServer s) {
    }
}
