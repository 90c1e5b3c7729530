/*
 * Wraps the appList JSON array into a list of UserGameTo for Gson, exposed through a public field
 * and through a getter and setter.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 安装的app列表
 */
public class InstalledAppListTO {
    @SerializedName("appList")
    public List<UserGameTo> appList;

    public List<UserGameTo> getAppList() {
        return appList;
    }

    public void setAppList(List<UserGameTo> appList) {
        this.appList = appList;
    }
}
