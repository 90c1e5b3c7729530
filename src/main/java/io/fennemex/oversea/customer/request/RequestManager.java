/*
 * Keeps one process-wide Volley RequestQueue, created on first use, and sends both app requests
 * and Glide image loads through it.
 */
package io.fennemex.oversea.customer.request;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.integration.volley.VolleyUrlLoader;
import io.fennemex.oversea.customer.volley.toolbox.Volley;

import java.io.InputStream;

public class RequestManager {

    private static RequestQueue sRequestQueue;

    /**
     * Synchronized so concurrent first calls create only one queue. The application context keeps
     * the queue from holding on to an Activity.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (sRequestQueue == null) {
            sRequestQueue = Volley.newRequestQueue(context.getApplicationContext(), null, ".http");
        }
        return sRequestQueue;
    }

    /**
     * Replaces Glide's loader for GlideUrl so image downloads use this same queue.
     */
    public static void registerGlideHttps(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new VolleyUrlLoader.Factory(getRequestQueue(context)));

    }

    public static final void startRequest(Context context, Request<?> request) {
        RequestQueue requestQueue = getRequestQueue(context);
        requestQueue.add(request);
    }
}
