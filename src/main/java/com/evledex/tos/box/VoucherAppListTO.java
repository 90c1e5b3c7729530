/*
 * Gson target for a response whose "dataList" array holds VoucherAppTO entries; the list stays
 * null when the key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoucherAppListTO {

    @SerializedName("dataList")
    public List<VoucherAppTO> dataList;

    public List<VoucherAppTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<VoucherAppTO> dataList) {
        this.dataList = dataList;
    }
}
