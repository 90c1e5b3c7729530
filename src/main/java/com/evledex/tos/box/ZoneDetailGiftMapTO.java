/*
 * Gson target for gifts grouped under string keys. Declaring the field as a LinkedHashMap makes
 * Gson keep the groups in the order the JSON lists them.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.List;

public class ZoneDetailGiftMapTO {
    @SerializedName("giftMap")
    public LinkedHashMap<String, List<ZoneDetailGiftTO>> giftMap;

    public LinkedHashMap<String, List<ZoneDetailGiftTO>> getGiftMap() {
        return giftMap;
    }

    public void setGiftMap(LinkedHashMap<String, List<ZoneDetailGiftTO>> giftMap) {
        this.giftMap = giftMap;
    }
}
