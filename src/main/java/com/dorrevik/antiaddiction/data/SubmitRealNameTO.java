/*
 * Gson mapping for a real-name submission reply. verify, identityStatus and tip use the same keys
 * and types as in PreChargeTO, and it adds the same nested RemainForbidOnLineTimeResultTO used by
 * OnlineTimeResultTO.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class SubmitRealNameTO {
    @SerializedName("verify")
    public int verify;
    @SerializedName("identityStatus")
    public int identityStatus;
    @SerializedName("tip")
    public String tip;
    /**
     * Null when the reply omits this object. Each parse builds a new instance, so changing it does
     * not affect one held by an OnlineTimeResultTO.
     */
    @SerializedName("remainForbidOnLineTimeResult")
    public RemainForbidOnLineTimeResultTO remainForbidOnLineTimeResult;

    public int getIdentityStatus() {
        return identityStatus;
    }

    public RemainForbidOnLineTimeResultTO getRemainForbidOnLineTimeResult() {
        return remainForbidOnLineTimeResult;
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

    public void setRemainForbidOnLineTimeResult(RemainForbidOnLineTimeResultTO remainForbidOnLineTimeResult) {
        this.remainForbidOnLineTimeResult = remainForbidOnLineTimeResult;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }
}
