@file:JvmName("HttpApiKt")

package com.evledex.ktl.net

import com.evledex.tos.ResponseTO
import kotlinx.coroutines.Deferred

// Awaits the response and returns its data, or null when the request did not succeed
suspend fun <T> Deferred<ResponseTO<T>>.getData(): T? {
    val to = await()
    if (to?.isSuccess == true) to.data?.let { return it }
    return null
}
