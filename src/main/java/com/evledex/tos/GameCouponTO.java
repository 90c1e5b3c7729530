/*
 * Plain data holder for a coupon: name, image, texts, type, status, discount and rate, counts and
 * limits, a validity window given as two longs, and the games and zones it applies to. Every field
 * is public and also has accessors, so state can change either way, and the class does no
 * validation. The outer class is not Parcelable; only the nested GameInfoTO is. Its one piece of
 * logic, isTypeAllowed, filters by type alone and ignores available, used and status.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.evledex.tos.box.BaseZoneTO;

import java.util.List;

public class GameCouponTO {
    public boolean available;
    /**
     * discount and rate are separate floats; nothing here keeps them consistent or converts one
     * into the other.
     */
    public float discount;
    public int gameId;
    /**
     * Null until set, with no empty-list default; the same holds for zones.
     */
    public List<GameInfoTO> games;
    public String couponName;
    public int status;
    public String imageUrl;
    public String description;
    public int limit;
    public int type;
    public String notice;
    public String usageNote;
    public float rate;//折扣
    public int count;//张数
    public boolean used;
    public String couponCode;
    /**
     * startTime and endTime are stored as given; nothing here checks that startTime comes before
     * endTime.
     */
    public long startTime;
    public long endTime;
    public int maxPerUser;//每人可领取张数
    public List<BaseZoneTO> zones;
    /**
     * This class does not compare receivedCount with maxPerUser or count.
     */
    public int receivedCount;

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setGames(List<GameInfoTO> games) {
        this.games = games;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMaxPerUser(int maxPerUser) {
        this.maxPerUser = maxPerUser;
    }

    public void setUsageNote(String usageNote) {
        this.usageNote = usageNote;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setZones(List<BaseZoneTO> zones) {
        this.zones = zones;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public float getDiscount() {
        return discount;
    }

    public String getNotice() {
        return notice;
    }

    public int getCount() {
        return count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public List<GameInfoTO> getGames() {
        return games;
    }

    public int getGameId() {
        return gameId;
    }

    public float getRate() {
        return rate;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public int getMaxPerUser() {
        return maxPerUser;
    }

    public String getUsageNote() {
        return usageNote;
    }

    public int getLimit() {
        return limit;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getStatus() {
        return status;
    }

    public List<BaseZoneTO> getZones() {
        return zones;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * 类型 3、4 在当前平台不可用
     */
    public boolean isTypeAllowed() {
        // Every other value, including 0 and negatives, gives true: type 2 gives true and type 4
        // gives false.
        return type != 3 && type != 4;
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * Minimal app id and name pair that can cross component boundaries as a Parcelable. The Parcel
     * constructor and writeToParcel both use the order appId, then appName.
     */
    public static class GameInfoTO implements Parcelable {
        private int appId;
        private String appName;

        /**
         * No-arg constructor for building by hand; appId stays 0 and appName stays null until set.
         */
        public GameInfoTO() {
        }

        public GameInfoTO(Parcel in) {
            appId = in.readInt();
            appName = in.readString();
        }

        /**
         * Static CREATOR the Android runtime looks up by name to rebuild GameInfoTO from a Parcel.
         */
        public static final Creator<GameInfoTO> CREATOR = new Creator<GameInfoTO>() {
            @Override
            public GameInfoTO createFromParcel(Parcel in) {
                return new GameInfoTO(in);
            }

            @Override
            public GameInfoTO[] newArray(int size) {
                return new GameInfoTO[size];
            }
        };

        public int getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        @Override
        public int describeContents() {
            // Zero means no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(appId);
            dest.writeString(appName);
        }
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
