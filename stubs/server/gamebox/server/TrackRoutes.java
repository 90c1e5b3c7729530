package gamebox.server;

/** The replacement server's tracking, OAID certificate, update and ad endpoints: registered by {@link BoxServer}. */
final class TrackRoutes {
    static void register() {
    }
}
