/*
 * Routes every request through one shared IHttpExecutor, after first passing the URL through
 * SygNet.serverUrl.
 */
package com.evledex.oaidfacade.net

import com.evledex.nets.SygNet
import kotlin.jvm.JvmStatic

object HttpHelper {
    private var executor: IHttpExecutor? = null
    /**
     * The executor is created lazily on first use and then kept; setHttpExecutor(null) makes the
     * next submit build a new DefaultHttpExecutor.
     */
    private fun getHttpExecutor(): IHttpExecutor {
        var executor = executor
        if (executor == null) {
            executor = DefaultHttpExecutor()
            HttpHelper.executor = executor
        }
        return executor
    }

    @JvmStatic
    fun setHttpExecutor(executor: IHttpExecutor?) {
        HttpHelper.executor = executor
    }

    @JvmStatic
    fun submit(
        url: String, headers: Map<String, String?>?,
        params: Map<String, String?>?,
        callback: IHttpCallback?
    ) {
        // Requests are always sent with the POST code; with gamebox.server set, to the replacement server.
        getHttpExecutor().performRequest(
            IHttpExecutor.POST,
            SygNet.serverUrl(url), headers, params, callback
        )
    }
}
