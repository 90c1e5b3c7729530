/*
 * Gson-mapped group of the server-opening or test table: a title string and the OpenServerTestTO
 * rows listed under it.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开服/开测表的一组（按日期），title 为组标题
 */
public class OpenServerTestGroupTO {
    @SerializedName("title")
    public String title;
    @SerializedName("list")
    public List<OpenServerTestTO> list;

    public String getTitle() { return title; }

    public List<OpenServerTestTO> getList() { return list; }
}
