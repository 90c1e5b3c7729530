/*
 * Adds a name, gift and voucher counts and a cooperation flag to the fields inherited from
 * BaseZoneTO, all filled by Gson from the keys in their annotations.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索条目信息
 */
public class SearchItemTO extends BaseZoneTO {

    //游戏名称
    @SerializedName("name")
    public String name;
    //礼包数量
    @SerializedName("giftNum")
    public int giftNum;
    //代金券数量
    @SerializedName("voucherNum")
    public int voucherNum;
    //是否合作游戏
    @SerializedName("isCooperate")
    public Integer cooperate;

    public int getGiftNum() {
        return giftNum;
    }

    /**
     * cooperate is a boxed Integer read from isCooperate, so it is null when the key is absent,
     * unlike giftNum and voucherNum, which default to 0.
     */
    public Integer getCooperate() {
        return cooperate;
    }

    public String getName() {
        return name;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setCooperate(Integer cooperate) {
        this.cooperate = cooperate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }
}
