/*
 * Gson-parsed gift pack of one zone: title, content, claim condition, codes, validity window and
 * remaining amounts, plus its zone, app and cp ids. The children list can hold further
 * ZoneDetailGiftTO entries of the same shape, set through setChildren. Every member is a public
 * field with a plain accessor, and no value is validated.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneDetailGiftTO {
    // 子礼包列表，不参与序列化字段映射
    public List<ZoneDetailGiftTO> children;

    /**
     * zoneId, appId and cpId are ints that Gson leaves at 0 when their keys are missing.
     */
    @SerializedName("zoneId")
    public int zoneId;
    @SerializedName("title")
    public String title;

    // 游戏id
    @SerializedName("appId")
    public int appId;
    @SerializedName("cpName")
    public String cpName;
    // 礼包内容
    @SerializedName("content")
    public String content;
    // 剩余百分比
    @SerializedName("remainPerent")
    public float remainPercent;
    @SerializedName("cpId")
    public int cpId;
    /**
     * rdCode and giftCode are plain strings from the JSON and stay null when absent; this class
     * does not parse or check them.
     */
    @SerializedName("rdCode")
    public String rdCode;
    // 领取条件
    @SerializedName("baseCondition")
    public String baseCondition;
    @SerializedName("giftCode")
    public String giftCode;
    // 开始时间
    @SerializedName("startTime")
    public long startTime;
    // 结束时间
    @SerializedName("endTime")
    public long endTime;
    /**
     * Gson reads a JSON number into this float, apart from remainPercent, so the two can hold
     * different values; a missing key leaves 0.
     */
    @SerializedName("codeRemain")
    public float codeRemain;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public int getAppId() {
        return appId;
    }

    public String getBaseCondition() {
        return baseCondition;
    }

    public float getCodeRemain() {
        return codeRemain;
    }

    public String getContent() {
        return content;
    }

    public int getCpId() {
        return cpId;
    }

    public String getCpName() {
        return cpName;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getGiftCode() {
        return giftCode;
    }

    /**
     * Returns the stored nested list as is; it stays null unless something sets it.
     */
    public List<ZoneDetailGiftTO> getChildren() {
        return children;
    }

    public String getRdCode() {
        return rdCode;
    }

    public float getRemainPercent() {
        return remainPercent;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setBaseCondition(String baseCondition) {
        this.baseCondition = baseCondition;
    }

    public void setCodeRemain(float codeRemain) {
        this.codeRemain = codeRemain;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCpId(int cpId) {
        this.cpId = cpId;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setChildren(List<ZoneDetailGiftTO> children) {
        this.children = children;
    }

    public void setRdCode(String rdCode) {
        this.rdCode = rdCode;
    }

    public void setRemainPercent(float remainPercent) {
        this.remainPercent = remainPercent;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
