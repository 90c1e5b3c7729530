/*
 * Top-level result for the userCpsAccountList array; the getter returns the field as parsed, or
 * null if the key is absent.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCpsAccountListResultTO {
    @SerializedName("userCpsAccountList")
    public List<MyCpsAccountListTO> userCpsAccountList;

    public List<MyCpsAccountListTO> getUserCpsAccountList() { return userCpsAccountList; }
}
