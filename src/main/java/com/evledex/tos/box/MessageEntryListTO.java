/*
 * Gson wrapper that maps the dataList JSON array to MessageEntryTO items; the list is null when
 * the key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageEntryListTO {
    @SerializedName("dataList")
    public List<MessageEntryTO> dataList;

    public List<MessageEntryTO> getDataList() {
        return dataList;
    }

    public void setDataList(List<MessageEntryTO> dataList) {
        this.dataList = dataList;
    }
}
