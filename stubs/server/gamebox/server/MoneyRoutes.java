package gamebox.server;

/** The replacement server's money endpoints (api/app/*, order/*, my vouchers, gifts and accounts); payments answer unpaid: registered by {@link BoxServer}. */
final class MoneyRoutes {
    static void register() {
    }
}
