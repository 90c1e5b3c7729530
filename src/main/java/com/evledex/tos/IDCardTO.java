/*
 * Holds a verification status string, a real name and an ID card number, and carries them between
 * Android components as a Parcelable. All three are strings, written and read in the order
 * realStatus, realName, idCard.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

public class IDCardTO implements Parcelable {
    /**
     * These are String codes, so realStatus must be compared with equals rather than ==.
     */
    public static final String CHECK_SKIP = "1";
    public static final String CHECK_IDCARD = "0";
    /**
     * 实名认证状态 0 认证中 1 免认证
     */
    private String realStatus;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 身份证号
     */
    private String idCard;

    /**
     * Stores the three values exactly as given; null or empty strings are accepted without checks.
     */
    public IDCardTO(String realStatus, String realName, String idCard) {
        this.realStatus = realStatus;
        this.realName = realName;
        this.idCard = idCard;
    }

    /**
     * Reads in the same order writeToParcel writes; a null string written there comes back as
     * null.
     */
    public IDCardTO(Parcel in) {
        realStatus = in.readString();
        realName = in.readString();
        idCard = in.readString();
    }

    public static final Creator<IDCardTO> CREATOR = new Creator<IDCardTO>() {
        @Override
        public IDCardTO createFromParcel(Parcel in) {
            return new IDCardTO(in);
        }

        @Override
        public IDCardTO[] newArray(int size) {
            return new IDCardTO[size];
        }
    };

    /**
     * No-arg constructor leaving every field null until the setters run.
     */
    public IDCardTO() {
    }

    public String getIdCard() {
        return idCard;
    }

    public String getRealName() {
        return realName;
    }

    public String getRealStatus() {
        return realStatus;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRealStatus(String realStatus) {
        this.realStatus = realStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realStatus);
        dest.writeString(realName);
        dest.writeString(idCard);
    }
}
