/*
 * Carries Geetest verification data both as a Gson-mapped JSON object and as an Android Parcelable
 * that can be passed between components. The six fields are gt, challenge, success and three
 * geetest_* values, and each one maps to a single JSON key and has a plain getter and setter.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 极验配置信息
 */
public class GtInfoTO implements Parcelable {

    public static final int GT_CODE = 4000002;

    @SerializedName("gt")
    private String gt;
    @SerializedName("challenge")
    private String gtChallenge;
    @SerializedName("success")
    private int gtSuccess;
    @SerializedName("geetest_challenge")
    private String geetest_challenge;
    @SerializedName("geetest_validate")
    private String geetest_validate;
    @SerializedName("geetest_seccode")
    private String geetest_seccode;

    public GtInfoTO() {

    }

    public String getGeetest_challenge() {
        return geetest_challenge;
    }

    public String getGeetest_seccode() {
        return geetest_seccode;
    }

    public String getGeetest_validate() {
        return geetest_validate;
    }

    public String getGt() {
        return gt;
    }

    public String getGtChallenge() {
        return gtChallenge;
    }

    public int getGtSuccess() {
        return gtSuccess;
    }

    public void setGeetest_challenge(String geetest_challenge) {
        this.geetest_challenge = geetest_challenge;
    }

    public void setGeetest_seccode(String geetest_seccode) {
        this.geetest_seccode = geetest_seccode;
    }

    public void setGeetest_validate(String geetest_validate) {
        this.geetest_validate = geetest_validate;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public void setGtChallenge(String gtChallenge) {
        this.gtChallenge = gtChallenge;
    }

    public void setGtSuccess(int gtSuccess) {
        this.gtSuccess = gtSuccess;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly,
        // because a Parcel stores values by position and not by name; swapping two lines would put
        // one string into another field.
        dest.writeInt(this.gtSuccess);
        dest.writeString(this.gtChallenge);
        dest.writeString(this.gt);
        dest.writeString(this.geetest_challenge);
        dest.writeString(this.geetest_validate);
        dest.writeString(this.geetest_seccode);
    }

    /**
     * Restores the fields in the same order writeToParcel wrote them, starting with the int.
     */
    public GtInfoTO(Parcel in) {
        this.gtSuccess = in.readInt();
        this.gtChallenge = in.readString();
        this.gt = in.readString();
        this.geetest_challenge = in.readString();
        this.geetest_validate = in.readString();
        this.geetest_seccode = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<GtInfoTO> CREATOR = new Creator<GtInfoTO>() {
        @Override
        public GtInfoTO createFromParcel(Parcel source) {
            return new GtInfoTO(source);
        }

        @Override
        public GtInfoTO[] newArray(int size) {
            return new GtInfoTO[size];
        }
    };
}
