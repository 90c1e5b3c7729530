/*
 * Generic envelope that Gson fills from a server reply: the "code", "msg" and "extend" JSON keys
 * land in statusCode, message and data, with data typed by whatever T the caller's Gson Type
 * names.
 */
package com.dorrevik.graphicsver.data;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回数据的基类
 */
public class BaseTO<T> {

    @SerializedName("code")
    public int statusCode;

    @SerializedName("extend")
    public T data;

    @SerializedName("msg")
    public String message;

    public int getStatusCode() {
        return statusCode;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
