/*
 * Gson target wrapping one paged VoucherAppTO result under "searchPage"; Gson reads the generic
 * type from the field declaration to build the page's items.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;
import com.evledex.tos.PageTO;

public class VoucherAppPageTO {
    @SerializedName("searchPage")
    public PageTO<VoucherAppTO> searchPage;

    public PageTO<VoucherAppTO> getSearchPage() {
        return searchPage;
    }

    public void setSearchPage(PageTO<VoucherAppTO> searchPage) {
        this.searchPage = searchPage;
    }
}
