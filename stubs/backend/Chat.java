// Part of the API server stand-in (see BackendServer): the chat screen's server calls (M1-M4).
package backend;

final class Chat {

    private Chat() {
    }

    static void register(BackendServer s) {
    }
}
