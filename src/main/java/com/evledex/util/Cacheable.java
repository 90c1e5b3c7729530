/*
 * Base for one cached value: a subclass supplies fetch, and load runs it on the thread pool,
 * stores the result and posts the value or the error to the main thread. getCached returns what
 * the last successful load stored, or null before any load or after invalidate.
 */
package com.evledex.util;

/**
 * 一个值的内存缓存。fetch 在后台线程执行（可阻塞），结果存起来并在主线程交给回调。
 */
public abstract class Cacheable<T> {

    public interface MainDataCallback<T> {
        void onNext(T t);

        void onError(Throwable e);
    }

    /**
     * volatile, so a value written on the pool thread is visible to main-thread readers.
     */
    private volatile T cached;

    /**
     * 后台线程调用，可阻塞；返回 null 表示没有数据。
     */
    public abstract T fetch() throws Exception;

    public T getCached() {
        return cached;
    }

    public void invalidate() {
        cached = null;
    }

    /**
     * 总是重新 fetch 并覆盖缓存；callback 可为 null。
     */
    public void load(final MainDataCallback<T> callback) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T t = fetch();
                    // A null result also overwrites the cache; a thrown exception leaves the
                    // previous value in place.
                    cached = t;
                    if (callback != null) ThreadUtil.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onNext(t);
                        }
                    });
                } catch (final Exception e) {
                    if (callback != null) ThreadUtil.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }
}
