/*
 * Properties whose entries are kept in a LinkedHashMap, so entrySet, keys, values and toString
 * follow insertion order. The overridden reads and writes use localMap, while members not
 * overridden here still use the inherited table. Since Properties.load stores entries through put,
 * loaded files keep their line order.
 */
package io.fennemex.oversea.customer.util;

import android.os.Build;

import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class LinkedProperties extends Properties {

    private LinkedHashMap<Object, Object> localMap = new LinkedHashMap<>();

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return localMap.entrySet();
    }

    @Override
    public synchronized Object get(Object key) {
        return localMap.get(key);
    }

    @Override
    public String getProperty(String key) {
        Object oval = get(key);
        String sval = (oval instanceof String) ? (String) oval : null;
        // A value that is not a String counts as missing, and the lookup then falls back to
        // defaults when it is set.
        return ((sval == null) && (defaults != null)) ? defaults.getProperty(key) : sval;
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return localMap.containsKey(key);
    }

    @Override
    public synchronized int size() {
        return localMap.size();
    }

    @Override
    public synchronized Enumeration<Object> keys() {
        return Collections.enumeration(localMap.keySet());
    }

    @Override
    public synchronized Object put(Object key, Object value) {
        return localMap.put(key, value);
    }

    @Override
    public synchronized Object remove(Object key) {
        return localMap.remove(key);
    }

    @Override
    public synchronized String toString() {
        return localMap.toString();
    }

    @Override
    public Collection<Object> values() {
        return localMap.values();
    }

    @Override
    public synchronized boolean remove(Object key, Object value) {
        //SDK版本小于24时手动实现remove(Object key, Object value)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return localMap.remove(key, value);
        }

        // This branch compares by identity, not equals, so an equal but distinct String does not
        // match and nothing is removed.
        if (value == localMap.get(key)) {
            localMap.remove(key);
            return true;
        }

        return false;
    }
}
