/*
 * Gson-mapped server-opening table: a list of groups, each a title with its game rows.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开服表（open/service/list）；开测表 OpenTestListTO 结构相同
 */
public class OpenServerListTO {
    @SerializedName("groupList")
    public List<OpenServerTestGroupTO> groupList;
}
