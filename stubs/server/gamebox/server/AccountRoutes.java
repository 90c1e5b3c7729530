package gamebox.server;

/** The replacement server's account endpoints (user/*: login, SMS, password, phone, profile, third-party): registered by {@link BoxServer}. */
final class AccountRoutes {
    static void register() {
    }
}
