/*
 * Holds one page of the user's gifts, parsed from the giftList key into a PageTO.
 */
package com.evledex.tos.box;

import com.evledex.tos.PageTO;
import com.google.gson.annotations.SerializedName;

public class MyGiftResultTO {
    @SerializedName("giftList")
    public PageTO<MyGiftTO> giftList;

    public PageTO<MyGiftTO> getGiftList() { return giftList; }
}
