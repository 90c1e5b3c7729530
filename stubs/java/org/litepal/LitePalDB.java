// Stand-in for the LitePal fork the customer-service module uses (org.litepal), not served on Maven Central.
// One database: its file name, version (a change re-checks the tables), model classes and storage.
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public class LitePalDB {
    public final String name;
    public final int version;
    public final List<String> classNames = new ArrayList<>();
    public String storage = "internal";

    public LitePalDB(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public void addClassName(String className) { classNames.add(className); }

    /** "internal" (the app's databases dir) or "external" (the app's external files dir) */
    public void setStorage(String storage) { this.storage = storage; }
}
