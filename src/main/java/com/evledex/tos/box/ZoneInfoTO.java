/*
 * Gson-mapped summary of one zone: its id, name, icon and a discount value, exposed through plain
 * getters and setters with no checks.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class ZoneInfoTO {
    @SerializedName("zoneId")
    public int zoneId;

    @SerializedName("zoneName")
    public String zoneName;

    @SerializedName("icon")
    public String icon;

    /**
     * Held as a double taken straight from the JSON; this class neither rounds it nor limits its
     * range.
     */
    @SerializedName("discount")
    public double discount;

    public double getDiscount() {
        return discount;
    }

    public String getIcon() {
        return icon;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
