/*
 * Two-int Gson mapping for a post-charge reply, carrying identityStatus and realNameStatus under
 * JSON keys equal to the field names; absent keys leave 0.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class PostChargeTO {
    @SerializedName("identityStatus")
    public int identityStatus;
    @SerializedName("realNameStatus")
    public int realNameStatus;

    public int getIdentityStatus() {
        return identityStatus;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public void setIdentityStatus(int identityStatus) {
        this.identityStatus = identityStatus;
    }

    public void setRealNameStatus(int realNameStatus) {
        this.realNameStatus = realNameStatus;
    }
}
