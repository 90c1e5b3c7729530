/*
 * Turns the raw success body into an R with Gson using rType; any exception, from parsing or from
 * the typed onSuccess itself, becomes onFailure(402, "parse error").
 */
package com.evledex.oaidfacade.net

import com.google.gson.Gson
import java.lang.reflect.Type

abstract class GsonHttpCallback<R>(private val rType: Type) :
    IHttpCallback {
    override fun onSuccess(response: String?) {
        try {
            onSuccess(Gson().fromJson<R>(response, rType))
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure(402, "parse error")
        }
    }

    abstract fun onSuccess(result: R)
}
