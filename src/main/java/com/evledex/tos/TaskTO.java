/*
 * Describes one task parsed from JSON: its description, done and total counts, start and end
 * times, the reward as a number and as text, status and type, and the id and type of its mission
 * store. getMissionStoreKind condenses the missionStoreType string into one of the MISSION_KIND
 * ints, or -1.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class TaskTO {
  /**
   * 任务的状态
   */
  public static final String NOT_ASSIGNED = "NOT_ASSIGNED";
  /**
   * Each of these constants holds the same text as its own name.
   */
  public static final String RUNNING = "RUNNING";
  public static final String COUNT_ENOUGH = "COUNT_ENOUGH";
  public static final String DONE = "DONE";
  public static final String OVER = "OVER";

  /**
   * These are the return values of getMissionStoreKind; the -1 it returns for a null store type
   * has no constant.
   */
  public static final int MISSION_KIND_OTHER = 0;
  public static final int MISSION_KIND_GAME = 1;


  @SerializedName("desc")
  public String desc;
  @SerializedName("doneCount")
  public int doneCount;
  @SerializedName("endTime")
  public long endTime;
  @SerializedName("id")
  public int id;
  @SerializedName("missionStatus")
  public String missionStatus;
  @SerializedName("missionStoreId")
  public int missionStoreId;
  @SerializedName("remarks")
  public String remarks;
  /**
   * The reward arrives both as a float and as a ready-made string under separate JSON keys, and
   * nothing here keeps the two consistent.
   */
  @SerializedName("rewardAmount")
  public float rewardAmount;
  @SerializedName("rewardAmountStr")
  public String rewardAmountStr;
  @SerializedName("startTime")
  public long startTime;
  @SerializedName("totalCount")
  public int totalCount;
  @SerializedName("type")
  public String type;

  @SerializedName("missionStoreType")
  public String missionStoreType;

  public void setType(String type) {
    this.type = type;
  }

  public TaskTO() {
  }

  public String getDesc() {
    return desc;
  }

  public int getDoneCount() {
    return doneCount;
  }

  public long getEndTime() {
    return endTime;
  }

  public int getId() {
    return id;
  }

  public String getMissionStatus() {
    return missionStatus;
  }

  public int getMissionStoreId() {
    return missionStoreId;
  }

  public String getMissionStoreType() {
    return missionStoreType;
  }

  public String getRemarks() {
    return remarks;
  }

  public float getRewardAmount() {
    return rewardAmount;
  }

  public String getRewardAmountStr() {
    return rewardAmountStr;
  }

  public long getStartTime() {
    return startTime;
  }

  /**
   * Maps missionStoreType to an int. A null value gives -1, the exact text GAME_MISSION gives
   * MISSION_KIND_GAME (1), and any other text gives MISSION_KIND_OTHER (0).
   */
  public int getMissionStoreKind() {
    if (missionStoreType == null) {
      return -1;
    }
    // equals is case-sensitive, so game_mission in lower case falls to the else branch and yields
    // 0.
    if (missionStoreType.equals("GAME_MISSION")) {
      return MISSION_KIND_GAME;
    } else {
      return MISSION_KIND_OTHER;
    }
  }

  public int getTotalCount() {
    return totalCount;
  }

  public String getType() {
    return type;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setDoneCount(int doneCount) {
    this.doneCount = doneCount;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setMissionStatus(String missionStatus) {
    this.missionStatus = missionStatus;
  }

  public void setMissionStoreId(int missionStoreId) {
    this.missionStoreId = missionStoreId;
  }

  public void setMissionStoreType(String missionStoreType) {
    this.missionStoreType = missionStoreType;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setRewardAmount(float rewardAmount) {
    this.rewardAmount = rewardAmount;
  }

  public void setRewardAmountStr(String rewardAmountStr) {
    this.rewardAmountStr = rewardAmountStr;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
  }

}
