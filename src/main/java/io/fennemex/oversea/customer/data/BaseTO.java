/*
 * Generic wrapper of an API response: a status code, two messages and a typed data payload.
 */
package io.fennemex.oversea.customer.data;

import android.text.TextUtils;

/**
 * 接口返回的外层：code 为 200 即成功，data 为具体内容
 */
public class BaseTO<T> {
    private int code;
    private String msg;
    private String localMsg;
    private T data;

    /**
     * Succeeds only when code is exactly 200. Any other value, including the field default of 0,
     * counts as failure.
     */
    public boolean isSusucess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** 给用户看的提示：本地设置的优先，否则是服务器的 msg */
    public String getLocalMsg() {
        // An empty localMsg counts as unset, like null, because TextUtils.isEmpty covers both.
        return TextUtils.isEmpty(localMsg) ? msg : localMsg;
    }

    public T getData() {
        return data;
    }
}
