package gamebox.server;

/** The replacement server's catalogue endpoints (categories, search, zone/*, open/*, price report): registered by {@link BoxServer}. */
final class CatalogueRoutes {
    static void register() {
    }
}
