/*
 * Wraps one boolean read from the JSON key result; it stays false when the key is missing.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class SubscribeZoneTO {

    @SerializedName("result")
    public boolean result;

    public SubscribeZoneTO() {

    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
