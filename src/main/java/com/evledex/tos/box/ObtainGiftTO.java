/*
 * Gson-mapped gift claim result; the nested Condition type holds one requirement's text and its
 * verified flag.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 领取礼包结果：成功时带礼包码，失败时列出领取条件（verified 为 1 表示已满足）
 */
public class ObtainGiftTO {
    @SerializedName("giftCode")
    public String giftCode;
    @SerializedName("verifyConditions")
    public List<Condition> verifyConditions;

    /**
     * Static nested, so Gson can create it without an enclosing ObtainGiftTO instance.
     */
    public static class Condition {
        @SerializedName("description")
        public String description;
        @SerializedName("verified")
        public int verified;
    }
}
