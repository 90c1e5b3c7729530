/*
 * Wraps one paged set of SearchItemTO results, read by Gson from the JSON key searchPage into a
 * PageTO and exposed by a getter and setter.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;
import com.evledex.tos.PageTO;

public class SearchPageTO {

    @SerializedName("searchPage")
    public PageTO<SearchItemTO> searchPage;

    public PageTO<SearchItemTO> getSearchPage() {
        return searchPage;
    }

    public void setSearchPage(PageTO<SearchItemTO> searchPage) {
        this.searchPage = searchPage;
    }
}
