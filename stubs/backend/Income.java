// Part of the API server stand-in (see BackendServer): wallet, income, bank cards, company account, salaries and invoices (I1-I9).
package backend;

final class Income {

    private Income() {
    }

    static void register(BackendServer s) {
    }
}
