/*
 * Describes a display entry with a title, picture, text and a jump target. It is both filled from
 * JSON by Gson and passed between Android components as a Parcelable. Several Java names differ
 * from their JSON keys (jumpType from targetType, pictureUrl from picture, text from description,
 * link from url, appId from zoneId), so the annotations decide the mapping. The reads in the
 * Parcel constructor and readFromParcel, and the writes in writeToParcel, share the order id,
 * type, title, jumpType, appId, link, text, pictureUrl.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HomeADTo implements Parcelable {
    /**
     * Values for jumpType, matching the 1 and 2 named in the field comments; nothing here rejects
     * other values.
     */
    public static final int JUMP_TYPE_GAME = 1;
    public static final int JUMP_TYPE_LINK = 2;
    /**
     * Values for type, 1 for a picture entry and 2 for a text entry; the class does not enforce
     * them.
     */
    public static final int SHOW_TYPE_PICTURE = 1;
    public static final int SHOW_TYPE_TEXT = 2;
    /** 标题 **/
    @SerializedName("title")
    private String title;
    /** 类型 **/
    @SerializedName("type")
    private int type;
    /** 跳转类型 **/
    @SerializedName("targetType")
    private int jumpType;
    /**
     * 图片地址
     **/
    @SerializedName("picture")
    private String pictureUrl;
    /**
     * Mapped from the JSON key "id" unchanged; it is the first value written to and read from a
     * Parcel.
     */
    @SerializedName("id")
    private int id;
    /**
     * 文本描述
     **/
    @SerializedName("description")
    private String text;
    /**
     * 当跳转类型为“2”时，为“链接URL”
     **/
    @SerializedName("url")
    private String link;
    /**
     * 当跳转类型为“1”时，为“游戏ID”
     **/
    @SerializedName("zoneId")
    private long appId;

    /**
     * No-arg constructor for Gson and for building by hand; every field starts at 0 or null.
     */
    public HomeADTo() {
    }

    /**
     * Reads the same sequence as readFromParcel; both must follow writeToParcel exactly, or later
     * fields shift.
     */
    public HomeADTo(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        jumpType = in.readInt();
        appId = in.readLong();
        link = in.readString();
        text = in.readString();
        pictureUrl = in.readString();
    }

    public static final Creator<HomeADTo> CREATOR = new Creator<HomeADTo>() {
        @Override
        public HomeADTo createFromParcel(Parcel in) {
            return new HomeADTo(in);
        }

        @Override
        public HomeADTo[] newArray(int size) {
            return new HomeADTo[size];
        }
    };

    public long getAppId() {
        return appId;
    }

    public int getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLink() {
        return link;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Refills an existing instance from a Parcel instead of creating a new one. It repeats the
     * constructor's reads, so a change to the order has to be made in all three places.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        jumpType = in.readInt();
        appId = in.readLong();
        link = in.readString();
        text = in.readString();
        pictureUrl = in.readString();
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeInt(jumpType);
        // appId goes out as a long, matching the readLong on the reading side; an int read there
        // would throw off every following field.
        dest.writeLong(appId);
        dest.writeString(link);
        dest.writeString(text);
        dest.writeString(pictureUrl);
    }
}
