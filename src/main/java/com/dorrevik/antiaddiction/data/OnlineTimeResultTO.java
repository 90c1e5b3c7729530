/*
 * Gson mapping for an online-time check result: a verify code, a tip string, an identity status,
 * remaining minutes, a report interval and a user-action switch, plus a needReLogin switch and an
 * optional nested RemainForbidOnLineTimeResultTO. The same class also appears inside InitTO as
 * onlineTimeResult, so one shape serves both places.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class OnlineTimeResultTO {
    @SerializedName("verify")
    public int verify;

    @SerializedName("tip")
    public String tip;

    @SerializedName("identityStatus")
    public int identityStatus;

    /**
     * Null whenever the reply has no remainForbidOnLineTimeResult object, so reads must be guarded
     * by a null check.
     */
    @SerializedName("remainForbidOnLineTimeResult")
    public RemainForbidOnLineTimeResultTO remainForbidOnLineTimeResult;

    /**
     * Like the other switches, this is an int, and a missing key reads as 0.
     */
    @SerializedName("needReLogin")
    public int needReLogin;

    /**
     * This count is an int, whereas the nested object's seconds field is a long, so arithmetic
     * mixing the two widens to long.
     */
    @SerializedName("remainOnLineTimeMinutes")
    public int remainOnLineTimeMinutes;

    @SerializedName("onLineTimeReportInterval")
    public int onLineTimeReportInterval;

    @SerializedName("enableUserActionReport")
    public int enableUserActionReport;

    public int getEnableUserActionReport() {
        return enableUserActionReport;
    }

    public int getIdentityStatus() {
        return identityStatus;
    }

    public int getNeedReLogin() {
        return needReLogin;
    }

    public int getOnLineTimeReportInterval() {
        return onLineTimeReportInterval;
    }

    public RemainForbidOnLineTimeResultTO getRemainForbidOnLineTimeResult() {
        return remainForbidOnLineTimeResult;
    }

    public int getRemainOnLineTimeMinutes() {
        return remainOnLineTimeMinutes;
    }

    public String getTip() {
        return tip;
    }

    public int getVerify() {
        return verify;
    }

    public void setEnableUserActionReport(int enableUserActionReport) {
        this.enableUserActionReport = enableUserActionReport;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setNeedReLogin(int needReLogin) {
        this.needReLogin = needReLogin;
    }

    public void setOnLineTimeReportInterval(int onLineTimeReportInterval) {
        this.onLineTimeReportInterval = onLineTimeReportInterval;
    }

    public void setRemainForbidOnLineTimeResult(RemainForbidOnLineTimeResultTO remainForbidOnLineTimeResult) {
        this.remainForbidOnLineTimeResult = remainForbidOnLineTimeResult;
    }

    public void setRemainOnLineTimeMinutes(int remainOnLineTimeMinutes) {
        this.remainOnLineTimeMinutes = remainOnLineTimeMinutes;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
