/*
 * Carries a binding status and a nickname, read from JSON and parcelable with both fields, status
 * first and then the nickname.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdBindTO implements Parcelable {
    /**
     * A boxed Integer rather than an int, so a missing bindStatus stays null instead of becoming
     * 0.
     */
    @SerializedName("bindStatus")
    private Integer status;
    @SerializedName("nickName")
    private String nickName;

    public ThirdBindTO() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Refills an existing instance with the same reads as the Parcel constructor; it must follow
     * writeToParcel's order.
     */
    public void readFromParcel(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        nickName = in.readString();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag ahead of the value, so a null status survives the round
        // trip through readValue.
        dest.writeValue(status);
        dest.writeString(nickName);
    }

    public static final Parcelable.Creator<ThirdBindTO> CREATOR = new Parcelable.Creator<ThirdBindTO>() {
        public ThirdBindTO createFromParcel(Parcel in) {
            return new ThirdBindTO(in);
        }

        public ThirdBindTO[] newArray(int size) {
            return new ThirdBindTO[size];
        }
    };

    public ThirdBindTO(Parcel in) {
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        nickName = in.readString();
    }
}
