/*
 * Runs request blocks as coroutines on a main-thread scope and routes their non-cancellation
 * exceptions to a fail callback registered on the returned result.
 */
package com.evledex.ktl.net

import com.evledex.ktl.D
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class HttpScope {
    val scope = MainScope()

    fun cancel() {
        scope.cancel()
    }

    fun http(block: suspend CoroutineScope.() -> Unit): HttpResult {
        val result =
            HttpResult()
        scope.launch {
            try {
                // coroutineScope waits for every child the block starts, such as async calls, so
                // their failures surface in this catch.
                coroutineScope {
                    block.invoke(this)
                }
            } catch (e: Exception) {
                if (e is CancellationException) {
                    D("httpscope", "child scope canceled")
                } else {
                    result.catchException(e)
                }
            }
        }
        return result
    }

    class HttpResult {
        private var failCallback: Function1<Exception, Unit>? =
            null

        fun catchException(e: Exception) {
            failCallback?.invoke(e)
        }

        /**
         * Keeps only the latest callback; catchException does nothing while none is set.
         */
        fun fail(callback: Function1<Exception, Unit>) {
            failCallback = callback
        }
    }
}
