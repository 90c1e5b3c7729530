package com.evledex.oaidfacade.net

/**
 * 后台接口的通用返回结构, 这里只取 data
 */
class BaseTO<T> {
    var data: T? = null
}
