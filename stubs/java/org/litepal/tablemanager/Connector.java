// Stand-in for the LitePal fork the customer-service module uses (org.litepal), not served on Maven Central.
package org.litepal.tablemanager;

import android.content.Context;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import org.litepal.LitePalApplication;
import org.litepal.LitePalDB;
import org.litepal.crud.MultiDbLitePalSupport;

public class Connector {
    private static LitePalDB config;
    private static SQLiteDatabase db;

    public static synchronized void use(LitePalDB c) {
        if (config == null || !c.name.equals(config.name) || !c.storage.equals(config.storage)) db = null;
        config = c;
    }

    /**
     * Opens (once) the database LitePal.use chose, as <name>.db; on a new version it creates the model tables and
     * adds the missing columns. Throws SQLiteCantOpenDatabaseException when the file cannot be opened.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (db != null && db.isOpen()) return db;
        Context ctx = LitePalApplication.sContext;
        File dir = "external".equals(config.storage) ? ctx.getExternalFilesDir("databases") : ctx.getDatabasePath(config.name).getParentFile();
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) throw new SQLiteCantOpenDatabaseException("cannot open " + config.name);
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(new File(dir, config.name + ".db"), null);
        if (d.getVersion() != config.version) {
            try {
                for (String n : config.classNames) MultiDbLitePalSupport.createTable(d, Class.forName(n));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            d.setVersion(config.version);
        }
        return db = d;
    }
}
