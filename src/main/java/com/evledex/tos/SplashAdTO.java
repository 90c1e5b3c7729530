/*
 * Describes one splash advertisement parsed from JSON: an id, a name, a zone id, a target URL, a
 * picture URL and a numeric type. It can be passed between Android components as a Parcelable. The
 * Parcel constructor, readFromParcel and writeToParcel all use one order: id, name, appId, link,
 * pictureUrl, type.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SplashAdTO implements Parcelable {
  public static final int TYPE_PICTURE = 1;
  public static final int TYPE_LINK = 2;
  public static final int TYPE_CHANNEL = 3;

  @SerializedName("id")
  private int id;
  @SerializedName("name")
  private String name;
  /**
   * Here the JSON key zoneId fills appId; below, url fills link and picture fills pictureUrl, so
   * the Java names differ from the keys on the wire.
   */
  @SerializedName("zoneId")
  private int appId;
  @SerializedName("url")
  private String link;
  @SerializedName("picture")
  private String pictureUrl;
  @SerializedName("type")
  private int type;

  public SplashAdTO() {
  }

  public SplashAdTO(Parcel in) {
    id = in.readInt();
    name = in.readString();
    appId = in.readInt();
    link = in.readString();
    pictureUrl = in.readString();
    type = in.readInt();
  }

  /**
   * Android uses this to recreate instances, and each one is built by the Parcel constructor.
   */
  public static final Creator<SplashAdTO> CREATOR = new Creator<SplashAdTO>() {
    @Override
    public SplashAdTO createFromParcel(Parcel in) {
      return new SplashAdTO(in);
    }

    @Override
    public SplashAdTO[] newArray(int size) {
      return new SplashAdTO[size];
    }
  };

  public int getAppId() {
    return appId;
  }

  public int getId() {
    return id;
  }

  public String getLink() {
    return link;
  }

  public String getName() {
    return name;
  }

  public String getPictureUrl() {
    return pictureUrl;
  }

  public int getType() {
    return type;
  }

  /**
   * Refills an existing instance with the same reads as the Parcel constructor. When adding a
   * field, keep all three parcel methods in step.
   */
  public void readFromParcel(Parcel in) {
    id = in.readInt();
    name = in.readString();
    appId = in.readInt();
    link = in.readString();
    pictureUrl = in.readString();
    type = in.readInt();
  }

  public void setAppId(int appId) {
    this.appId = appId;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPictureUrl(String pictureUrl) {
    this.pictureUrl = pictureUrl;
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
    dest.writeString(name);
    dest.writeInt(appId);
    dest.writeString(link);
    dest.writeString(pictureUrl);
    dest.writeInt(type);
  }
}
