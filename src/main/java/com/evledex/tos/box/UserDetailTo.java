/*
 * Holds a user's profile summary from JSON: avatar and nickname, VIP level and score, a voucher
 * count, a wxChange value, days left on a save-money card and a money balance.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class UserDetailTo {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickName")
    public String nickName;

    /**
     * vipLevel and vipScore are independent ints; nothing here derives one from the other.
     */
    @SerializedName("vipLevel")
    public int vipLevel;

    @SerializedName("vipScore")
    public int vipScore;

    @SerializedName("voucherNum")
    public int voucherNum;

    /**
     * The raw int from the JSON key wxChange; the class gives it no helper.
     */
    @SerializedName("wxChange")
    public int wxChange;

    /**
     * A boxed Integer, so an absent key stays null and can be told apart from 0 remaining days.
     */
    @SerializedName("saveMoneyCardRemainDays")
    public Integer saveMoneyCardRemainDays;

    /**
     * Stored as a float, so a decimal amount such as 0.1 is held only approximately.
     */
    @SerializedName("money")
    public float money;

    public String getAvatar() {
        return avatar;
    }

    public float getMoney() {
        return money;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getSaveMoneyCardRemainDays() {
        return saveMoneyCardRemainDays;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getVipScore() {
        return vipScore;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public int getWxChange() {
        return wxChange;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSaveMoneyCardRemainDays(Integer saveMoneyCardRemainDays) {
        this.saveMoneyCardRemainDays = saveMoneyCardRemainDays;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipScore(int vipScore) {
        this.vipScore = vipScore;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }

    public void setWxChange(int wxChange) {
        this.wxChange = wxChange;
    }
}
