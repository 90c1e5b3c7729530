/*
 * Holds one price report history entry, filled by Gson from the keys in its @SerializedName
 * annotations and passed between Android components as a Parcel. The Parcel constructor,
 * readFromParcel and writeToParcel all walk the same fourteen fields in the same order with the
 * same types, so any change must be made in all three. The STATUS_ constants name the integer
 * codes held in status. Three fields differ from their JSON keys: time comes from createTime,
 * resultDetail from resultDesc and platform from discountPlatform.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PriceReportHistoryTO implements Parcelable {
    /**
     * Codes 1 to 7 for the status field. Nothing in this class checks status against them, so any
     * other value passes through unchanged.
     */
    public static final int STATUS_WAITING = 1;
    public static final int STATUS_SUCCESS_REWARD = 2;
    public static final int STATUS_SUCCESS_NO_REWARD = 3;
    public static final int STATUS_FAIL_UNSURE = 4;
    public static final int STATUS_FAIL_UNREAL = 5;
    public static final int STATUS_FAIL_INVALID = 6;
    public static final int STATUS_FAIL_REVOKE = 7;

    @SerializedName("id")
    private int id;
    @SerializedName("channelId")
    private int channelId;
    @SerializedName("zoneId")
    private int zoneId;
    @SerializedName("zoneName")
    private String zoneName;
    /**
     * Gson parses createTime into a long here, unlike OrderDetailTO, which keeps it as a String; a
     * non-numeric value makes parsing fail.
     */
    @SerializedName("createTime")
    private long time;
    @SerializedName("status")
    private int status;
    @SerializedName("statusDesc")
    private String statusDesc;
    @SerializedName("resultDesc")
    private String resultDetail;
    @SerializedName("discountPlatform")
    private String platform;
    /**
     * firstDiscount and discount are kept as the strings sent, not parsed into numbers as
     * OrderDetailTO does with its discount.
     */
    @SerializedName("firstDiscount")
    private String firstDiscount;
    @SerializedName("discount")
    private String discount;
    @SerializedName("contactType")
    private int contactType;
    @SerializedName("contactVal")
    private String contactVal;
    @SerializedName("picUrl")
    private String picUrl;

    /**
     * createFromParcel hands the Parcel to the Parcel constructor; newArray returns an array of
     * null slots for the framework to fill.
     */
    public static final Creator<PriceReportHistoryTO> CREATOR =
            new Creator<PriceReportHistoryTO>() {
                @Override
                public PriceReportHistoryTO createFromParcel(Parcel in) {
                    return new PriceReportHistoryTO(in);
                }

                @Override
                public PriceReportHistoryTO[] newArray(int size) {
                    return new PriceReportHistoryTO[size];
                }
            };


    /**
     * Used by Gson; ints and the long default to 0 and strings to null until set.
     */
    public PriceReportHistoryTO() {
    }

    /**
     * Reads the fourteen fields in writeToParcel's order, and each readInt, readLong and
     * readString must match the type written at that position.
     */
    public PriceReportHistoryTO(Parcel parcel) {
        this.id = parcel.readInt();
        this.channelId = parcel.readInt();
        this.zoneId = parcel.readInt();
        this.zoneName = parcel.readString();
        this.time = parcel.readLong();
        this.status = parcel.readInt();
        this.statusDesc = parcel.readString();
        this.resultDetail = parcel.readString();
        this.platform = parcel.readString();
        this.firstDiscount = parcel.readString();
        this.discount = parcel.readString();
        this.contactType = parcel.readInt();
        this.contactVal = parcel.readString();
        this.picUrl = parcel.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getContactType() {
        return contactType;
    }

    public String getContactVal() {
        return contactVal;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFirstDiscount() {
        return firstDiscount;
    }

    public int getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPlatform() {
        return platform;
    }

    public String getResultDetail() {
        return resultDetail;
    }

    /**
     * Returns the raw code, to be compared against the STATUS_ constants; statusDesc carries the
     * text the JSON sent with it.
     */
    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public long getTime() {
        return time;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setContactType(int contactType) {
        this.contactType = contactType;
    }

    public void setContactVal(String contactVal) {
        this.contactVal = contactVal;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFirstDiscount(String firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setResultDetail(String resultDetail) {
        this.resultDetail = resultDetail;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * Overwrites every field of an existing instance in the same order as the Parcel constructor,
     * so the Parcel must have been written by writeToParcel and be positioned at this object's
     * first value. The Parcelable interface does not call it, so it runs only when called
     * directly.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readInt();
        this.channelId = in.readInt();
        this.zoneId = in.readInt();
        this.zoneName = in.readString();
        this.time = in.readLong();
        this.status = in.readInt();
        this.statusDesc = in.readString();
        this.resultDetail = in.readString();
        this.platform = in.readString();
        this.firstDiscount = in.readString();
        this.discount = in.readString();
        this.contactType = in.readInt();
        this.contactVal = in.readString();
        this.picUrl = in.readString();
    }

    /**
     * Writes int, int, int, String, long, int, then five Strings, int, String, String. Both
     * readers must mirror this sequence; reading time with readInt, for example, would shift every
     * later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(channelId);
        dest.writeInt(zoneId);
        dest.writeString(zoneName);
        dest.writeLong(time);
        dest.writeInt(status);
        dest.writeString(statusDesc);
        dest.writeString(resultDetail);
        dest.writeString(platform);
        dest.writeString(firstDiscount);
        dest.writeString(discount);
        dest.writeInt(contactType);
        dest.writeString(contactVal);
        dest.writeString(picUrl);
    }
}
