/*
 * Holds the thumbnail and high-definition URLs of an upload, parsed from JSON and passed between
 * Android components as a Parcelable.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadTo implements Parcelable {
  @SerializedName("thumbUrl")
  private String thumbUrl;
  @SerializedName("hdUrl")
  private String hdUrl;

  /**
   * The only constructor takes a Parcel and reads thumbUrl then hdUrl, the same order
   * writeToParcel writes them.
   */
  public UploadTo(Parcel in) {
    thumbUrl = in.readString();
    hdUrl = in.readString();
  }

  /**
   * Android uses this to rebuild instances through the Parcel constructor.
   */
  public static final Creator<UploadTo> CREATOR = new Creator<UploadTo>() {
    @Override
    public UploadTo createFromParcel(Parcel in) {
      return new UploadTo(in);
    }

    @Override
    public UploadTo[] newArray(int size) {
      return new UploadTo[size];
    }
  };

  public String getHdUrl() {
    return hdUrl;
  }

  public String getThumbUrl() {
    return thumbUrl;
  }

  public void setHdUrl(String hdUrl) {
    this.hdUrl = hdUrl;
  }

  public void setThumbUrl(String thumbUrl) {
    this.thumbUrl = thumbUrl;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(thumbUrl);
    dest.writeString(hdUrl);
  }
}
