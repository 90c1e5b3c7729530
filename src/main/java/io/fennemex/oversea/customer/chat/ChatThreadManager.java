/*
 * Process-wide singleton with two single-thread executors: one runs connection tasks and one runs
 * heartbeat tasks, so tasks of each kind run one at a time in the order they were submitted.
 * `check` creates missing pools on demand, so after `destroy` the next `execute` call starts fresh
 * pools. Destroying a pool uses `shutdownNow`, which interrupts its running task.
 */
package io.fennemex.oversea.customer.chat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatThreadManager {

    private static ChatThreadManager instance;
    private ExecutorService initThreadPool;
    private ExecutorService heartbeatThreadPool;

    private ChatThreadManager() {
    }

    private void check() {
        if (initThreadPool == null) {
            initThreadPool = Executors.newFixedThreadPool(1);
        }
        if (heartbeatThreadPool == null) {
            heartbeatThreadPool = Executors.newFixedThreadPool(1);
        }
    }

    private void destroyInitThreadPool() {
        destroyThreadPool(initThreadPool);
        initThreadPool = null;
    }

    /**
     * `shutdownNow` interrupts running tasks and drops queued ones; any exception it throws is
     * ignored.
     */
    private void destroyThreadPool(ExecutorService threadPool) {
        if (threadPool != null) {
            try {
                threadPool.shutdownNow();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static ChatThreadManager get() {
        if (instance == null) {
            synchronized (ChatThreadManager.class) {
                if (instance == null) {
                    instance = new ChatThreadManager();
                }
            }
        }

        return instance;
    }

    public void destroy() {
        destroyInitThreadPool();
        destroyHeartbeatThreadPool();
    }

    public void destroyHeartbeatThreadPool() {
        destroyThreadPool(heartbeatThreadPool);
        heartbeatThreadPool = null;
    }

    public void executeHeartbeatTask(Runnable runnable) {
        check();
        heartbeatThreadPool.execute(runnable);
    }

    public void executeInitTask(Runnable runnable) {
        check();
        initThreadPool.execute(runnable);
    }

    public void init() {
        check();
    }
}
