/*
 * Wraps a list of SearchItemTO results that Gson fills from the JSON key searchList, exposed
 * through a plain getter and setter.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchListTO {
    @SerializedName("searchList")
    public List<SearchItemTO> searchList;

    public List<SearchItemTO> getSearchList() {
        return searchList;
    }

    public void setSearchList(List<SearchItemTO> searchList) {
        this.searchList = searchList;
    }
}
