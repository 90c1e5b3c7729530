/*
 * Sends form-encoded POST requests on a background thread pool and reports the outcome on the main
 * thread. performRequest wraps httpPost in a task. httpPost encodes the parameters with
 * urlParamsFormat and writes them as the body. On HTTP 200 it reads the body and tries
 * CodecUtil.decrypt on it. A null or empty result reaches the callback as onFailure(500); any
 * other result reaches it as onSuccess with the text.
 */
package com.evledex.oaidfacade.net

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.evledex.oaidfacade.log
import java.io.BufferedReader
import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DefaultHttpExecutor : IHttpExecutor {
    private val mainHandler: Handler
    private val executorService: ExecutorService
    /**
     * The method code is not read; every request is sent as a POST.
     */
    override fun performRequest(
        method: Int,
        url: String?,
        headers: Map<String, String?>?,
        params: Map<String, String?>?,
        callback: IHttpCallback?
    ) {
        val task = Runnable {
            val result =
                httpPost(url, headers, params)
            // The callback runs on the main looper after the network work finishes on the pool
            // thread, and it is skipped entirely when null.
            mainHandler.post {
                if (callback != null) {
                    // TextUtils.isEmpty treats null and "" alike, so a non-200 status, a thrown
                    // exception and an empty body all end here with code 500.
                    if (TextUtils.isEmpty(result)) {
                        callback.onFailure(500, "error response")
                    } else {
                        callback.onSuccess(result)
                    }
                }
            }
        }
        executorService.execute(task)
    }


    companion object {
        private const val PARAMETER_SEPARATOR = "&"
        private const val NAME_VALUE_SEPARATOR = "="
        /**
         * Used for both the connect and the read timeout, in milliseconds, which is 15 seconds
         * each.
         */
        private const val TIMEOUT = 15 * 1000
        /**
         * Returns the decrypted body, or the raw body if decryption throws, or null for a non-200
         * status or any other exception.
         */
        private fun httpPost(
            urlStr: String?, headers: Map<String, String?>?,
            params: Map<String, String?>?
        ): String? {
            var result: String?
            var connection: HttpURLConnection? = null
            try {
                log("httpPost urlStr:$urlStr")
                var paramStr = ""
                if (params != null) {
                    paramStr = urlParamsFormat(params, "UTF-8")
                }
                log("httpPost params:$params")
                val url = URL(urlStr)
                connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT
                connection.readTimeout = TIMEOUT
                connection.doInput = true
                connection.doOutput = true
                connection.requestMethod = "POST"
                connection.setRequestProperty(
                    "Content-Type",
                    "application/x-www-form-urlencoded"
                )
                connection.setRequestProperty("Charset", "utf-8")
                if (headers != null) {
                    // Caller headers are set after the defaults, so a header with the same name,
                    // such as Content-Type, replaces the default value.
                    for ((key, value) in headers) {
                        connection.setRequestProperty(key, value)
                    }
                }
                // The request body is written and the stream closed before responseCode is read,
                // because the status is only available once the body is complete.
                val out =
                    DataOutputStream(connection.outputStream)
                out.writeBytes(paramStr)
                out.flush()
                out.close() // flush and close
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    result = connection.inputStream.bufferedReader()
                        .use(BufferedReader::readText)
                    // On a decrypt failure the raw response is returned
                    try {
                        result = CodecUtil.decrypt(result)
                        log("httpPost result:$result")
                    } catch (e: Exception) {
                        log("httpPost Exception:" + e.message)
                        e.printStackTrace()
                    }
                } else {
                    result = null
                    log("post connection failed, code:" + connection.responseCode + ";url:" + urlStr)
                }
                return result
            } catch (ex: Exception) {
                log("httpPost Exception:" + ex.message)
                ex.printStackTrace()
            } finally {
                // This runs on every path, including the early return, so the connection is always
                // released.
                connection?.disconnect()
            }
            return null
        }

        /**
         * Joins URL-encoded pairs with & in the map's iteration order. Entries with an empty key
         * are dropped, and a null or empty value gives "key=". For example, {"a": "x y", "": "z",
         * "b": null} becomes "a=x+y&b=".
         */
        private fun urlParamsFormat(
            params: Map<String, String?>,
            charset: String
        ): String {
            val paramPairs =
                StringBuilder()
            for (paramKey in params.keys) {
                val paramValue = params[paramKey]
                if (TextUtils.isEmpty(paramKey)) {
                    continue
                }
                var encodeParamValue =
                    ""
                val encodeParamKey =
                    URLEncoder.encode(
                        paramKey,
                        charset
                    )
                if (!TextUtils.isEmpty(paramValue)) {
                    encodeParamValue =
                        URLEncoder.encode(paramValue, charset)
                }
                // The separator is added only once a pair already exists, so dropped keys leave no
                // stray &.
                if (paramPairs.isNotEmpty()) {
                    paramPairs.append(PARAMETER_SEPARATOR)
                }
                paramPairs.append(encodeParamKey).append(NAME_VALUE_SEPARATOR)
                    .append(encodeParamValue)
            }
            return paramPairs.toString()
        }


    }

    init {
        // Bound to the main looper, so callbacks run on the UI thread.
        mainHandler = Handler(Looper.getMainLooper())
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or a new one, with no upper limit, and idle threads end after 60 seconds.
        executorService = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS,
            SynchronousQueue(), ThreadFactory { r ->
                val t = Thread(r, "oaid")
                t.isDaemon = false
                t
            })
    }
}
