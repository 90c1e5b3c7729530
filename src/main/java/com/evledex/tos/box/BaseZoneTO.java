/*
 * Holds one game zone's record as parsed by Gson, with each field bound to the JSON key in its
 * @SerializedName annotation. Gson writes the public fields directly, and the getters and setters
 * only copy values in and out of them. The one method with logic is getDisplayIcon, which prefers
 * the animated icon over the static one. The class has an implicit no-arg constructor, so a key
 * missing from the JSON leaves its field at the Java default: 0 for numbers and null for strings.
 */
package com.evledex.tos.box;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 区服的基本信息
 */
public class BaseZoneTO {

    /**
     * Bound to the JSON key "id", not "recordId", so the field name and the key differ. Only the
     * annotation string has to match the server.
     */
    @SerializedName("id")
    public int recordId;           //记录id
    @SerializedName("zoneId")
    public int zoneId;            //区服ID
    @SerializedName("zoneName")
    public String zoneName;       //区服名称
    @SerializedName("categoryId")
    public int categoryId;       //所属游戏ID
    @SerializedName("categoryName")
    public String categoryName;    //所属游戏名称
    @SerializedName("featureIds")
    public String featureIds;
    @SerializedName("featureNames")
    public String featureNames;
    @SerializedName("icon")
    public String icon;
    @SerializedName("comment")
    public String comment;
    @SerializedName("minDiscount")
    public float minDiscount;
    @SerializedName("serverName")
    public String serverName;
    @SerializedName("openServerStartTime")
    public long openServerStartTime;
    /**
     * haveGift and haveVoucher are ints rather than booleans, so callers compare the number
     * themselves. A missing key leaves 0.
     */
    @SerializedName("haveGift")
    public int haveGift;   //是否有奖励
    @SerializedName("haveVoucher")
    public int haveVoucher;  //app是否有特权券
    @SerializedName("iconGif")
    public String iconGif;     //自动播放的图标，如果有，可以用这个

    /**
     * Setters like this one are plain assignments and run no checks. Gson does not call them when
     * it parses.
     */
    public void setHaveVoucher(int haveVoucher) {
        this.haveVoucher = haveVoucher;
    }

    @SerializedName("specificTagName")
    public String specificTagName;       //特色标签
    @SerializedName("isFirstOnlineLabel")
    public int isFirstOnlineLabel; //是否首发标签
    @SerializedName("isWelfareLabel")
    public int isWelfareLabel;     //是否福利标签

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconGif(String iconGif) {
        this.iconGif = iconGif;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setMinDiscount(float minDiscount) {
        this.minDiscount = minDiscount;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setOpenServerStartTime(long openServerStartTime) {
        this.openServerStartTime = openServerStartTime;
    }

    public void setSpecificTagName(String specificTagName) {
        this.specificTagName = specificTagName;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getComment() {
        return comment;
    }

    public String getFeatureIds() {
        return featureIds;
    }

    public String getFeatureNames() {
        return featureNames;
    }

    public int getIsFirstOnlineLabel() {
        return isFirstOnlineLabel;
    }

    public int getIsWelfareLabel() {
        return isWelfareLabel;
    }

    public int getHaveGift() {
        return haveGift;
    }

    public int getHaveVoucher() {
        return haveVoucher;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either value falls back to icon,
     * which may itself be null. For example, iconGif "a.gif" with icon "a.png" gives "a.gif", and
     * iconGif "" gives "a.png".
     */
    public String getDisplayIcon() {
        if (!TextUtils.isEmpty(iconGif)) {
            return iconGif;
        }
        return icon;
    }

    public String getIconGif() {
        return iconGif;
    }

    public int getRecordId() {
        return recordId;
    }

    public float getMinDiscount() {
        return minDiscount;
    }

    public String getServerName() {
        return serverName;
    }

    public long getOpenServerStartTime() {
        return openServerStartTime;
    }

    public String getSpecificTagName() {
        return specificTagName;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFeatureIds(String featureIds) {
        this.featureIds = featureIds;
    }

    public void setFeatureNames(String featureNames) {
        this.featureNames = featureNames;
    }

    public void setIsFirstOnlineLabel(int isFirstOnlineLabel) {
        this.isFirstOnlineLabel = isFirstOnlineLabel;
    }

    public void setIsWelfareLabel(int isWelfareLabel) {
        this.isWelfareLabel = isWelfareLabel;
    }

    public void setHaveGift(int haveGift) {
        this.haveGift = haveGift;
    }
}
