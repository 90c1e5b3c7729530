// Stand-in for the LitePal fork the customer-service module uses (org.litepal), not served on Maven Central.
// Base of the stored models: a row of the table named after the class, one column per non-static, non-transient
// String/int/long/boolean/float/double field (@Column(ignore = true) left out), plus the row id.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.litepal.annotation.Column;
import org.litepal.tablemanager.Connector;

public class MultiDbLitePalSupport {
    private transient long baseObjId;

    /** The database this model reads and writes. */
    public SQLiteDatabase getDatabase() { return Connector.getDatabase(); }

    /** The stand-in caches no helper per model (Connector holds the one connection), so there is nothing to drop. */
    public static void clearDatabaseHelper() { }

    /** Inserts the row, or rewrites it when this object was saved or found before. */
    public boolean save() {
        ContentValues values = values(false);
        if (baseObjId > 0 && getDatabase().update(table(getClass()), values, "id = " + baseObjId, null) > 0) return true;
        baseObjId = getDatabase().insert(table(getClass()), null, values);
        return baseObjId > 0;
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        int n = getDatabase().delete(table(getClass()), "id = " + baseObjId, null);
        baseObjId = 0;
        return n;
    }

    /** Writes this object's non-default field values into every row matching the conditions. */
    public int updateAll(String... conditions) {
        ContentValues values = values(true);
        return values.size() == 0 ? 0 : getDatabase().update(table(getClass()), values, clause(conditions), args(conditions));
    }

    private ContentValues values(boolean skipDefaults) {
        ContentValues cv = new ContentValues();
        try {
            for (Field f : fields(getClass())) {
                Object v = f.get(this);
                if (skipDefaults && (v == null || v.equals(defaultOf(f.getType())))) continue;
                cv.put(f.getName(), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v == null ? null : v.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return cv;
    }

    private static Object defaultOf(Class<?> type) { return type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : null; }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "text";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == boolean.class || t == Boolean.class) return "integer";
        return t == float.class || t == Float.class || t == double.class || t == Double.class ? "real" : null;
    }

    public static String table(Class<?> cls) { return cls.getSimpleName(); }

    public static String clause(String[] conditions) { return conditions.length > 0 ? conditions[0] : null; }

    public static String[] args(String[] conditions) { return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null; }

    private static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != MultiDbLitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()
                        || col != null && col.ignore() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    /** Creates the class's table if missing and adds the columns it lacks. */
    public static void createTable(SQLiteDatabase db, Class<?> cls) {
        String t = table(cls);
        db.execSQL("create table if not exists " + t + " (id integer primary key autoincrement)");
        Set<String> have = new HashSet<>();
        try (Cursor c = db.rawQuery("pragma table_info(" + t + ")", null)) {
            while (c.moveToNext()) have.add(c.getString(1).toLowerCase());
        }
        for (Field f : fields(cls)) {
            if (!have.contains(f.getName().toLowerCase())) db.execSQL("alter table " + t + " add column " + f.getName() + " " + sqlType(f.getType()));
        }
    }

    /** Rows of cls's table matching the conditions, as objects built with their shortest constructor (default arguments). */
    public static <T extends MultiDbLitePalSupport> List<T> query(SQLiteDatabase db, Class<T> cls, String[] conditions, String order, String limit) {
        List<T> out = new ArrayList<>();
        List<Field> fields = fields(cls);
        Constructor<?> ctor = null;
        for (Constructor<?> k : cls.getDeclaredConstructors()) if (ctor == null || k.getParameterCount() < ctor.getParameterCount()) ctor = k;
        Object[] ctorArgs = Arrays.stream(ctor.getParameterTypes()).map(MultiDbLitePalSupport::defaultOf).toArray();
        ctor.setAccessible(true);
        try (Cursor c = db.query(table(cls), null, clause(conditions), args(conditions), null, null, order, limit)) {
            while (c.moveToNext()) {
                T o = cls.cast(ctor.newInstance(ctorArgs));
                ((MultiDbLitePalSupport) o).baseObjId = c.getLong(c.getColumnIndexOrThrow("id"));
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    f.set(o, t == String.class ? c.getString(i) : t == int.class || t == Integer.class ? (Object) c.getInt(i)
                            : t == long.class || t == Long.class ? (Object) c.getLong(i) : t == boolean.class || t == Boolean.class ? (Object) (c.getInt(i) != 0)
                            : t == float.class || t == Float.class ? (Object) c.getFloat(i) : (Object) c.getDouble(i));
                }
                out.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
