/*
 * Holds one day's sign-in log from JSON, and two helpers turn its int values into booleans.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class SignLogTO {

    @SerializedName("isSigned")
    public int signed;
    @SerializedName("lotteryRuleId")
    public int lotteryRuleId;
    @SerializedName("signRuleId")
    public int signRuleId;

    public int getSigned() {
        return signed;
    }

    public int getLotteryRuleId() {
        return lotteryRuleId;
    }

    public int getSignRuleId() {
        return signRuleId;
    }

    /**
     * True only for a positive id, so 0 (the field default when the key is absent) and negative
     * values both mean no lottery rule.
     */
    public boolean hasLotteryRule() {
        return lotteryRuleId > 0;
    }

    public boolean isSigned() {
        return signed == 1;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public void setLotteryRuleId(int lotteryRuleId) {
        this.lotteryRuleId = lotteryRuleId;
    }

    public void setSignRuleId(int signRuleId) {
        this.signRuleId = signRuleId;
    }
}
