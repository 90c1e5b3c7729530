/*
 * Top-level Gson target for a zone detail response. One object bundles the zone detail, its VIP
 * price table, open-server list, open-test info, download platforms, notice and activity groups,
 * voucher and gift counts, and the subscription flag. Vouchers and gifts arrive here only as
 * counts, not as lists. Every member is a public field with plain accessors, so any nested object
 * or list is null when its key is missing.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ZoneDetailWrapperTO {
    @SerializedName("zoneDetail")
    public ZoneDetailTO zoneDetail;

    @SerializedName("vipPrice")
    public VipPriceTableTO vipPrice;

    @SerializedName("openServerList")
    public List<OpenServerTO> openServerList;

    @SerializedName("openTest")
    public OpenTestTO openTest;

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and the getter hands out
     * that concrete type.
     */
    @SerializedName("downloadAppList")
    public ArrayList<GameResourcePlatformTO> downloadAppList;
    // 代金券数量
    @SerializedName("voucherNum")
    public int voucherNum;
    // 礼包数量
    @SerializedName("giftNum")
    public int giftNum;
    // 是否已订阅
    @SerializedName("subscribe")
    public boolean subscribe;

    /**
     * Each entry groups notice items under one integer type, as ZoneNoticeActivityResultTO holds
     * them.
     */
    @SerializedName("activityList")
    public List<ZoneNoticeActivityResultTO> activityList;

    public List<ZoneNoticeActivityResultTO> getActivityList() {
        return activityList;
    }

    public ArrayList<GameResourcePlatformTO> getDownloadAppList() {
        return downloadAppList;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public List<OpenServerTO> getOpenServerList() {
        return openServerList;
    }

    public OpenTestTO getOpenTest() {
        return openTest;
    }

    public VipPriceTableTO getVipPrice() {
        return vipPrice;
    }

    public int getVoucherNum() {
        return voucherNum;
    }

    public ZoneDetailTO getZoneDetail() {
        return zoneDetail;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setActivityList(List<ZoneNoticeActivityResultTO> activityList) {
        this.activityList = activityList;
    }

    public void setDownloadAppList(ArrayList<GameResourcePlatformTO> downloadAppList) {
        this.downloadAppList = downloadAppList;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setOpenServerList(List<OpenServerTO> openServerList) {
        this.openServerList = openServerList;
    }

    public void setOpenTest(OpenTestTO openTest) {
        this.openTest = openTest;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setVipPrice(VipPriceTableTO vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setVoucherNum(int voucherNum) {
        this.voucherNum = voucherNum;
    }

    public void setZoneDetail(ZoneDetailTO zoneDetail) {
        this.zoneDetail = zoneDetail;
    }
}
