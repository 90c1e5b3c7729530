/*
 * Builds started Volley RequestQueues that pair a DiskBasedCache with a BasicNetwork, placing the
 * cache in a named subdirectory of the app's cache directory. Every public overload funnels into
 * the private three-argument newRequestQueue, which creates the cache, wires the queue and starts
 * it. A null stack is replaced by a new HurlStack, and overloads without a directory use
 * DEFAULT_CACHE_DIR.
 */
package io.fennemex.oversea.customer.volley.toolbox;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;

import java.io.File;

/**
 * 一个方便的创建 {@link RequestQueue} 的工具类。
 */
public class Volley {

    /** 默认的磁盘缓存目录。 */
    private static final String DEFAULT_CACHE_DIR = "volley";

    /**
     * Builds the queue through the shared factory with a fresh HurlStack-backed network and with
     * cacheDir resolved under the app cache directory.
     */
    public static RequestQueue newImageRequestQueue(Context applicationContext, String cacheDir, int maxWidthOrHeight) {
        File cacheDirFile = new File(applicationContext.getCacheDir(), cacheDir);

        return newRequestQueue(applicationContext, new BasicNetwork(new HurlStack()), cacheDir);
    }

    /**
     * 使用默认的磁盘缓存创建一个 RequestQueue。
     *
     * @param context 一个应用 context
     * @param stack  一个 {@link BaseHttpStack} 执行请求，不指定的话会自动检测
     * @param cacheDir 放置缓存文件的非空目录路径
     *
     * @return 一个开启的 RequestQueue 准备接收请求
     */
    public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack, String cacheDir) {
        // A null stack falls back to HurlStack, so callers may pass null to get the default.
        BasicNetwork network = stack == null ? new BasicNetwork(new HurlStack()) : new BasicNetwork(stack);

        return newRequestQueue(context, network, cacheDir);
    }

    /**
     * 创建一个使用默认磁盘缓存的 RequestQueue。
     *
     * @param context 一个应用 context
     * @param stack HttpStack 执行请求，不指定的话会自动检测
     */
    @Deprecated
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        // Null is routed through the BaseHttpStack overload so it gets the same HurlStack default.
        if (stack == null) {
            return newRequestQueue(context, (BaseHttpStack) null, DEFAULT_CACHE_DIR);
        }
        return newRequestQueue(context, new BasicNetwork(stack));
    }

    private static RequestQueue newRequestQueue(Context context, Network network) {
        return newRequestQueue(context, network, DEFAULT_CACHE_DIR);
    }

    /**
     * 创建一个使用默认磁盘缓存的 RequestQueue。
     *
     * @param context 一个应用 context
     */
    public static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, (BaseHttpStack) null, DEFAULT_CACHE_DIR);
    }

    /**
     * 创建一个使用指定的 Network 的 RequestQueue。
     */
    private static RequestQueue newRequestQueue(
        Context context, Network network, String cacheDir) {
        File cacheDirFile = new File(context.getCacheDir(), cacheDir);
        RequestQueue queue;
        queue = new RequestQueue(new DiskBasedCache(cacheDirFile), network);
        // start() launches the queue's dispatchers, so the returned queue accepts requests
        // immediately.
        queue.start();

        return queue;
    }
}
