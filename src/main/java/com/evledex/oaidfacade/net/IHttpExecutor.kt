/*
 * Abstracts sending a request; callers pass one of the GET or POST codes below, along with the
 * URL, headers, parameters and an optional callback.
 */
package com.evledex.oaidfacade.net

interface IHttpExecutor {
    fun performRequest(
        method: Int, url: String?,
        headers: Map<String, String?>?,
        params: Map<String, String?>?,
        callback: IHttpCallback?
    )

    companion object {
        const val GET = 0
        const val POST = 1
    }
}
