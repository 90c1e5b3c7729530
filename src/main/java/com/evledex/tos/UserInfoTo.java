/*
 * Holds a user's profile from JSON: phone number, avatar, nickname, username, uid, real name, id
 * card, a nickname under review, and a map of account bindings keyed by string. Helper getters
 * look up bindings under the keys "2" and "1" to report whether each is present and to return its
 * nickname, falling back to "" when the map or the entry is missing. The object is Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel share one layout, in which the map is
 * written as a count followed by key and value pairs.
 */
package com.evledex.tos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evledex.tos.box.ThirdBindTO;

import java.util.HashMap;
import java.util.Map;

public class UserInfoTo implements Parcelable {

  /**
   * The JSON key phoneNum fills a field named securityNum, and reviewNickName below fills
   * nickNameReview, so trace server fields by their JSON key.
   */
  @SerializedName("phoneNum")
  private String securityNum;
  @SerializedName("avatar")
  private String avatar;
  @SerializedName("nickName")
  private String nickname;
  @SerializedName("username")
  private String username;
  @SerializedName("uid")
  private String uid;
  @SerializedName("realName")
  private String realName;
  @SerializedName("idCard")
  private String idCard;
  /**
   * Can be null if the JSON lacks the key or a setter passes null; the helper getters check for
   * null before any lookup.
   */
  @SerializedName("thirdAccountBind")
  private Map<String, ThirdBindTO> thirdAccountBind;
  @SerializedName("reviewNickName")
  private String nickNameReview;

  public UserInfoTo() {
  }

  public UserInfoTo(Parcel in) {
    securityNum = in.readString();
    avatar = in.readString();
    nickname = in.readString();
    username = in.readString();
    uid = in.readString();
    realName = in.readString();
    idCard = in.readString();
    // The count written first says how many key and ThirdBindTO pairs follow. A null map was
    // written as 0, so it comes back as an empty HashMap rather than null.
    int size = in.readInt();
    thirdAccountBind = new HashMap<>(size);
    for (int i = 0; i < size; i++) {
      String key = in.readString();
      // Passes ThirdBindTO's class loader so the parcel can resolve that class while unpacking.
      ThirdBindTO thirdBindTO = in.readParcelable(ThirdBindTO.class.getClassLoader());
      thirdAccountBind.put(key, thirdBindTO);
    }
    // Read after the map because writeToParcel writes nickNameReview last; moving it on either
    // side shifts the reads.
    nickNameReview = in.readString();
  }

  public static final Creator<UserInfoTo> CREATOR = new Creator<UserInfoTo>() {
    @Override
    public UserInfoTo createFromParcel(Parcel in) {
      return new UserInfoTo(in);
    }

    @Override
    public UserInfoTo[] newArray(int size) {
      return new UserInfoTo[size];
    }
  };

  public String getAvatar() {
    return avatar;
  }

  // "2" 为QQ绑定
  public boolean getHasQQBind() {
    return thirdAccountBind != null && thirdAccountBind.containsKey("2");
  }

  // "1" 为微信绑定
  public boolean getHasWxBind() {
    return thirdAccountBind != null && thirdAccountBind.containsKey("1");
  }

  public String getIdCard() {
    return idCard;
  }

  public String getNickNameReview() {
    return nickNameReview;
  }

  public String getNickname() {
    return nickname;
  }

  /**
   * Returns "" when the map is null or has no "2" entry; otherwise returns that entry's nickname.
   */
  public String getQqNickName() {
    if (thirdAccountBind == null) {
      return "";
    }
    ThirdBindTO thirdBindTO = thirdAccountBind.get("2");
    if (thirdBindTO == null) {
      return "";
    }
    return thirdBindTO.getNickName();
  }

  public String getRealName() {
    return realName;
  }

  public String getSecurityNum() {
    return securityNum;
  }

  public Map<String, ThirdBindTO> getThirdAccountBind() {
    return thirdAccountBind;
  }

  public String getUid() {
    return uid;
  }

  public String getUsername() {
    return username;
  }

  /**
   * Same lookup as getQqNickName, but under key "1".
   */
  public String getWxNickName() {
    if (thirdAccountBind == null) {
      return "";
    }
    ThirdBindTO thirdBindTO = thirdAccountBind.get("1");
    if (thirdBindTO == null) {
      return "";
    }
    return thirdBindTO.getNickName();
  }

  /**
   * Performs the same reads in the same order as the Parcel constructor, replacing every field of
   * this instance, including a fresh map.
   */
  public void readFromParcel(Parcel in) {
    securityNum = in.readString();
    avatar = in.readString();
    nickname = in.readString();
    username = in.readString();
    uid = in.readString();
    realName = in.readString();
    idCard = in.readString();
    int size = in.readInt();
    thirdAccountBind = new HashMap<>(size);
    for (int i = 0; i < size; i++) {
      String key = in.readString();
      ThirdBindTO thirdBindTO = in.readParcelable(ThirdBindTO.class.getClassLoader());
      thirdAccountBind.put(key, thirdBindTO);
    }
    nickNameReview = in.readString();
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setIdCard(String idCard) {
    this.idCard = idCard;
  }

  public void setNickNameReview(String nickNameReview) {
    this.nickNameReview = nickNameReview;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setRealName(String realName) {
    this.realName = realName;
  }

  public void setSecurityNum(String securityNum) {
    this.securityNum = securityNum;
  }

  public void setThirdAccountBind(Map<String, ThirdBindTO> thirdAccountBind) {
    this.thirdAccountBind = thirdAccountBind;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(securityNum);
    dest.writeString(avatar);
    dest.writeString(nickname);
    dest.writeString(username);
    dest.writeString(uid);
    dest.writeString(realName);
    dest.writeString(idCard);
    // A map of two entries writes 2, then key, value, key, value; a null map writes 0 and no
    // entries.
    dest.writeInt(thirdAccountBind == null ? 0 : thirdAccountBind.size());
    if (thirdAccountBind != null) {
      for (Map.Entry<String, ThirdBindTO> entry : thirdAccountBind.entrySet()) {
        dest.writeString(entry.getKey());
        dest.writeParcelable(entry.getValue(), flags);
      }
    }
    dest.writeString(nickNameReview);
  }
}
