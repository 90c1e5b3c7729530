package gamebox.server;

/** The replacement server's anti-addiction (antiaddiction host api/*) and graphic captcha (valid-web/*) endpoints: registered by {@link BoxServer}. */
final class AntiAddictionRoutes {
    static void register() {
    }
}
