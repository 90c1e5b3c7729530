/*
 * Gson-mapped group of vouchers for one zone: the zone's id, name and icon, a minimum discount
 * value, and the zone's VoucherTO records, all exposed through plain accessors.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneVoucherTO {

    @SerializedName("zoneId")
    public int zoneId;

    @SerializedName("zoneName")
    public String zoneName;

    @SerializedName("icon")
    public String icon;

    /**
     * A double read as is from "minDiscount"; this class does not compute it from the vouchers in
     * voucherBaseList.
     */
    @SerializedName("minDiscount")
    public double minDiscount;

    /**
     * Holds full VoucherTO records, so each one can be parceled on its own; the list stays null
     * when the key is absent.
     */
    @SerializedName("voucherBaseList")
    public List<VoucherTO> voucherBaseList;

    public String getIcon() {
        return icon;
    }

    public double getMinDiscount() {
        return minDiscount;
    }

    public List<VoucherTO> getVoucherBaseList() {
        return voucherBaseList;
    }

    public int getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMinDiscount(double minDiscount) {
        this.minDiscount = minDiscount;
    }

    public void setVoucherBaseList(List<VoucherTO> voucherBaseList) {
        this.voucherBaseList = voucherBaseList;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }
}
