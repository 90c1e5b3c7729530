/*
 * Adds stored verification fields to selected form-encoded POST requests. When the object is first
 * used, it collects the paths of BoxApiService and HttpApi methods that carry both POST and
 * EncryptMarker. Callers store parameters for a path with put before sending the request. For a
 * request whose path is targeted and has a stored entry, intercept removes that entry and rebuilds
 * the form body with the original fields plus action_id and v_params. Any other request goes
 * through unchanged.
 */
package com.evledex.nets

import android.net.Uri

import com.evledex.ktl.net.HttpApi
import com.evledex.util.LOG
import com.evledex.util.validcode.ValidCodeHelper

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.http.POST

object ValidCodeInterceptor : Interceptor {
    private const val TAG = "validCodeInterceptor"
    /**
     * Keys always start with "/" because put adds it, so they match Uri paths. Each entry is used
     * by at most one request.
     */
    private val validParams: MutableMap<String, ValidCodeHelper.ValidOutParams> = mutableMapOf()
    /**
     * Each POST value gets a "/" prefix, so a method with POST value "a/b" is matched against the
     * request path "/a/b".
     */
    private val targetPaths = mutableSetOf<String>()
    init {
        // Collect the paths of API methods that carry both the path and the marker annotation
        val services = listOf(BoxApiService::class.java, HttpApi.javaClass)
        services.forEach { service ->
            val methods = service.methods
            methods.forEach {
                val get = it.getAnnotation(POST::class.java)
                get?.let { g ->
                    it.getAnnotation(EncryptMarker::class.java)?.let { _ ->
                        targetPaths.add("/${g.value}")
                        LOG.logError(TAG, "add url ${g.value}")
                    }
                }
            }
        }
    }

    /**
     * Uses remove rather than a lookup, so a second request to the same path finds nothing and is
     * sent without the extra fields.
     */
    private operator fun get(path: String?): ValidCodeHelper.ValidOutParams? = validParams.remove(path)

    fun put(key: String, validOutParams: ValidCodeHelper.ValidOutParams) {
        // "a/b" and "/a/b" map to the same entry, and a later put for that path replaces the
        // earlier one.
        validParams[if (!key.startsWith("/")) "/${key}" else key] = validOutParams
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url().toString()
        val path = Uri.parse(url).path ?: return chain.proceed(request)
        if (!targetPaths.contains(path)) return chain.proceed(request)
        LOG.logError(TAG, "intercept $url")
        val validParams = get(path) ?: return chain.proceed(request)
        val body = request.body()
        val r = request.newBuilder()
        // A FormBody can't be edited, so its fields are copied into a new builder. A body of any
        // other type is sent as it was.
        if (body is FormBody) {
            val fBuilder = FormBody.Builder()
            for (i in 0 until body.size()) {
                fBuilder.add(body.name(i), body.value(i) ?: "")
            }
            fBuilder.add("action_id", validParams.actionId)
            fBuilder.add("v_params", validParams.vParams)
            LOG.logDebug(TAG, "$url append valid params ${validParams.actionId}, ${validParams.vParams}")
            r.post(fBuilder.build())
        }
        return chain.proceed(r.build())
    }
}
