/*
 * Generic response envelope filled by Gson. The JSON key code goes to statusCode, msg goes to
 * message, and data goes to a payload of type T, so one wrapper shape can carry replies with
 * different payload classes.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class BaseTO<T> {
    @SerializedName("code")
    public int statusCode;

    @SerializedName("data")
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

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
