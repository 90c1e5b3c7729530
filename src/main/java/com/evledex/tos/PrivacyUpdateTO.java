/*
 * Carries a privacy update payload whose single busChange entry holds the agreement and
 * privacy-policy versions, their URLs, an auth flag, and the title and tip text of the change. The
 * nested PrivacyChangedTO is filled from JSON through its SerializedName keys and can be passed
 * between Android components as a Parcelable. Its writeToParcel and Parcel constructor share one
 * field order, which differs from the order the fields are declared in.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PrivacyUpdateTO {

  @SerializedName("busChange")
  public PrivacyChangedTO busChange;

  public PrivacyChangedTO getBusChange() {
    return busChange;
  }

  public void setBusChange(PrivacyChangedTO busChange) {
    this.busChange = busChange;
  }

  /**
   * Static nested class, so both JSON parsing and CREATOR can build it without an enclosing
   * PrivacyUpdateTO instance.
   */
  public static class PrivacyChangedTO implements Parcelable {
    @SerializedName("agreementVersion")
    private long agreementVersion;

    @SerializedName("privacyPolicyVersion")
    private long privacyPolicyVersion;

    @SerializedName("agreementUrl")
    private String agreementUrl;

    @SerializedName("privacyPolicyUrl")
    private String privacyPolicyUrl;

    /**
     * Parcelled as a single byte, 1 for true and 0 for false. Its accessors are named isAuth and
     * setAuth.
     */
    @SerializedName("isAuth")
    private boolean isAuth;

    @SerializedName("changeTitle")
    private String changeTitle;

    @SerializedName("changeTip")
    private String changeTip;

    /**
     * Android reads this static field to rebuild instances, and createFromParcel hands the work to
     * the Parcel constructor.
     */
    public static final Creator<PrivacyChangedTO> CREATOR =new Creator<PrivacyChangedTO>(){

      @Override
      public PrivacyChangedTO createFromParcel(Parcel source) {
        return new PrivacyChangedTO(source);
      }

      @Override
      public PrivacyChangedTO[] newArray(int size) {
        return new PrivacyChangedTO[size];
      }
    };

    public PrivacyChangedTO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the two URLs, the two versions, the title,
     * the tip, then the flag. Any change to one side must be mirrored on the other, or values land
     * in the wrong fields.
     */
    public PrivacyChangedTO(Parcel source) {
      this.agreementUrl = source.readString();
      this.privacyPolicyUrl = source.readString();
      this.agreementVersion = source.readLong();
      this.privacyPolicyVersion = source.readLong();
      this.changeTitle = source.readString();
      this.changeTip = source.readString();
      // Any nonzero byte reads as true, so the 1 or 0 written by writeToParcel round-trips.
      this.isAuth = source.readByte() != 0;
    }

    public String getAgreementUrl() {
      return agreementUrl;
    }

    public long getAgreementVersion() {
      return agreementVersion;
    }

    public String getChangeTip() {
      return changeTip;
    }

    public String getChangeTitle() {
      return changeTitle;
    }

    public String getPrivacyPolicyUrl() {
      return privacyPolicyUrl;
    }

    public long getPrivacyPolicyVersion() {
      return privacyPolicyVersion;
    }

    public boolean isAuth() {
      return isAuth;
    }

    public void setAgreementUrl(String agreementUrl) {
      this.agreementUrl = agreementUrl;
    }

    public void setAgreementVersion(long agreementVersion) {
      this.agreementVersion = agreementVersion;
    }

    public void setAuth(boolean auth) {
      isAuth = auth;
    }

    public void setChangeTip(String changeTip) {
      this.changeTip = changeTip;
    }

    public void setChangeTitle(String changeTitle) {
      this.changeTitle = changeTitle;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
      this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public void setPrivacyPolicyVersion(long privacyPolicyVersion) {
      this.privacyPolicyVersion = privacyPolicyVersion;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(agreementUrl);
      dest.writeString(privacyPolicyUrl);
      dest.writeLong(agreementVersion);
      dest.writeLong(privacyPolicyVersion);
      dest.writeString(changeTitle);
      dest.writeString(changeTip);
      dest.writeByte((byte) (isAuth?1:0));
    }


    @Override
    public int describeContents() {
      return 0;
    }
  }

}
