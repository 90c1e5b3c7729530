/*
 * Implements Volley's Cache as a no-op: put, remove, invalidate and clear discard their input, and
 * get always returns null, so every lookup is a miss.
 */
package io.fennemex.oversea.customer.volley.toolbox;

import com.android.volley.Cache;

/**
 * A cache that doesn't.
 */
public class NoCache implements Cache {
    @Override
    public void clear() {
    }

    @Override
    public Entry get(String key) {
        return null;
    }

    @Override
    public void put(String key, Entry entry) {
    }

    @Override
    public void initialize() {
    }

    @Override
    public void invalidate(String key, boolean fullExpire) {
    }

    @Override
    public void remove(String key) {
    }
}
