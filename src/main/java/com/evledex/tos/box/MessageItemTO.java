/*
 * Gson maps one message's JSON keys onto the public fields by their SerializedName; the getters
 * only return them, and messageId and contentUrl are read as fields. Absent keys leave numbers at
 * 0 and strings null, so a missing readStatus reads as unread and a missing zoneId as no game.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * 消息条目；readStatus 0 表示未读，pushStartTime 为毫秒，zoneId 大于 0 时带游戏信息
 */
public class MessageItemTO {
    @SerializedName("messageId")
    public long messageId;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("coverImage")
    public String coverImage;
    @SerializedName("contentUrl")
    public String contentUrl;
    @SerializedName("jumpUrl")
    public String jumpUrl;
    @SerializedName("readStatus")
    public int readStatus;
    @SerializedName("pushStartTime")
    public long pushStartTime;
    /**
     * 0, which is also the default when the key is absent, and negative values both mean no game
     * data.
     */
    @SerializedName("zoneId")
    public long zoneId;
    @SerializedName("zoneIcon")
    public String zoneIcon;
    @SerializedName("zoneName")
    public String zoneName;
    @SerializedName("zoneComment")
    public String zoneComment;

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getCoverImage() { return coverImage; }

    public String getJumpUrl() { return jumpUrl; }

    public int getReadStatus() { return readStatus; }

    public long getPushStartTime() { return pushStartTime; }

    public long getZoneId() { return zoneId; }

    public String getZoneIcon() { return zoneIcon; }

    public String getZoneName() { return zoneName; }

    public String getZoneComment() { return zoneComment; }
}
