/*
 * Top-level home index payload parsed by Gson, mapping the indexTopAdList and indexModuleList
 * arrays to lists of HomeIndexTopAdvTO and HomeIndexModuleTO.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeIndexTO {

    /**
     * Either list is null when its key is missing from the JSON.
     */
    @SerializedName("indexTopAdList")
    public List<HomeIndexTopAdvTO> topAdList;
    @SerializedName("indexModuleList")
    public List<HomeIndexModuleTO> moduleList;

    public List<HomeIndexModuleTO> getModuleList() {
        return moduleList;
    }

    public List<HomeIndexTopAdvTO> getTopAdList() {
        return topAdList;
    }

    public void setModuleList(List<HomeIndexModuleTO> moduleList) {
        this.moduleList = moduleList;
    }

    public void setTopAdList(List<HomeIndexTopAdvTO> topAdList) {
        this.topAdList = topAdList;
    }
}
