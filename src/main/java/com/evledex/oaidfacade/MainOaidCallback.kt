/*
 * Delivers OAID results on the main thread. The final onOaidResult posts each result through a
 * lazily created main-looper Handler, which then calls onMainOaidResult with the same arguments.
 */
package com.evledex.oaidfacade

import android.os.Handler
import android.os.Looper

import kotlin.LazyThreadSafetyMode

abstract class MainOaidCallback : OaidCallback {
    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    final override fun onOaidResult(code: Int, msg: String?, oaid: String?, vaid: String?, aaid: String?) {
        mainHandler.post {
            onMainOaidResult(code, msg, oaid, vaid, aaid)
        }
    }

    abstract fun onMainOaidResult(code: Int, msg: String?, oaid: String? = null, vaid: String? = null, aaid: String? = null)
}
