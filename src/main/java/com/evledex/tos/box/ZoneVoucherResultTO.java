/*
 * Gson target for a response whose "dataList" array holds per-zone voucher groups as
 * ZoneVoucherTO; the list stays null when the key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneVoucherResultTO {
    @SerializedName("dataList")
    public List<ZoneVoucherTO> dataList;

    public List<ZoneVoucherTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<ZoneVoucherTO> dataList) {
        this.dataList = dataList;
    }
}
