// Part of the API server stand-in (see BackendServer): clock-in, statistics and attendance groups (W1-W4).
package backend;

final class Attendance {

    private Attendance() {
    }

    static void register(BackendServer s) {
    }
}
