/*
 * Wraps a single CpsAccountTO parsed by Gson from the "account" key. account is null when the key
 * is missing.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class CpsAccountResultTO {

    @SerializedName("account")
    public CpsAccountTO account;

    public CpsAccountTO getAccount() {
        return account;
    }

    public void setAccount(CpsAccountTO account) {
        this.account = account;
    }
}
