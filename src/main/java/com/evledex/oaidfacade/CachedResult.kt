/*
 * Holds one OAID lookup outcome: status code, message and optional identifiers.
 */
package com.evledex.oaidfacade

data class CachedResult(
    val code: Int,
    val msg: String?,
    val oaid: String? = null,
    val vaid: String? = null,
    val aaid: String? = null
)
