/*
 * Gson mapping for a login-action reply carrying an enableUserActionReport switch and a logoutId.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class UserLoginActionTO {

    @SerializedName("enableUserActionReport")
    public int enableUserActionReport;
    /**
     * logoutId is a long, so ids beyond the int range parse without overflow; an absent key yields
     * 0.
     */
    @SerializedName("logoutId")
    public long logoutId;

    public int getEnableUserActionReport() {
        return enableUserActionReport;
    }

    public long getLogoutId() {
        return logoutId;
    }

    public void setEnableUserActionReport(int enableUserActionReport) {
        this.enableUserActionReport = enableUserActionReport;
    }

    public void setLogoutId(long logoutId) {
        this.logoutId = logoutId;
    }
}
