/*
 * Pairs one VIP level with its price as read from JSON; the price is a float, so fractional
 * amounts are held only approximately.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class VipPriceItemTO {
    @SerializedName("vipLevel")
    public int vipLevel;
    @SerializedName("vipPrice")
    public float vipPrice;

    public int getVipLevel() {
        return vipLevel;
    }

    public float getVipPrice() {
        return vipPrice;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }
}
