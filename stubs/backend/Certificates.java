// Part of the API server stand-in (see BackendServer): certificate exams, schools, practice and my certificates (E1-E5).
package backend;

final class Certificates {

    private Certificates() {
    }

    static void register(BackendServer s) {
    }
}
