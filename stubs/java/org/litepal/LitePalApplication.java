// Stand-in for the LitePal fork the customer-service module uses (org.litepal), not served on Maven Central.
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    /** Set by LitePal.initialize. */
    public static Context sContext;
}
