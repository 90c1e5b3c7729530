/*
 * Single-field Gson mapping for the rule block nested in InitTO; underageLimitTip stays null when
 * the JSON lacks that key.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class GlobalRuleConfigTO {
    @SerializedName("underageLimitTip")
    public String underageLimitTip;

    public String getUnderageLimitTip() {
        return underageLimitTip;
    }

    public void setUnderageLimitTip(String underageLimitTip) {
        this.underageLimitTip = underageLimitTip;
    }
}
