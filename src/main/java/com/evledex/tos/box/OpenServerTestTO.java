/*
 * One game row of the server-opening or test table, filled by Gson and also placed in a multi-type
 * list through MultiItemEntity. getItemType returns the itemType field, which has no
 * SerializedName and stays 0, the game-row kind, unless something sets it. OpenServerTestTitle
 * subclasses this type and sets itemType to 1, so header entries and game rows can share one list.
 */
package com.evledex.tos.box;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 开服/开测表的一行游戏；itemType 0 为游戏行（1 为 OpenServerTestTitle 标题行，2 为分隔行）
 */
public class OpenServerTestTO implements MultiItemEntity {
    /**
     * Defaults to 0 for a game row; OpenServerTestTitle overwrites it in its constructor to mark a
     * different row kind.
     */
    public int itemType;
    @SerializedName("zoneId")
    public int zoneId;
    @SerializedName("appId")
    public int appId;
    @SerializedName("title")
    public String title;
    @SerializedName("iconUrl")
    public String iconUrl;
    /**
     * time and openTestStartTime are separate timestamps, each paired with its own label string.
     */
    @SerializedName("time")
    public long time;
    @SerializedName("timeLabel")
    public String timeLabel;
    @SerializedName("openTestStartTime")
    public long openTestStartTime;
    @SerializedName("openTestLabel")
    public String openTestLabel;
    @SerializedName("statusText")
    public String statusText;
    @SerializedName("discount")
    public float discount;
    @SerializedName("firstTag")
    public String firstTag;
    @SerializedName("tagsText")
    public String tagsText;
    @SerializedName("cpName")
    public String cpName;

    /**
     * Required by MultiItemEntity; returns the itemType field unchanged.
     */
    @Override
    public int getItemType() { return itemType; }

    public int getZoneId() { return zoneId; }

    public int getAppId() { return appId; }

    public String getTitle() { return title; }

    public String getIconUrl() { return iconUrl; }

    public long getTime() { return time; }

    public String getTimeLabel() { return timeLabel; }

    public long getOpenTestStartTime() { return openTestStartTime; }

    public String getOpenTestLabel() { return openTestLabel; }

    public String getStatusText() { return statusText; }

    public float getDiscount() { return discount; }

    public String getFirstTag() { return firstTag; }

    public String getTagsText() { return tagsText; }

    public String getCpName() { return cpName; }
}
