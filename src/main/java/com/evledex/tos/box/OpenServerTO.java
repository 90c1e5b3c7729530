/*
 * Gson-mapped server opening entry with a millisecond open time, server name and label, each
 * exposed through a plain getter.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * 开服信息；openTime 为毫秒
 */
public class OpenServerTO {
    @SerializedName("openTime")
    public long openTime;
    @SerializedName("serverName")
    public String serverName;
    @SerializedName("label")
    public String label;

    public long getOpenTime() { return openTime; }

    public String getServerName() { return serverName; }

    public String getLabel() { return label; }
}
