/*
 * Gson model of the verify reply, where "code" is read as a String, unlike the int codes in the
 * other models, alongside error and info texts, a success flag and a remainTimes count.
 */
package com.dorrevik.graphicsver.data;

import com.google.gson.annotations.SerializedName;

public class VerifyTO {
    public static final String CODE_EXPIRED = "00";
    public static final String CODE_FAILURE = "00";
    public static final String CODE_SUCCESS = "00";
    public static final String CODE_UNKNOWN = "00";
    @SerializedName("code")
    public String code;
    @SerializedName("error")
    public String error;
    @SerializedName("info")
    public String info;
    /**
     * Stays 0 when the reply omits "remainTimes", since Gson leaves absent fields at their
     * defaults.
     */
    @SerializedName("remainTimes")
    public int remainTimes;
    /**
     * Filled straight from the reply's "success" key; nothing in this class derives it from code.
     */
    @SerializedName("success")
    public boolean success;

    public String getCode() {
        return this.code;
    }

    public String getError() {
        return this.error;
    }

    public String getInfo() {
        return this.info;
    }

    public int getRemainTimes() {
        return this.remainTimes;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
