/*
 * Gson-mapped record for one prebooked game, with zone id, name, icon, discount, several
 * millisecond timestamps and label strings.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * 我预约的游戏；时间均为毫秒，openUpLoadTime 大于 0 且已过表示已上传更新
 */
public class MyPrebookGameTO {
    /**
     * zoneId is what MyPrebookGameListFragment passes to the game detail page when this row is
     * tapped.
     */
    @SerializedName("zoneId")
    public int zoneId;
    @SerializedName("gameName")
    public String gameName;
    @SerializedName("icon")
    public String icon;
    @SerializedName("discount")
    public float discount;
    @SerializedName("openUpLoadTime")
    public long openUpLoadTime;
    @SerializedName("openTestStartTime")
    public long openTestStartTime;
    @SerializedName("timeLabel")
    public String timeLabel;
    @SerializedName("labelTime")
    public long labelTime;
    @SerializedName("timeHint")
    public String timeHint;
}
