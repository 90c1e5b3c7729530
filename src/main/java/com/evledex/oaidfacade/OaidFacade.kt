/*
 * Gets OAID values by calling the MSA SDK through reflection and reports each outcome to every
 * callback waiting at that moment. getOaid answers at once from a cached successful result.
 * Otherwise it queues the callback, and only the first caller in the queue starts the SDK. That
 * caller loads the optional certificate from certProvider and starts the SDK. The init code then
 * decides whether the handler waits for the listener or gets a result right away. finish caches
 * only code 200 and empties the queue under the lock before it invokes the callbacks.
 */
package com.evledex.oaidfacade

import android.content.Context
import android.util.Log
import java.lang.reflect.Proxy

const val TAG = "OaidFacade"

fun log(msg: String) {
    Log.i(TAG, msg)
}

/**
 * OAID 获取入口, 反射调用移动安全联盟(MSA)的 OAID SDK (com.bun.miitmdid), 未集成该 SDK 时直接回调失败。
 * 结果码: 200 成功; 198 证书无效且正在从后台(api/misc/checkOaidCert)更新, 更新后由
 * [SampleOaidCertProvider] 重新获取; 其他为失败(下面的 CODE_* 或 SDK 的错误码)
 */
object OaidFacade {
    const val CODE_OK = 200
    const val CODE_CERT_UPDATING = 198
    const val CODE_NO_SDK = 404
    const val CODE_TIMEOUT = 408
    const val CODE_SDK_ERROR = 500
    const val CODE_NOT_SUPPORTED = 501

    // MSA SDK 的 InfoCode
    private const val INIT_INFO_RESULT_DELAY = 1008610
    private const val INIT_INFO_RESULT_OK = 1008614
    private const val INIT_ERROR_CERT_ERROR = 1008616
    private const val TIMEOUT = 5000L

    /**
     * Read each time an SDK call starts, both for the certificate and to decide whether 198 may be
     * reported.
     */
    private var certProvider: OaidCertProvider? = null
    /**
     * Written only by finish, with a code-200 result. Once it is set, getOaid never reaches the
     * SDK again.
     */
    private var cached: CachedResult? = null
    /**
     * Guarded by its own lock; while it is non-empty, an SDK call is already running.
     */
    private val callbacks = ArrayList<OaidCallback>()

    @JvmStatic
    fun setOaidCertProvider(provider: OaidCertProvider?) {
        certProvider = provider
    }

    /**
     * 同时发起的请求共用一次 SDK 调用, 结果一起回调; 只缓存成功的结果
     */
    @JvmStatic
    fun getOaid(context: Context, callback: OaidCallback) {
        cached?.let { return callback.onOaidResult(it.code, it.msg, it.oaid, it.vaid, it.aaid) }
        synchronized(callbacks) {
            callbacks.add(callback)
            // If A and B call together, A's add makes the size 1 and A goes on to the SDK. B's add
            // makes it 2 and B returns; both hear from finish.
            if (callbacks.size > 1) return
        }
        val helper = try {
            Class.forName("com.bun.miitmdid.core.MdidSdkHelper")
        } catch (e: ClassNotFoundException) {
            log("oaid sdk not found")
            // The 404 result is not cached, so the next getOaid looks for the class again.
            return finish(CachedResult(CODE_NO_SDK, "oaid sdk not found"))
        }
        val sdk = MsaOaidSdk(helper, certProvider?.loadCert())
        val handler = IdentifierListenerHandler(sdk) { finish(it) }
        val code = try {
            sdk.initSdk(context.applicationContext, handler)
        } catch (e: Exception) {
            log("initSdk failed: $e")
            // Any exception from the reflective calls, including a failed cast of the return value
            // to Int, becomes 500.
            CODE_SDK_ERROR
        }
        log("initSdk code=$code")
        when (code) {
            // 结果由 onSupport 回调
            INIT_INFO_RESULT_OK, INIT_INFO_RESULT_DELAY -> TimeoutChecker.check(TIMEOUT, handler)
            // 证书无效: 还能从后台更新时先回198
            INIT_ERROR_CERT_ERROR -> handler.finish(
                if (certProvider?.canUpdateCert() == true) CachedResult(CODE_CERT_UPDATING, "cert updating")
                else CachedResult(code, "cert error")
            )
            else -> handler.finish(CachedResult(code, "oaid init failed"))
        }
    }

    private fun finish(result: CachedResult) {
        if (result.code == CODE_OK) cached = result
        // Clearing the list under the lock means a getOaid that arrives while callbacks run starts
        // a fresh SDK call.
        val list = synchronized(callbacks) { ArrayList(callbacks).also { callbacks.clear() } }
        list.forEach { it.onOaidResult(result.code, result.msg, result.oaid, result.vaid, result.aaid) }
    }

    /**
     * MdidSdkHelper 的反射调用: 先 InitCert(证书), 再 InitSdk(监听代理)
     */
    private class MsaOaidSdk(private val helper: Class<*>, private val cert: String?) : OaidSdk {
        override fun initSdk(context: Context, idsHandler: IdentifierListenerHandler): Int {
            // A null or empty certificate skips InitCert. Its outcome, including a failure caught
            // by runCatching, is only logged.
            if (!cert.isNullOrEmpty()) {
                log("InitCert " + runCatching {
                    helper.getMethod("InitCert", Context::class.java, String::class.java).invoke(null, context, cert)
                })
            }
            val listener = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener")
            // The dynamic proxy implements the SDK's listener interface and routes its calls to
            // idsHandler.
            val proxy = Proxy.newProxyInstance(listener.classLoader, arrayOf(listener), idsHandler)
            return helper.getMethod("InitSdk", Context::class.java, Boolean::class.javaPrimitiveType, listener)
                .invoke(null, context, true, proxy) as Int
        }

        // onSupport(IdSupplier), 旧版 OnSupport(boolean, IdSupplier): IdSupplier 都是最后一个参数
        override fun getIdSupplierOnSupport(args: Array<*>?): Any? = args?.lastOrNull()
    }
}
