/*
 * Gson target for a response whose "list" array holds ZoneDetailGiftTO gift entries; the list
 * stays null when the key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneDetailGiftListTO {
    @SerializedName("list")
    public List<ZoneDetailGiftTO> list;

    public List<ZoneDetailGiftTO> getList() {
        return list;
    }

    public void setList(List<ZoneDetailGiftTO> list) {
        this.list = list;
    }
}
