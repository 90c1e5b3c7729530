/*
 * Holds one hot search entry: a zone id, its name and an integer label. Gson fills it, and both
 * the Parcel constructor and writeToParcel use the order zoneId, zoneName, label. isLabelHot and
 * isLabelRecommend test label against 1 and 2.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 热搜信息描述
 */
public class SearchHotDetailTO implements Parcelable {

    /**
     * Also used by SearchHotTO's createTypedArrayList to rebuild each element of its list.
     */
    public static final Creator<SearchHotDetailTO> CREATOR = new Creator<SearchHotDetailTO>() {
        @Override
        public SearchHotDetailTO createFromParcel(Parcel in) {
            return new SearchHotDetailTO(in);
        }

        @Override
        public SearchHotDetailTO[] newArray(int size) {
            return new SearchHotDetailTO[size];
        }
    };
    /**
     * 热门搜索 key
     */
    @SerializedName("zoneId")
    private int zoneId;
    /**
     * 关键字
     */
    @SerializedName("zoneName")
    private String zoneName;
    /**
     * 搜索词标签，1:热，2:推荐
     */
    @SerializedName("label")
    private int label;

    public SearchHotDetailTO() {
    }

    /**
     * Reads int, String, int in the order writeToParcel writes them.
     */
    public SearchHotDetailTO(Parcel in) {
        zoneId = in.readInt();
        zoneName = in.readString();
        label = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getLabel() {
        return label;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    /**
     * True only for label 1. Label 0 from a missing key, or any value other than 1 or 2, makes
     * both this and isLabelRecommend false.
     */
    public boolean isLabelHot() {
        return label == 1;
    }

    public boolean isLabelRecommend() {
        return label == 2;
    }

    public void setLabel(int label) {
        this.label = label;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(zoneId);
        dest.writeString(zoneName);
        dest.writeInt(label);
    }
}
