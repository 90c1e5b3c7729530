/*
 * Pairs a plain list of recommended zones with a paged list of zones, parsed by Gson from
 * "recommendSource" and "resource". Either field stays null when its key is missing from the JSON.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;
import com.evledex.tos.PageTO;

import java.util.List;

public class CategoryGameListTO {

    @SerializedName("recommendSource")
    public List<BaseZoneTO> recommendSource;
    @SerializedName("resource")
    public PageTO<BaseZoneTO> resource;

    public List<BaseZoneTO> getRecommendSource() {
        return recommendSource;
    }

    public PageTO<BaseZoneTO> getResource() {
        return resource;
    }

    public void setRecommendSource(List<BaseZoneTO> recommendSource) {
        this.recommendSource = recommendSource;
    }

    public void setResource(PageTO<BaseZoneTO> resource) {
        this.resource = resource;
    }
}
