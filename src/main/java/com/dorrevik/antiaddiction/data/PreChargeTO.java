/*
 * Gson mapping for a pre-charge reply holding a verify code, identityStatus and a tip string.
 * Missing ints read as 0 and a missing tip reads as null.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class PreChargeTO {
    @SerializedName("verify")
    public int verify;

    @SerializedName("identityStatus")
    public int identityStatus;

    @SerializedName("tip")
    public String tip;

    public int getIdentityStatus() {
        return identityStatus;
    }

    public String getTip() {
        return tip;
    }

    public int getVerify() {
        return verify;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
