// Part of the API server stand-in (see BackendServer): the personal side's jobs, job and company pages, board, expectations and CV (J1-J9).
package backend;

final class Jobs {

    private Jobs() {
    }

    static void register(BackendServer s) {
    }
}
