/*
 * Supplies an optional certificate string and two boolean checks about updating it.
 */
package com.evledex.oaidfacade

interface OaidCertProvider {
    fun loadCert(): String?
    fun canUpdateCert(): Boolean
    fun certUpdated(): Boolean
}
