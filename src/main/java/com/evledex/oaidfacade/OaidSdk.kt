/*
 * Contract for starting an OAID SDK and pulling the supplier from listener arguments.
 */
package com.evledex.oaidfacade

import android.content.Context

interface OaidSdk {
    fun initSdk(context: Context, idsHandler: IdentifierListenerHandler): Int
    fun getIdSupplierOnSupport(args: Array<*>?): Any?
}
