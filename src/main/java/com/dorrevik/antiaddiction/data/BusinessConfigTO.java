/*
 * Holds a block of server-side switches and limit settings that Gson maps from JSON keys matching
 * the field names. It is reached as the businessConfig member of InitTO and has no logic: values
 * are only stored and returned through getters and setters.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

/**
 * Every switch is an int rather than a boolean, so whatever number the server sends is kept
 * unchanged, and a key missing from the JSON leaves its field at the Java default of 0.
 */
public class BusinessConfigTO {
    @SerializedName("enableGlobalTouristOnline")
    public int enableGlobalTouristOnline;
    @SerializedName("enableGlobalTouristCharge")
    public int enableGlobalTouristCharge;
    @SerializedName("enableGlobalUnderageOnline")
    public int enableGlobalUnderageOnline;
    @SerializedName("enableGlobalUnderageCharge")
    public int enableGlobalUnderageCharge;
    @SerializedName("enableTouristOnlineTip")
    public int enableTouristOnlineTip;
    @SerializedName("enableUnderageOnlineTip")
    public int enableUnderageOnlineTip;
    /**
     * realNameStatus is also read, under the same key, by PostChargeTO.
     */
    @SerializedName("realNameStatus")
    public int realNameStatus;
    /**
     * The only text field here; it stays null when the JSON omits the key, so code that displays
     * it must handle null.
     */
    @SerializedName("touristLimitTip")
    public String touristLimitTip;
    @SerializedName("touristLimitHandle")
    public int touristLimitHandle;
    /**
     * The key enableUserActionReport also appears in OnlineTimeResultTO and UserLoginActionTO, so
     * each of those reply types carries its own copy of this value.
     */
    @SerializedName("enableUserActionReport")
    public int enableUserActionReport;

    public int getEnableGlobalTouristCharge() {
        return enableGlobalTouristCharge;
    }

    public int getEnableGlobalTouristOnline() {
        return enableGlobalTouristOnline;
    }

    public int getEnableGlobalUnderageCharge() {
        return enableGlobalUnderageCharge;
    }

    public int getEnableGlobalUnderageOnline() {
        return enableGlobalUnderageOnline;
    }

    public int getEnableTouristOnlineTip() {
        return enableTouristOnlineTip;
    }

    public int getEnableUnderageOnlineTip() {
        return enableUnderageOnlineTip;
    }

    public int getEnableUserActionReport() {
        return enableUserActionReport;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public int getTouristLimitHandle() {
        return touristLimitHandle;
    }

    public String getTouristLimitTip() {
        return touristLimitTip;
    }

    public void setEnableGlobalTouristCharge(int enableGlobalTouristCharge) {
        this.enableGlobalTouristCharge = enableGlobalTouristCharge;
    }

    public void setEnableGlobalTouristOnline(int enableGlobalTouristOnline) {
        this.enableGlobalTouristOnline = enableGlobalTouristOnline;
    }

    public void setEnableGlobalUnderageCharge(int enableGlobalUnderageCharge) {
        this.enableGlobalUnderageCharge = enableGlobalUnderageCharge;
    }

    public void setEnableGlobalUnderageOnline(int enableGlobalUnderageOnline) {
        this.enableGlobalUnderageOnline = enableGlobalUnderageOnline;
    }

    public void setEnableTouristOnlineTip(int enableTouristOnlineTip) {
        this.enableTouristOnlineTip = enableTouristOnlineTip;
    }

    public void setEnableUnderageOnlineTip(int enableUnderageOnlineTip) {
        this.enableUnderageOnlineTip = enableUnderageOnlineTip;
    }

    public void setEnableUserActionReport(int enableUserActionReport) {
        this.enableUserActionReport = enableUserActionReport;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public void setTouristLimitHandle(int touristLimitHandle) {
        this.touristLimitHandle = touristLimitHandle;
    }

    public void setTouristLimitTip(String touristLimitTip) {
        this.touristLimitTip = touristLimitTip;
    }

}
