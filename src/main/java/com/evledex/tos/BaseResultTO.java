/*
 * Gson-mapped response envelope with a numeric "code" and a "msg" text; callers classify the code
 * through isSuccess and isSessionError.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回数据
 */
public class BaseResultTO {
    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;

    /**
     * Codes 2009, 2010 and 2011 count as a session error; any other code, including 200, gives
     * false.
     */
    public boolean isSessionError(){
        return code==2009||code==2010||code==2011;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return code == 200;
    }
}
