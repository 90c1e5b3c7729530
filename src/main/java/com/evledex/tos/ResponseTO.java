/*
 * Wraps a typed data payload alongside the code and msg fields inherited from BaseResultTO;
 * PageTO.isEmptyPage reads its success state and data.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class ResponseTO<T> extends BaseResultTO{
  @SerializedName("data")
  public T data;

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  @Override
  public String toString() {
    return "ResponseTO{" +
        "code=" + code +
        ", msg='" + msg + '\'' +
        ", data=" + data +
        '}';
  }
}
