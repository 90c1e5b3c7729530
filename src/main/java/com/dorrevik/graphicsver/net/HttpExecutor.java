/*
 * Contract for sending one request and reporting either the raw response text or an error code to
 * a ResponseCallback.
 */
package com.dorrevik.graphicsver.net;

import java.util.Map;

public interface HttpExecutor {
    int METHOD_GET = 0;
    int METHOD_POST = 1;

    void execute(int method, String url, Map<String, String> headers, Map<String, String> params, ResponseCallback callback);
}
