/*
 * Resolves Android resource ids by name, either through Resources.getIdentifier with the app's
 * package name or by reflection over the nested classes of the app's generated R class, found as
 * the package name plus ".R". The type-named getters all delegate to getResourceId. Style lookups
 * go through findResourceField and remember hits in styleCache. Styleable lookups scan the whole
 * styleable class once and store every field in objectCache. sortIndexMap orders a styleable id
 * array and its key names together, so each key maps to its position in ascending id order.
 */
package com.dorrevik.antiaddiction.util;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class ResourceUtil {
    public static final String ANIM_TYPE = "anim";
    public static final String ATTR_TYPE = "attr";
    public static final String COLOR_TYPE = "color";
    public static final String DRAWABLE_TYPE = "drawable";
    public static final String DIMEN_TYPE = "dimen";
    public static final String ID_TYPE = "id";
    public static final String INTEGER_TYPE = "integer";
    public static final String LAYOUT_TYPE = "layout";
    public static final String RAW_TYPE = "raw";
    public static final String STRING_TYPE = "string";
    public static final String STYLE_TYPE = "style";
    public static final String STYLEABLE_TYPE = "styleable";
    /**
     * Filled only by findStyleable with every field of R.styleable, keyed by field name; values
     * are int[] attribute arrays or Integer indexes.
     */
    public static HashMap<String, Object> objectCache = new HashMap<String, Object>();
    /**
     * Holds only styles that getStyleId found, so an unknown name is looked up again by reflection
     * on every call.
     */
    public static Map<String, Integer> styleCache = new HashMap<String, Integer>();


    public static int getAnimId(Context context, String name) {
        return getResourceId(context, name, ANIM_TYPE);
    }

    public static int getAttrId(Context context, String name) {
        return getResourceId(context, name, ATTR_TYPE);
    }

    public static int getColorId(Context context, String name) {
        return getResourceId(context, name, COLOR_TYPE);
    }

    public static int getDimenId(Context context, String name) {
        return getResourceId(context, name, DIMEN_TYPE);
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, DRAWABLE_TYPE);
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, name, ID_TYPE);
    }

    public static int getIntegerId(Context context, String name) {
        return getResourceId(context, name, INTEGER_TYPE);
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, name, LAYOUT_TYPE);
    }

    public static int getRawId(Context context, String name) {
        return getResourceId(context, name, RAW_TYPE);
    }

    /**
     * Resources.getIdentifier returns 0 when nothing matches, so every type-named getter here
     * yields 0 for an unknown name; only resources of the context's own package are searched.
     */
    public static int getResourceId(Context context, String name, String defType) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static int getStringId(Context context, String name) {
        return getResourceId(context, name, STRING_TYPE);
    }

    public static int getStyleId(Context context, String name) {
        if (styleCache.containsKey(name)) {
            Integer res;
            res = styleCache.get(name);
            if (res != null)
                return res;
        }
        int result = 0;
        // When the R class or the style field is missing, findResourceField returns null and this
        // method returns 0 without caching it.
        Object obj = findResourceField(context.getPackageName() + ".R", name, STYLE_TYPE);
        if (obj != null && obj instanceof Integer) {
            result = (Integer) obj;
            styleCache.put(name, result);
        }
        return result;
    }

    /**
     * For a name that isn't found, findStyleable returns null and the unboxing throws
     * NullPointerException; an int[] field throws ClassCastException instead.
     */
    public static int getStyleableInt(Context context, String name) {
        Object obj = findStyleable(context, name);
        return (Integer) obj;
    }

    /**
     * Returns null for an unknown name and throws ClassCastException when the name belongs to an
     * index field rather than an array.
     */
    public static int[] getStyleableArray(Context context, String name) {
        Object obj = findStyleable(context, name);
        return (int[]) obj;
    }

    /**
     * styleable 中的字段既可能是 int[]（属性数组），也可能是 int（属性下标），
     * 因此统一以 Object 返回；查找时会把所有字段缓存起来。
     */
    public static Object findStyleable(Context context, String name) {
        String packageName = context.getPackageName() + ".R";
        Object res = null;
        // After the first miss the whole styleable class is cached, so later lookups of any of its
        // names return here without reflection.
        if (objectCache.containsKey(name)) {
            res = objectCache.get(name);
            if (res != null) {
                return res;
            }
        }
        try {
            Class<?> r = Class.forName(packageName);
            Class<?>[] s = r.getClasses();
            for (Class<?> cl : s) {
                if (!cl.getSimpleName().equals(STYLEABLE_TYPE)) {
                    continue;
                }
                Field arrayf[] = cl.getFields();
                for (Field field : arrayf) {
                    String fieldName = field.getName();
                    // Every field is stored, not just the requested one, so one scan serves all
                    // later calls; get(null) works because the fields are static.
                    objectCache.put(fieldName, field.get(null));
                    if (fieldName.equals(name)) {
                        res = field.get(null);
                    }

                }
            }
        } catch (Exception e) {
            // On failure this returns null, though fields read before the exception stay in
            // objectCache.
            e.printStackTrace();
            return null;
        }
        return res;
    }

    /**
     * 得到排序好的所有是styleableKey 到index的映射
     */
    public static HashMap<String, Integer> sortIndexMap(int id[], String keys[]) {
        HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
        // Bubble sort by id ascending, swapping keys in step so keys[i] stays paired with id[i];
        // both caller arrays are changed in place. Example: id {30,10,20}, keys {x,y,z} become
        // {10,20,30} and {y,z,x}, giving x→2, y→0, z→1.
        for (int i = 0; i < id.length - 1; i++) {
            for (int j = 0; j < id.length - 1 - i; j++) {
                int temp;
                if (id[j] > id[j + 1]) {
                    temp = id[j];
                    id[j] = id[j + 1];
                    id[j + 1] = temp;

                    String temp1;
                    temp1 = keys[j];
                    keys[j] = keys[j + 1];
                    keys[j + 1] = temp1;
                }
            }
        }
        // keys must be at least as long as id; an empty id gives an empty map, and a repeated key
        // keeps its last index.
        for (int i = 0; i < id.length; i++) {
            indexMap.put(keys[i], i);
        }
        return indexMap;

    }

    public static Object getResourceField(Context context, String name, String type) {
        String packageName = context.getPackageName() + ".R";
        return findResourceField(packageName, name, type);
    }

    /**
     * Returns the static value of the first field called name inside the nested class whose simple
     * name equals type, or null.
     */
    public static Object findResourceField(String packageName, String name, String type) {
        try {
            Class<?> clazz = Class.forName(packageName);
            Class<?>[] s = clazz.getClasses();
            for (Class<?> cl : s) {
                if (!cl.getSimpleName().equals(type)) {
                    continue;
                }
                Field[] fields = cl.getFields();
                for (Field field : fields) {
                    if (field.getName().equals(name)) {
                        return field.get(null);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // A missing R class is logged and yields null; any other reflection failure is ignored
            // and also yields null.
            Log.w("ResourceUtil", "cannot found R File:" + packageName);
        } catch (Exception e) {

        }
        return null;
    }
}
