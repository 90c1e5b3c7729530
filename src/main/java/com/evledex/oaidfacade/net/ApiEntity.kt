/*
 * Pairs a request URL with its parameter map; getEncryptParams returns that same map unchanged.
 */
package com.evledex.oaidfacade.net

class ApiEntity(
    val url: String,
    params: Map<String, String?>?
) {
    val params: Map<String, String?>? = params

    fun getEncryptParams(): Map<String, String?>? {
        return params
    }
}
