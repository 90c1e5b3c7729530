/*
 * Describes a task with a string appId, a numeric id, a description, an amount and a type, plus a
 * nested ResInfo with an app id, channel, icon URL and name, and ships both across Android
 * components as Parcelables. The outer Parcel constructor and writeToParcel use the order appId,
 * id, missionTypeDesc, totalAmount, type, resInfo. ResInfo uses appId, channelId, iconUrl, name.
 * Because ResInfo is written with writeParcelable and read with readParcelable, its own CREATOR
 * rebuilds it inside the outer parcel.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

public class GameTaskTo implements Parcelable {
    /**
     * Candidate values for type; the class compares type against neither constant, so any string
     * is stored as given.
     */
    public static final String GAME_MISSION = "GAME_MISSION";
    public static final String DAILY_MISSION = "DAILY_MISSION";
    private String appId;
    private long id;
    private String missionTypeDesc;
    /**
     * Kept as a String and passed through without parsing.
     */
    private String totalAmount;
    private String type;
    private ResInfo resInfo;

    public GameTaskTo(Parcel in) {
        appId = in.readString();
        id = in.readLong();
        missionTypeDesc = in.readString();
        totalAmount = in.readString();
        type = in.readString();
        // ResInfo's class loader lets readParcelable find ResInfo.CREATOR. A null resInfo written
        // by writeParcelable comes back as null.
        resInfo = in.readParcelable(ResInfo.class.getClassLoader());
    }

    public static final Creator<GameTaskTo> CREATOR = new Creator<GameTaskTo>() {
        @Override
        public GameTaskTo createFromParcel(Parcel in) {
            return new GameTaskTo(in);
        }

        @Override
        public GameTaskTo[] newArray(int size) {
            return new GameTaskTo[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public long getId() {
        return id;
    }

    public String getMissionTypeDesc() {
        return missionTypeDesc;
    }

    public ResInfo getResInfo() {
        return resInfo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getType() {
        return type;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMissionTypeDesc(String missionTypeDesc) {
        this.missionTypeDesc = missionTypeDesc;
    }

    public void setResInfo(ResInfo resInfo) {
        this.resInfo = resInfo;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeLong(id);
        dest.writeString(missionTypeDesc);
        dest.writeString(totalAmount);
        dest.writeString(type);
        // Flags pass through to ResInfo.writeToParcel. This write must stay last to match the
        // final read in the Parcel constructor.
        dest.writeParcelable(resInfo, flags);
    }

    public static class ResInfo implements Parcelable {
        /**
         * ResInfo.appId is a long while the outer appId is a String; neither class converts
         * between them.
         */
        private long appId;
        private int channelId;
        private String iconUrl;
        private String name;

        /**
         * Reads appId, channelId, iconUrl and name in the order ResInfo.writeToParcel writes them;
         * changing one side alone shifts every later value.
         */
        public ResInfo(Parcel in) {
            appId = in.readLong();
            channelId = in.readInt();
            iconUrl = in.readString();
            name = in.readString();
        }

        public static final Creator<ResInfo> CREATOR = new Creator<ResInfo>() {
            @Override
            public ResInfo createFromParcel(Parcel in) {
                return new ResInfo(in);
            }

            @Override
            public ResInfo[] newArray(int size) {
                return new ResInfo[size];
            }
        };

        public long getAppId() {
            return appId;
        }

        public int getChannelId() {
            return channelId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setAppId(long appId) {
            this.appId = appId;
        }

        public void setChannelId(int channelId) {
            this.channelId = channelId;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(appId);
            dest.writeInt(channelId);
            dest.writeString(iconUrl);
            dest.writeString(name);
        }
    }

}
