/*
 * Declares a platform that shares content and reports a string result.
 */
package com.evledex.ktl.util.share

interface SharePlatform {

    fun share(result: (result: String) -> Unit)
}
