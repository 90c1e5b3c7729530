/*
 * Receives a request's outcome: the raw body on success, or an error code and message on failure.
 */
package com.evledex.oaidfacade.net

interface IHttpCallback {
    fun onSuccess(response: String?)
    fun onFailure(errCode: Int, msg: String?)
}
