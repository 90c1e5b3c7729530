/*
 * Gson-mapped holder for a single "secToken" string from a JSON payload, with plain accessors.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class AppAuthLoginTO {
    @SerializedName("secToken")
    public String secToken;

    public String getSecToken() {
        return secToken;
    }

    public void setSecToken(String secToken) {
        this.secToken = secToken;
    }
}
