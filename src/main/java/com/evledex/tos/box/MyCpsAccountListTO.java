/*
 * One vendor group parsed by Gson, whose details list holds that vendor's accounts.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 某个厂商下的专属账号
 */
public class MyCpsAccountListTO {
    @SerializedName("cpName")
    public String cpName;
    @SerializedName("cpsLogoPic")
    public String cpsLogoPic;
    @SerializedName("details")
    public List<MyCpsAccountTO> details = new ArrayList<>();

    public String getCpName() { return cpName; }

    public String getCpsLogoPic() { return cpsLogoPic; }

    /**
     * An explicit JSON null can leave details null, so the getter then returns a new empty list;
     * adding to that list does not change this object.
     */
    public List<MyCpsAccountTO> getDetails() { return details == null ? new ArrayList<>() : details; }
}
