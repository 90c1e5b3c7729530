package com.evledex.oaidfacade.net

/**
 * 证书信息: assets/oaidcert.json 与 api/misc/checkOaidCert 返回的 data 同一结构。
 * content 为证书内容, newExpireDate 为新证书的过期时间(毫秒)
 */
data class OaidCertTO(
    var content: String? = null,
    var expireDate: String? = null,
    var newExpireDate: Long? = null,
    var oaidVersion: String? = null
)
