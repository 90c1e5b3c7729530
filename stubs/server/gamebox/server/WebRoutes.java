package gamebox.server;

/** The replacement server's web pages and download files: registered by {@link BoxServer}. */
final class WebRoutes {
    static void register() {
    }
}
