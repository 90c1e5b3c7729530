/*
 * Describes one game entry: app id, name, icon, text, platform short name, first and repeat top-up
 * discounts, package name and zone id. Gson fills it from JSON, and it crosses Android components
 * as a Parcelable whose nine fields are written and read in one fixed order. The Parcel
 * constructor and readFromParcel repeat the same reads, so any change to writeToParcel must be
 * copied to both.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserGameTo implements Parcelable {

    @SerializedName("appId")
    private long appId;

    /**
     * Several fields take names that differ from their JSON keys: appName fills gameName and
     * comment fills introduction.
     */
    @SerializedName("appName")
    private String gameName;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("comment")
    private String introduction;

    @SerializedName("platformShortName")
    private String platformShortName;

    /**
     * Both discounts are floats stored as sent; nothing here scales them or checks their range.
     */
    @SerializedName("firstDiscount")//首充折扣
    private float firstDiscount;

    @SerializedName("discount")//续充折扣
    private float discount;

    @SerializedName("pkgName")//包名
    private String pkgName;

    @SerializedName("zoneId")//专区id
    private int zoneId;

    @Override
    public int describeContents() {
        return 0;
    }

    public long getAppId() {
        return appId;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFirstDiscount() {
        return firstDiscount;
    }

    public String getGameName() {
        return gameName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPlatformShortName() {
        return platformShortName;
    }

    public int getZoneId() {
        return zoneId;
    }

    /**
     * Refills an existing object in the write order: a long, four strings, two floats, a string,
     * then an int. Reading in another order gives wrong values in the later fields.
     */
    public void readFromParcel(Parcel in) {
        appId = in.readLong();
        gameName = in.readString();
        iconUrl = in.readString();
        introduction = in.readString();
        platformShortName = in.readString();
        firstDiscount = in.readFloat();
        discount = in.readFloat();
        pkgName = in.readString();
        zoneId = in.readInt();
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setFirstDiscount(float firstDiscount) {
        this.firstDiscount = firstDiscount;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPlatformShortName(String platformShortName) {
        this.platformShortName = platformShortName;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * Writes the same sequence that both readers expect: appId as a long, then gameName, iconUrl,
     * introduction, platformShortName, firstDiscount, discount, pkgName and zoneId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(appId);
        dest.writeString(gameName);
        dest.writeString(iconUrl);
        dest.writeString(introduction);
        dest.writeString(platformShortName);
        dest.writeFloat(firstDiscount);
        dest.writeFloat(discount);
        dest.writeString(pkgName);
        dest.writeInt(zoneId);
    }

    public static final Parcelable.Creator<UserGameTo> CREATOR = new Parcelable.Creator<UserGameTo>() {
        public UserGameTo createFromParcel(Parcel in) {
            return new UserGameTo(in);
        }

        public UserGameTo[] newArray(int size) {
            return new UserGameTo[size];
        }
    };

    /**
     * Builds a new instance with the same reads as readFromParcel; CREATOR.createFromParcel calls
     * it.
     */
    public UserGameTo(Parcel in) {
        appId = in.readLong();
        gameName = in.readString();
        iconUrl = in.readString();
        introduction = in.readString();
        platformShortName = in.readString();
        firstDiscount = in.readFloat();
        discount = in.readFloat();
        pkgName = in.readString();
        zoneId = in.readInt();
    }

    /**
     * An empty constructor for Gson and hand-built objects; fields start at null or 0.
     */
    public UserGameTo() {

    }
}
