/*
 * Holds a single boolean parsed from the JSON key exist, which isExist returns.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class SmsResultTO {
  @SerializedName("exist")
  public boolean exist;

  public boolean isExist() {
    return exist;
  }

  public void setExist(boolean exist) {
    this.exist = exist;
  }
}
