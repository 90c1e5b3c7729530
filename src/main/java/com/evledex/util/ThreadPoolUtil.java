package com.evledex.util;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局共享有3个线程的线程池
 */
public class ThreadPoolUtil {
    public static final ExecutorService threadPool
            = Executors.newFixedThreadPool(3, new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "ThreadPoolUtil-" + counter.getAndIncrement());
        }
    });

    public static void execute(Runnable r) {
        threadPool.execute(r);
    }

    /**
     * 返回一个future
     *
     * @param r 要提交的runnable
     * @return 返回一个Future
     */
    public static Future<?> submit(Runnable r) {
        return threadPool.submit(r);
    }

    /**
     * 返回一个future
     *
     * @param r      要提交的runnable
     * @param result 任务完成后Future返回的结果
     * @param <T>    Future返回类型
     * @return 返回一个Future
     */
    public static <T> Future<T> submitWithResult(Runnable r, T result) {
        return threadPool.submit(r, result);
    }

    /**
     * @param c   要提交的Callable
     * @param <T> Future返回类型
     * @return 返回一个Future
     */
    public static <T> Future<T> submitCallable(Callable<T> c) {
        return threadPool.submit(c);
    }
}
