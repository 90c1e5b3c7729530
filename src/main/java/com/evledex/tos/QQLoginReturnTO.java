/*
 * Holds the result of a QQ login parsed from snake_case JSON keys: a return code, a message, open
 * and union ids, access and pay tokens, an expiry, and the pf values. It can travel between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel both handle the int
 * ret first, then the eight strings in one shared order, so the two must change together.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class QQLoginReturnTO implements Parcelable{
  /**
   * Rebuilds instances through the Parcel constructor; newArray only allocates an array whose
   * slots start as null.
   */
  public static final Creator<QQLoginReturnTO> CREATOR = new Creator<QQLoginReturnTO>() {
    @Override
    public QQLoginReturnTO createFromParcel(Parcel source) {
      return new QQLoginReturnTO(source);
    }

    @Override
    public QQLoginReturnTO[] newArray(int size) {
      return new QQLoginReturnTO[size];
    }
  };

  @SerializedName("ret")
  private int ret;
  @SerializedName("pay_token")
  private String payToken;
  @SerializedName("pf")
  private String pf;
  /**
   * Kept as a String rather than a number, so callers must parse it themselves before doing any
   * time arithmetic.
   */
  @SerializedName("expires_in")
  private String expiresIn;
  @SerializedName("openid")
  private String openid;
  @SerializedName("pfkey")
  private String pfkey;
  @SerializedName("msg")
  private String msg;
  @SerializedName("access_token")
  private String accessToken;
  @SerializedName("unionid")
  private String unionid;

  /**
   * No-argument constructor, usable by Gson and by code that fills the fields through the setters.
   */
  public QQLoginReturnTO() {
  }

  /**
   * Must read in the order writeToParcel writes: ret as an int, then payToken, pf, expiresIn,
   * openid, pfkey, msg, accessToken and unionid. A mismatch does not fail; it silently shifts
   * values into the wrong fields.
   */
  public QQLoginReturnTO(Parcel in) {
    this.ret = in.readInt();
    this.payToken = in.readString();
    this.pf = in.readString();
    this.expiresIn = in.readString();
    this.openid = in.readString();
    this.pfkey = in.readString();
    this.msg = in.readString();
    this.accessToken = in.readString();
    this.unionid = in.readString();
  }

  public String getAccessToken() {
    return accessToken;
  }

  public String getExpiresIn() {
    return expiresIn;
  }

  public String getMsg() {
    return msg;
  }

  public String getOpenid() {
    return openid;
  }

  public String getPayToken() {
    return payToken;
  }

  public String getPf() {
    return pf;
  }

  public String getPfkey() {
    return pfkey;
  }

  public int getRet() {
    return ret;
  }

  public String getUnionid() {
    return unionid;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public void setExpiresIn(String expiresIn) {
    this.expiresIn = expiresIn;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setOpenid(String openid) {
    this.openid = openid;
  }

  public void setPayToken(String payToken) {
    this.payToken = payToken;
  }

  public void setPf(String pf) {
    this.pf = pf;
  }

  public void setPfkey(String pfkey) {
    this.pfkey = pfkey;
  }

  public void setRet(int ret) {
    this.ret = ret;
  }

  public void setUnionid(String unionid) {
    this.unionid = unionid;
  }

  /**
   * Returns 0 because no field holds a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.ret);
    dest.writeString(this.payToken);
    dest.writeString(this.pf);
    dest.writeString(this.expiresIn);
    dest.writeString(this.openid);
    dest.writeString(this.pfkey);
    dest.writeString(this.msg);
    dest.writeString(this.accessToken);
    dest.writeString(this.unionid);
  }
}
