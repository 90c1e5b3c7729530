/*
 * Gson mapping nested in both OnlineTimeResultTO and SubmitRealNameTO, carrying a tip and two long
 * values, seconds and localTimestamp.
 */
package com.dorrevik.antiaddiction.data;

import com.google.gson.annotations.SerializedName;

public class RemainForbidOnLineTimeResultTO {
    @SerializedName("tip")
    public String tip;

    /**
     * Both numbers are long, so large values such as timestamps fit without the overflow an int
     * would suffer.
     */
    @SerializedName("seconds")
    public long seconds;

    @SerializedName("localTimestamp")
    public long localTimestamp;

    public long getLocalTimestamp() {
        return localTimestamp;
    }

    public long getSeconds() {
        return seconds;
    }

    public String getTip() {
        return tip;
    }

    public void setLocalTimestamp(long localTimestamp) {
        this.localTimestamp = localTimestamp;
    }

    public void setSeconds(long seconds) {
        this.seconds = seconds;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
