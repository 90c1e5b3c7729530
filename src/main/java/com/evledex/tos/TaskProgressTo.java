/*
 * Holds the progress of one task application as three strings from JSON: the apply date, the
 * current progress and the mission. They can be read through the public fields or the getters, and
 * the values stay as raw text with no parsing or checks here.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class TaskProgressTo {
  @SerializedName("applyDate")
  public String applyDate;

  @SerializedName("currentProgress")
  public String currentProgress;

  @SerializedName("mission")
  public String mission;

  public String getApplyDate() {
    return applyDate;
  }

  public String getCurrentProgress() {
    return currentProgress;
  }

  public String getMission() {
    return mission;
  }

  public void setApplyDate(String applyDate) {
    this.applyDate = applyDate;
  }

  public void setCurrentProgress(String currentProgress) {
    this.currentProgress = currentProgress;
  }

  public void setMission(String mission) {
    this.mission = mission;
  }
}
