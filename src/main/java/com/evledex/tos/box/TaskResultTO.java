/*
 * Holds a task outcome from JSON: a numeric status and the reward text, with isCompleted true only
 * when status equals 1.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

public class TaskResultTO {
    @SerializedName("status")
    public int status; //1 表示已完成

    @SerializedName("actualReward")
    public String actualReward;

    public String getActualReward() {
        return actualReward;
    }

    public int getStatus() {
        return status;
    }

    /**
     * A missing status defaults to 0 and so reads as not completed.
     */
    public boolean isCompleted() {
        return status == 1;
    }

    public void setActualReward(String actualReward) {
        this.actualReward = actualReward;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
