/*
 * Carries an account's open id and nickname, parsed by Gson from the "openId" and "nickName" keys,
 * with plain accessors and no other logic.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class BindAccountTO {

    @SerializedName("openId")
    public String openId;
    @SerializedName("nickName")
    public String nickName;

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
