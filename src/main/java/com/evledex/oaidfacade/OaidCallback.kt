/*
 * Receives one OAID outcome; omitted identifier arguments default to null.
 */
package com.evledex.oaidfacade

interface OaidCallback {
    fun onOaidResult(
        code: Int,
        msg: String?,
        oaid: String? = null,
        vaid: String? = null,
        aaid: String? = null
    )
}
