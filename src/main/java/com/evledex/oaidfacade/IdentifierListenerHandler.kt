/*
 * Backs a proxy for the SDK's listener: any call not declared by Object is treated as the support
 * callback, the supplier is queried by reflection and the outcome goes to onResult. finish lets
 * the callback or onTimeout deliver a result, whichever comes first.
 */
package com.evledex.oaidfacade

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * OAID SDK 的 IIdentifierListener 代理: onSupport 回调时从 IdSupplier 读出 oaid/vaid/aaid。
 * 结果只回调一次; 超时由 [TimeoutChecker] 调 onTimeout
 */
class IdentifierListenerHandler(
    private val sdk: OaidSdk,
    private val onResult: (CachedResult) -> Unit
) : InvocationHandler, TimeoutCheckable {
    @Volatile
    override var isDone = false
        private set

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // Object methods such as equals, hashCode and toString run on the handler itself, so the
        // proxy behaves like an ordinary object.
        if (method.declaringClass == Any::class.java) return method.invoke(this, *(args ?: emptyArray()))
        val supplier = sdk.getIdSupplierOnSupport(args)
        fun call(name: String) = try {
            // Each getter is looked up by name on the supplier's runtime class; a missing
            // supplier, a missing method or a thrown exception yields null.
            supplier?.javaClass?.getMethod(name)?.apply { isAccessible = true }?.invoke(supplier)
        } catch (e: Exception) {
            null
        }
        finish(
            if (call("isSupported") == true) {
                CachedResult(OaidFacade.CODE_OK, "", call("getOAID") as String?, call("getVAID") as String?, call("getAAID") as String?)
            } else {
                CachedResult(OaidFacade.CODE_NOT_SUPPORTED, "not supported")
            }
        )
        return null
    }

    override fun onTimeout() = finish(CachedResult(OaidFacade.CODE_TIMEOUT, "timeout"))

    fun finish(result: CachedResult) {
        // The flag is checked and set under the lock, but onResult runs outside it; a second
        // caller returns early.
        synchronized(this) {
            if (isDone) return
            isDone = true
        }
        onResult(result)
    }
}
