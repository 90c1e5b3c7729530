package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneDetailVoucherListTO {
    @SerializedName("dataList")
    public List<VoucherTO> dataList;

    public List<VoucherTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<VoucherTO> dataList) {
        this.dataList = dataList;
    }
}
