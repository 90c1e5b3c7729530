/*
 * Plain login record whose fields map to JSON keys through Gson's SerializedName, with regist read
 * from "isRegist". AccountHelper stores uid and emi from it, keyed by uid; token and regist are
 * not written to the database.
 */
package com.evledex.accountshare;

import com.google.gson.annotations.SerializedName;

public class LoginTO {
    @SerializedName("uid")
    public String uid;
    @SerializedName("isRegist")
    public boolean regist;
    @SerializedName("emi")
    public String emi;
    @SerializedName("token")
    public String token;

    public String getEmi() {
        return emi;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public boolean isRegist() {
        return regist;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public void setRegist(boolean regist) {
        this.regist = regist;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
