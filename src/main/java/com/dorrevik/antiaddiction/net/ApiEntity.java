package com.dorrevik.antiaddiction.net;

import android.text.TextUtils;

import com.dorrevik.antiaddiction.util.LogUtil;

import io.fennemex.oversea.security.FennemexCodecUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * API 请求实体类，包含请求地址和请求参数
 *
 * <p>负责将请求参数加密编码为服务器所需的格式，
 * 加密方式为 FennemexCodecUtil.encrypt(1, params)。
 */
public class ApiEntity {

    /** 请求地址（完整 URL） */
    public final String url;

    /** 明文请求参数 */
    public final Map<String, String> params;

    /**
     * 构造方法
     *
     * @param url 请求地址
     * @param params 明文请求参数
     */
    public ApiEntity(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
    }

    /**
     * 将请求参数加密后返回给请求体
     *
     * <p>加密流程：
     * <ol>
     *   <li>将 params 编码为 URL query string 格式（key1=value1&key2=value2&）</li>
     *   <li>使用 FennemexCodecUtil.encrypt(1, queryString) 进行加密</li>
     *   <li>将加密结果封装为 {"data": 加密数据} 返回</li>
     * </ol>
     *
     * @return 加密后的请求体 Map，或 null（如果 params 为空）
     */
    public Map<String, String> toEncryptedBody() {
        // Null or empty params give no body at all instead of an encrypted empty string, so
        // callers must handle a null return.
        if (params == null || params.isEmpty()) {
            return null;
        }
        // 将 Map 转为 query string 格式进行加密
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue();
                // URLEncoder.encode throws on a null value, so null and empty values are both sent
                // as "key=".
                if (TextUtils.isEmpty(value)) {
                    value = "";
                }
                // Every pair ends with '&', the last one too: {a=1, b=2} becomes "a=1&b=2&". Pairs
                // follow the map's iteration order.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value, "UTF-8"))
                        .append('&');
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this only turns the checked exception
            // into an unchecked one.
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
        // The plaintext query string, including real-name fields, is built and logged only in
        // debug mode.
        if (LogUtil.isDebug()) {
            LogUtil.debug("ApiEntity", url + ", params:" + sb.toString());
        }
        return java.util.Collections.singletonMap("data",
                FennemexCodecUtil.encrypt(1, sb.toString()));
    }
}
