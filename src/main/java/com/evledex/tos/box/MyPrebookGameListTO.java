/*
 * Gson-mapped wrapper holding the user's prebooked games under subscribeList.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyPrebookGameListTO {
    @SerializedName("subscribeList")
    public List<MyPrebookGameTO> subscribeList;
}
