/*
 * Gson target for one message category; name and iconUrl have getters, while type and title are
 * read as fields.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

/**
 * 消息类型：type 传给分类页，title 为分类页标题
 */
public class MessageTypeTO {
    @SerializedName("type")
    public int type;
    @SerializedName("name")
    public String name;
    @SerializedName("title")
    public String title;
    @SerializedName("iconUrl")
    public String iconUrl;

    public String getName() { return name; }

    public String getIconUrl() { return iconUrl; }
}
