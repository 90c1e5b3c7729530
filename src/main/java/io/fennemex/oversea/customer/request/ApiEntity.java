/*
 * Holds one request's URL and parameter map. The map is stored as passed, so later changes to it
 * show through.
 */
package io.fennemex.oversea.customer.request;

import java.util.Map;

/**
 * 一个接口请求：完整地址和（已签名的）明文参数
 */
public class ApiEntity {
    public final String url;
    public final Map<String, String> params;

    public ApiEntity(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }
}
