// Stand-in for the LitePal fork the customer-service module uses (org.litepal), not served on Maven Central.
package org.litepal;

import android.content.Context;
import org.litepal.tablemanager.Connector;

public class LitePal {
    public static void initialize(Context context) { LitePalApplication.sContext = context.getApplicationContext(); }

    /** Switches to the given database; Connector.getDatabase() opens it. */
    public static void use(LitePalDB db) { Connector.use(db); }
}
