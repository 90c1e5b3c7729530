/*
 * Adds unionId, openId and email strings to UserTO, so one Gson parse fills both the inherited
 * fields and these three from the same JSON object.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;
import com.evledex.accountshare.UserTO;

public class ThirdLoginTO extends UserTO {
    @SerializedName("unionId")
    public String unionId;
    @SerializedName("openId")
    public String openId;
    @SerializedName("email")
    public String email;

    public String getEmail() {
        return email;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
