/*
 * Lazily creates one instance per Singleton object using double-checked locking over a volatile
 * field, so createInstance runs at most once even with concurrent callers.
 */
package com.evledex.nets.mock;

public abstract class Singleton<T> {

    public abstract T createInstance();

    public volatile T value;

    public final T getInstance() {
        if (value == null) {
            //① 第一次检查
            synchronized (this) {
                if (value == null) {
                    //② 第二次检查
                    value = createInstance();
                }
            }
        }
        return value;
    }
}
