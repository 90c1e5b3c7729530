/*
 * Gson-mapped pair of strings whose Java names differ from their JSON keys: actionId maps to
 * action_id and vParams to v_params. The annotations must stay if the fields are renamed.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class CommonVerOutputTo {
    @SerializedName("action_id")
    public String actionId;
    @SerializedName("v_params")
    public String vParams;

    public String getActionId() {
        return actionId;
    }

    public String getVParams() {
        return vParams;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setVParams(String vParams) {
        this.vParams = vParams;
    }
}
