/*
 * Holds an account's text details plus a list of picture strings, and carries them between
 * components as a Parcel; it has no Gson annotations. The Parcel constructor and readFromParcel
 * both read five strings followed by the list, in the order writeToParcel writes them.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RawAccountInfo implements Parcelable {
    /**
     * createFromParcel passes the Parcel to the Parcel constructor; newArray returns an array of
     * null slots.
     */
    public static final Creator<RawAccountInfo> CREATOR = new Creator<RawAccountInfo>() {
        @Override
        public RawAccountInfo createFromParcel(Parcel in) {
            return new RawAccountInfo(in);
        }

        @Override
        public RawAccountInfo[] newArray(int size) {
            return new RawAccountInfo[size];
        }
    };
    private String account;
    private String pwd;
    private String server;
    private String roleName;
    private String remark;
    private List<String> pictures;

    /**
     * Leaves every field null, including pictures.
     */
    public RawAccountInfo() {
    }

    /**
     * Sets the five string fields; pictures stays null until setPictures is called.
     */
    public RawAccountInfo(String account, String pwd, String server, String roleName, String remark) {
        this.account = account;
        this.pwd = pwd;
        this.server = server;
        this.roleName = roleName;
        this.remark = remark;
    }

    /**
     * createStringArrayList returns null when writeStringList was given null, so a null pictures
     * list comes back null, while an empty list comes back as a new empty ArrayList.
     */
    public RawAccountInfo(Parcel in) {
        this.account = in.readString();
        this.pwd = in.readString();
        this.server = in.readString();
        this.roleName = in.readString();
        this.remark = in.readString();
        this.pictures = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object; setPictures
     * likewise keeps the caller's list.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public String getPwd() {
        return pwd;
    }

    public String getRemark() {
        return remark;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServer() {
        return server;
    }

    /**
     * Same reads as the Parcel constructor, applied to an existing instance. The Parcelable
     * interface does not call it, so it runs only when called directly.
     */
    public void readFromParcel(Parcel in) {
        this.account = in.readString();
        this.pwd = in.readString();
        this.server = in.readString();
        this.roleName = in.readString();
        this.remark = in.readString();
        this.pictures = in.createStringArrayList();
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServer(String server) {
        this.server = server;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(pwd);
        dest.writeString(server);
        dest.writeString(roleName);
        dest.writeString(remark);
        // Written last, after the five strings, to match the position where both readers call
        // createStringArrayList.
        dest.writeStringList(pictures);
    }
}
