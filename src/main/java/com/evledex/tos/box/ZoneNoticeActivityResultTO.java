/*
 * Gson target for one group of zone notices or activities: an integer type for the whole group and
 * the list of ZoneNoticeActivityTO items it holds.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneNoticeActivityResultTO {

    /**
     * The raw int from the JSON; it stays 0 when the key is absent.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("noticeActivityList")
    public List<ZoneNoticeActivityTO> noticeActivityList;

    public List<ZoneNoticeActivityTO> getNoticeActivityList() {
        return noticeActivityList;
    }

    public int getType() {
        return type;
    }

    public void setNoticeActivityList(List<ZoneNoticeActivityTO> noticeActivityList) {
        this.noticeActivityList = noticeActivityList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
