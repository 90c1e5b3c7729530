/*
 * Extends the login record with profile fields that Gson fills from JSON using the SerializedName
 * keys. AccountHelper stores username, nickname and the buy flag next to the inherited uid and
 * emi, but getUserList restores only uid, emi and the buy flag. Several accessors return fixed
 * values instead of fields, and two setters ignore their argument.
 */
package com.evledex.accountshare;

import com.google.gson.annotations.SerializedName;

public class UserTO extends LoginTO {
    @SerializedName("username")
    public String username;

    @SerializedName("nickname")
    public String nickname;
    @SerializedName("isBuyUser")
    public boolean buyUser; //判断是否是渠道用户
    @SerializedName("code")
    @Deprecated
    public int code;
    @SerializedName("msg")
    @Deprecated
    public String msg;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("se_access_token")
    public String seAccessToken;
    @SerializedName("registerTime")
    public long registerTime;
    /**
     * Set in memory at login from the uid's SHA-256 hex; not parsed nor stored.
     */
    public transient String encodedId;

    public void setEncodedId(String encodedId) {
        this.encodedId = encodedId;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Has no effect; avatar changes only through setAvatar.
     */
    @Deprecated
    public void setLegacyAvatar(String avatar) {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns an empty string whatever the fields hold.
     */
    @Deprecated
    public String getLegacyText() {
        return "";
    }
    /**
     * Parses uid as a decimal long; a null, empty, non-numeric or out-of-range uid yields 0. For
     * example, "12345" gives 12345 and "u12" gives 0.
     */
    @Deprecated
    public long getUidAsLong() {
        try {
            return Long.parseLong(getUid());
        } catch (Exception e) {
        }
        return 0;
    }

    public String getNickname() {
        return nickname;
    }

    public String getEmptyValue() {
        return "";
    }

    public int getDefaultInt() {
        return 0;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public String getSeAccessToken() {
        return seAccessToken;
    }

    /**
     * Delegates to getEmptyValue, so the result is "" regardless of username or nickname.
     */
    public String getDisplayOrEmpty() {
        return getEmptyValue();
    }

    public String getUsername() {
        return username;
    }

    public boolean isBuyUser() {
        return buyUser;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBuyUser(boolean buyUser) {
        this.buyUser = buyUser;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Ignores its argument; no field changes.
     */
    public void setLegacyIgnored(String avatar) {

    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public void setSeAccessToken(String seAccessToken) {
        this.seAccessToken = seAccessToken;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
