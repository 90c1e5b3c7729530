package gamebox.server;

/** The replacement server's welfare endpoints (welfare/*, noviceGuideTask/*, voucher/*): registered by {@link BoxServer}. */
final class WelfareRoutes {
    static void register() {
    }
}
