/*
 * Gson target for one entry in the user's gift list; each field maps to the JSON key of the same
 * name and has a plain getter.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * 我的礼包；type 1 为厂商礼包（cpName），2 为平台礼包；时间为毫秒
 */
public class MyGiftTO {
    @SerializedName("zoneIcon")
    public String zoneIcon;
    @SerializedName("title")
    public String title;
    @SerializedName("giftCode")
    public String giftCode;
    @SerializedName("type")
    public int type;
    @SerializedName("cpName")
    public String cpName;
    @SerializedName("content")
    public String content;
    @SerializedName("startTime")
    public long startTime;
    /**
     * Because both times are in milliseconds, endTime - startTime gives the validity span, for
     * example 86400000 for one day.
     */
    @SerializedName("endTime")
    public long endTime;

    public String getZoneIcon() { return zoneIcon; }

    public String getTitle() { return title; }

    public String getGiftCode() { return giftCode; }

    public int getType() { return type; }

    public String getCpName() { return cpName; }

    public String getContent() { return content; }

    public long getStartTime() { return startTime; }

    public long getEndTime() { return endTime; }
}
