package com.zenviria.stubs.server;

/**
 * Reads and sets what the stand-in server holds for an account, as its operator would: the name
 * and password it has, and vouchers put on the account at a given time (an expired voucher can no
 * longer be activated through the API, but may have been activated before it expired).
 */
public final class ServerAccounts {

    private ServerAccounts() {
    }

    /**
     * Emails are compared ignoring case; an email no account has throws IllegalArgumentException.
     */
    private static StandInServer.User user(StandInServer server, String email) {
        for (StandInServer.User u : server.users.values()) {
            if (email.equalsIgnoreCase(u.email)) return u;
        }
        throw new IllegalArgumentException("No account " + email);
    }

    public static String firstName(StandInServer server, String email) {
        // Reads and writes happen under the server's lock, because the server changes its users
        // from other threads.
        synchronized (server.lock) {
            return user(server, email).firstName;
        }
    }

    /** The date of birth as the account holds it (as sent, MM/dd/yyyy), or null. */
    public static String birthDate(StandInServer server, String email) {
        synchronized (server.lock) {
            return user(server, email).birthDate;
        }
    }

    public static String password(StandInServer server, String email) {
        synchronized (server.lock) {
            return user(server, email).password;
        }
    }

    /**
     * The voucher and its activation time are written directly, without the API's expiry check, so
     * a voucher can be activated at a past time.
     */
    public static void giveVoucher(StandInServer server, String email, String code, long activatedAt) {
        synchronized (server.lock) {
            StandInServer.User u = user(server, email);
            u.vouchers.put(code, 0);
            u.voucherUpdated.put(code, activatedAt);
        }
    }
}
