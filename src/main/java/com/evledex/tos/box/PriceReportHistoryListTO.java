/*
 * Holds the entries Gson reads from the JSON key "list"; getList returns null rather than an empty
 * list when that key is missing.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 价格反馈历史列表
 */
public class PriceReportHistoryListTO {

    @SerializedName("list")
    public List<PriceReportHistoryTO> list;

    public List<PriceReportHistoryTO> getList() {
        return list;
    }

    public void setList(List<PriceReportHistoryTO> list) {
        this.list = list;
    }
}
