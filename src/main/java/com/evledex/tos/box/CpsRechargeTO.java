/*
 * Carries the result of a CPS recharge request: a pay URL, an order id, an extra param string and
 * a success flag, all parsed by Gson. The class only stores and returns them.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * CPS的充值链接TO的信息
 */
public class CpsRechargeTO {

    /**
     * Filled from the JSON key "jUrl". The field name differs, so parsing depends on this
     * annotation string.
     */
    @SerializedName("jUrl")
    public String payUrl;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("param")
    public String param;
    /**
     * A primitive boolean, so a missing key reads as false.
     */
    @SerializedName("isSuccess")
    public boolean isSuccess;

    public String getPayUrl() {
        return payUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getParam() {
        return param;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
