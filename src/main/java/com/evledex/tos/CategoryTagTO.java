/*
 * Gson-mapped label record with an id, a display name and a numeric type under the JSON keys
 * zoneLabelId, zoneLabelName and zoneLabelType. It has only accessors, so each value is whatever
 * the JSON supplied, or 0 or null when the key is absent.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class CategoryTagTO {
    @SerializedName("zoneLabelId")
    public int zoneLabelId;
    @SerializedName("zoneLabelName")
    public String zoneLabelName;
    @SerializedName("zoneLabelType")
    public int zoneLabelType;

    public int getZoneLabelId() {
        return zoneLabelId;
    }

    public String getZoneLabelName() {
        return zoneLabelName;
    }

    public int getZoneLabelType() {
        return zoneLabelType;
    }

    public void setZoneLabelId(int zoneLabelId) {
        this.zoneLabelId = zoneLabelId;
    }

    public void setZoneLabelName(String zoneLabelName) {
        this.zoneLabelName = zoneLabelName;
    }

    public void setZoneLabelType(int zoneLabelType) {
        this.zoneLabelType = zoneLabelType;
    }
}
