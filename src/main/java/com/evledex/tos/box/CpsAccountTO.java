/*
 * Holds one CPS account's name, password and last-charge marker as parsed by Gson. The JSON key
 * "account" fills accountName.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * CPS账号
 */
public class CpsAccountTO {

    @SerializedName("account")
    public String accountName;
    @SerializedName("password")
    public String password;
    /**
     * 该账号是否是上一次充值的账号
     */
    @SerializedName("isLastCharge")
    public int isLastCharge;

    public String getAccountName() {
        return accountName;
    }

    public int getIsLastCharge() {
        return isLastCharge;
    }

    public String getPassword() {
        return password;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setIsLastCharge(int isLastCharge) {
        this.isLastCharge = isLastCharge;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Returns just accountName, so anything that renders this object as text shows the name and
     * not the password. It returns null while the name is unset.
     */
    @Override
    public String toString() {
        return accountName;
    }
}
