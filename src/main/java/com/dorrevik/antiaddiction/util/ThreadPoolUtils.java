/*
 * Shares one lazily created ThreadPoolExecutor across the process through a double-checked
 * singleton, and execute forwards Runnables to it. The work queue is an unbounded
 * LinkedBlockingDeque, so it accepts every task; once five core threads are busy, further tasks
 * wait in the queue rather than starting extra threads.
 */
package com.dorrevik.antiaddiction.util;

import android.annotation.SuppressLint;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtils {
	// -----------------------常量相关-----------------------

	/**
	 * 核心线程数，一直活着的线程
	 */
	public static final int CORE_POOL_SIZE = 5;
	/**
	 * 最大线程数，工作队列也满了的时候，再来的任务，会新建线程，且不能超过 MAX_POOL_SIZE
	 */
	public static final int MAX_POOL_SIZE =10;
	
	/**
	 * 表示空闲线程的存活时间，如果比corePoolSize大的线程，空闲后，如果超过这个时间，会被回收销毁。如果设置为0，表示空闲超过 CORE_POOL_SIZE 的线程，会立即销毁
	 */
	public static final int KEEP_ALIVE_SECONDS = 0;
	/**
	 * volatile makes other threads see a fully built instance once the double-checked lock
	 * publishes it.
	 */
	public static volatile ThreadPoolUtils instance;
	// -----------------------变量相关-----------------------

	public ThreadPoolExecutor executor = null;

	// -----------------------初始化-----------------------
	@SuppressLint("NewApi")
	private ThreadPoolUtils() {
		executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
				KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
				new LinkedBlockingDeque<Runnable>());
	}

	public static ThreadPoolUtils getInstance() {
		if (instance == null) {
			synchronized (ThreadPoolUtils.class) {
				// The second check stops two threads that both saw null from each creating a pool.
				if (instance == null) {
					instance = new ThreadPoolUtils();
				}
			}
		}
		return instance;
	}

	// -----------------------执行-----------------------
	/**
	 * 执行一个异步线程
	 */
	public void execute(Runnable r) {
		executor.execute(r);
	}

}
