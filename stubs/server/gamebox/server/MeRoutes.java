package gamebox.server;

/** The replacement server's Me-tab endpoints (msg/*, customer configs, FAQ, feedback, system/*): registered by {@link BoxServer}. */
final class MeRoutes {
    static void register() {
    }
}
