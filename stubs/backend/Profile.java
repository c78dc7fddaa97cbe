// Part of the API server stand-in (see BackendServer): the shared profile, registration, place, region and QR routes (P1-P4, P7).
package backend;

final class Profile {

    private Profile() {
    }

    static void register(BackendServer s) {
    }
}
