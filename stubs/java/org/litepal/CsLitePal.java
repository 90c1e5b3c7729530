// Stand-in for the LitePal fork the customer-service module uses (org.litepal), not served on Maven Central.
// Queries over the current database (Connector.getDatabase()): conditions are a where clause followed by its arguments.
package org.litepal;

import android.content.ContentValues;
import java.util.List;
import org.litepal.crud.MultiDbLitePalSupport;
import org.litepal.tablemanager.Connector;
import static org.litepal.crud.MultiDbLitePalSupport.args;
import static org.litepal.crud.MultiDbLitePalSupport.clause;
import static org.litepal.crud.MultiDbLitePalSupport.table;

/**
 * where only stores the conditions; find runs the query at once on Connector.getDatabase(), and
 * findFirst overwrites any earlier limit with 1.
 */
public class CsLitePal {
    private final String[] conditions;
    private String order, limit;

    private CsLitePal(String[] conditions) { this.conditions = conditions; }

    public static CsLitePal where(String... conditions) { return new CsLitePal(conditions); }

    public CsLitePal order(String column) {
        order = column;
        return this;
    }

    public CsLitePal limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public <T extends MultiDbLitePalSupport> List<T> find(Class<T> cls) {
        return MultiDbLitePalSupport.query(Connector.getDatabase(), cls, conditions, order, limit);
    }

    public <T extends MultiDbLitePalSupport> T findFirst(Class<T> cls) {
        limit = "1";
        List<T> list = find(cls);
        return list.isEmpty() ? null : list.get(0);
    }

    public static int deleteAll(Class<?> cls, String... conditions) {
        return Connector.getDatabase().delete(table(cls), clause(conditions), args(conditions));
    }

    public static int updateAll(Class<?> cls, ContentValues values, String... conditions) {
        return Connector.getDatabase().update(table(cls), values, clause(conditions), args(conditions));
    }
}
