/*
 * Holds a QQ user profile parsed from JSON: a result code and message, the nickname, gender,
 * several avatar image URLs, and VIP and level values, all mapped through SerializedName from
 * snake_case keys. Unlike the login result it is not Parcelable. Its public fields can be read
 * directly or through the getters and setters.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class QQUserInfoTO {
  @SerializedName("ret")
  public int ret;
  @SerializedName("msg")
  public String msg;
  @SerializedName("nickname")
  public String nickname;
  /**
   * Five picture URL fields map the keys figureurl, figureurl_1, figureurl_2, figureurl_qq_1 and
   * figureurl_qq_2. The Java names keep the digits but drop the underscores.
   */
  @SerializedName("figureurl")
  public String figureurl;
  @SerializedName("figureurl_1")
  public String figureurl1;
  @SerializedName("figureurl_2")
  public String figureurl2;
  @SerializedName("figureurl_qq_1")
  public String figureurlQq1;
  @SerializedName("figureurl_qq_2")
  public String figureurlQq2;
  @SerializedName("gender")
  public String gender;
  /**
   * The VIP flags and levels (is_yellow_vip, vip, yellow_vip_level, level, is_yellow_year_vip) are
   * stored as Strings, so callers compare or parse text rather than booleans or ints.
   */
  @SerializedName("is_yellow_vip")
  public String isYellowVip;
  @SerializedName("vip")
  public String vip;
  @SerializedName("yellow_vip_level")
  public String yellowVipLevel;
  @SerializedName("level")
  public String level;
  @SerializedName("is_yellow_year_vip")
  public String isYellowYearVip;

  public void setVip(String vip) {
    this.vip = vip;
  }

  public void setYellowVipLevel(String yellowVipLevel) {
    this.yellowVipLevel = yellowVipLevel;
  }

  /**
   * No-argument constructor that Gson can use when it creates instances from JSON.
   */
  public QQUserInfoTO() {
  }

  public String getFigureurl() {
    return figureurl;
  }

  public String getFigureurl1() {
    return figureurl1;
  }

  public String getFigureurl2() {
    return figureurl2;
  }

  public String getFigureurlQq1() {
    return figureurlQq1;
  }

  public String getFigureurlQq2() {
    return figureurlQq2;
  }

  public String getGender() {
    return gender;
  }

  public String getIsYellowVip() {
    return isYellowVip;
  }

  public String getIsYellowYearVip() {
    return isYellowYearVip;
  }

  public String getLevel() {
    return level;
  }

  public String getMsg() {
    return msg;
  }

  public String getNickname() {
    return nickname;
  }

  public int getRet() {
    return ret;
  }

  public String getVip() {
    return vip;
  }

  public String getYellowVipLevel() {
    return yellowVipLevel;
  }

  public void setFigureurl(String figureurl) {
    this.figureurl = figureurl;
  }

  public void setFigureurl1(String figureurl1) {
    this.figureurl1 = figureurl1;
  }

  public void setFigureurl2(String figureurl2) {
    this.figureurl2 = figureurl2;
  }

  public void setFigureurlQq1(String figureurlQq1) {
    this.figureurlQq1 = figureurlQq1;
  }

  public void setFigureurlQq2(String figureurlQq2) {
    this.figureurlQq2 = figureurlQq2;
  }

  public void setGender(String gender) {
    this.gender = gender;
  }

  public void setIsYellowVip(String isYellowVip) {
    this.isYellowVip = isYellowVip;
  }

  public void setIsYellowYearVip(String isYellowYearVip) {
    this.isYellowYearVip = isYellowYearVip;
  }

  public void setLevel(String level) {
    this.level = level;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public void setRet(int ret) {
    this.ret = ret;
  }
}
