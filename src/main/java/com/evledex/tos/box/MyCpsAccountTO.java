/*
 * A row for a multi-type adapter: getItemType returns type, which is set through a setter like
 * cpName and cpIcon, because only account and password come from JSON.
 */
package com.evledex.tos.box;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 我的专属账号；type 1 为厂商标题行，2 为账号行，3 为该厂商的最后一个账号行（由列表页设置）
 */
public class MyCpsAccountTO implements MultiItemEntity {
    /**
     * Stays 0 until setType runs, and 0 is not one of the row types listed above.
     */
    public int type;
    public String cpName;
    public String cpIcon;
    @SerializedName("account")
    public String account;
    @SerializedName("password")
    public String password;

    @Override
    public int getItemType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getCpName() { return cpName; }

    public void setCpName(String cpName) { this.cpName = cpName; }

    public String getCpIcon() { return cpIcon; }

    public void setCpIcon(String cpIcon) { this.cpIcon = cpIcon; }

    public String getAccount() { return account; }

    public String getPassword() { return password; }
}
