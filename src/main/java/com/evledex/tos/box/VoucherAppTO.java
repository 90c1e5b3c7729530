/*
 * Gson-mapped entry for one app in a voucher's app list: the app name, the cp name and icon, and
 * an integer enable value, all exposed through plain accessors with no checks.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class VoucherAppTO {
    @SerializedName("appName")
    public String appName;
    @SerializedName("cpIcon")
    public String cpIcon;
    @SerializedName("cpName")
    public String cpName;
    /**
     * Kept as the raw int from the JSON; a missing key leaves it at 0.
     */
    @SerializedName("enable")
    public int enable;

    public String getAppName() {
        return appName;
    }

    public String getCpIcon() {
        return cpIcon;
    }

    public String getCpName() {
        return cpName;
    }

    public int getEnable() {
        return enable;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCpIcon(String cpIcon) {
        this.cpIcon = cpIcon;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
