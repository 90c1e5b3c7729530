/*
 * Carries a channel, zone, platform, access mode, activation type, auto-registration flag and game
 * name, filled from JSON by Gson or by setters, and passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must use the same order: channelId, zoneId,
 * launchPlatform, accessMode, activateType, autoRegist, gameName. A new field has to go in at the
 * same position in both.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BuyConfig implements Parcelable {
    /**
     * Intended values for accessMode; the class never checks that accessMode holds one of them.
     */
    public static final int ACCESS_MODE_SDK = 1;
    public static final int ACCESS_MODE_API = 2;
    @SerializedName("activateType")
    private String activateType;
    @SerializedName("channelId")
    private int channelId;
    @SerializedName("zoneId")
    private int zoneId;
    @SerializedName("launchPlatform")
    private int launchPlatform;
    @SerializedName("accessMode")
    private int accessMode;
    @SerializedName("autoRegist")
    private boolean autoRegist;
    @SerializedName("gameName")
    private String gameName;

    /**
     * Parcel reads are positional, so this must mirror writeToParcel field for field, or every
     * later value shifts.
     */
    public BuyConfig(Parcel in) {
        channelId = in.readInt();
        zoneId = in.readInt();
        launchPlatform = in.readInt();
        accessMode = in.readInt();
        activateType = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads back as true.
        autoRegist = in.readByte() != 0;
        gameName = in.readString();
    }

    /**
     * Static creator the Android runtime looks up by name to unmarshal BuyConfig and to allocate
     * typed arrays.
     */
    public static final Creator<BuyConfig> CREATOR = new Creator<BuyConfig>() {
        @Override
        public BuyConfig createFromParcel(Parcel in) {
            return new BuyConfig(in);
        }

        @Override
        public BuyConfig[] newArray(int size) {
            return new BuyConfig[size];
        }
    };

    public int getChannelId() {
        return channelId;
    }

    public int getZoneId() {
        return zoneId;
    }

    public int getLaunchPlatform() {
        return launchPlatform;
    }

    public int getAccessMode() {
        return accessMode;
    }

    public String getActivateType() {
        return activateType;
    }

    public boolean isAutoRegist() {
        return autoRegist;
    }

    public String getGameName() {
        return gameName;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setLaunchPlatform(int launchPlatform) {
        this.launchPlatform = launchPlatform;
    }

    public void setAccessMode(int accessMode) {
        this.accessMode = accessMode;
    }

    public void setActivateType(String activateType) {
        this.activateType = activateType;
    }

    public void setAutoRegist(boolean autoRegist) {
        this.autoRegist = autoRegist;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    /**
     * No-arg constructor for Gson and for building by hand; fields stay at 0, false or null until
     * set.
     */
    public BuyConfig() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelId);
        dest.writeInt(zoneId);
        dest.writeInt(launchPlatform);
        dest.writeInt(accessMode);
        dest.writeString(activateType);
        // Writes 1 for true and 0 for false, which the Parcel constructor decodes with != 0.
        dest.writeByte((byte) (autoRegist ? 1 : 0));
        dest.writeString(gameName);
    }
}
