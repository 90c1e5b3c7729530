/*
 * Gson-mapped holder of a zone's membership price table: a list of price rows, the zone id and a
 * free-text remark. All three are public fields read and written through plain getters and
 * setters, with no checks.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 会员价格表
 */
public class VipPriceTableTO {

    /**
     * Gson fills this as a list of VipPriceItemTO rows; it stays null when the JSON omits the key.
     */
    @SerializedName("vipPriceDetailList")
    public List<VipPriceItemTO> vipPriceDetailList;

    @SerializedName("zoneId")
    public int zoneId;

    /**
     * 描述
     */
    @SerializedName("remark")
    public String remark;

    public String getRemark() {
        return remark;
    }

    public List<VipPriceItemTO> getVipPriceDetailList() {
        return vipPriceDetailList;
    }

    public int getZoneId() {
        return zoneId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVipPriceDetailList(List<VipPriceItemTO> vipPriceDetailList) {
        this.vipPriceDetailList = vipPriceDetailList;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }
}
