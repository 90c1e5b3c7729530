/*
 * Payload of an initialisation reply, mapped by Gson. It bundles a user id and an identity status
 * with three nested objects: BusinessConfigTO, OnlineTimeResultTO and GlobalRuleConfigTO. Each
 * nested object is left null if its key is absent, and missing ints read as 0.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class InitTO {
    @SerializedName("uid")
    public String uid;
    @SerializedName("identityStatus")
    public int identityStatus;
    @SerializedName("businessConfig")
    public BusinessConfigTO businessConfig;
    /**
     * onLineTimeReportInterval also exists inside OnlineTimeResultTO. The two values are read from
     * separate places in the JSON, and nothing here reconciles them.
     */
    @SerializedName("onLineTimeReportInterval")
    public int onLineTimeReportInterval;
    @SerializedName("onlineTimeResult")
    public OnlineTimeResultTO onlineTimeResult;
    /**
     * The JSON key ends in TO while the field name does not. Renaming the field is harmless, but
     * changing the annotation value would stop this object from being filled.
     */
    @SerializedName("globalRuleConfigTO")
    public GlobalRuleConfigTO globalRuleConfig;

    public BusinessConfigTO getBusinessConfig() {
        return businessConfig;
    }

    public GlobalRuleConfigTO getGlobalRuleConfig() {
        return globalRuleConfig;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public int getOnLineTimeReportInterval() {
        return onLineTimeReportInterval;
    }

    public OnlineTimeResultTO getOnlineTimeResult() {
        return onlineTimeResult;
    }

    public String getUid() {
        return uid;
    }

    public void setBusinessConfig(BusinessConfigTO businessConfig) {
        this.businessConfig = businessConfig;
    }

    public void setGlobalRuleConfig(GlobalRuleConfigTO globalRuleConfig) {
        this.globalRuleConfig = globalRuleConfig;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setOnLineTimeReportInterval(int onLineTimeReportInterval) {
        this.onLineTimeReportInterval = onLineTimeReportInterval;
    }

    public void setOnlineTimeResult(OnlineTimeResultTO onlineTimeResult) {
        this.onlineTimeResult = onlineTimeResult;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
