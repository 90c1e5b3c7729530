/*
 * Gson-mapped novice task with its sub-tasks, reward text and two integer status codes, each
 * turned into a boolean by comparing with 1.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新手任务：完成全部子任务后可领取奖励（taskStatus / lotteryStatus 为 1 表示已完成 / 已领取）
 */
public class NewerTaskTO {
    @SerializedName("taskId")
    public int taskId;
    @SerializedName("name")
    public String name;
    @SerializedName("lotteryReward")
    public String lotteryReward;
    @SerializedName("taskStatus")
    public int taskStatus;
    @SerializedName("lotteryStatus")
    public int lotteryStatus;
    @SerializedName("subTasks")
    public List<SubTaskTO> subTasks;

    public int getTaskId() { return taskId; }

    public String getName() { return name; }

    public String getLotteryReward() { return lotteryReward; }

    public int getTaskStatus() { return taskStatus; }

    public int getLotteryStatus() { return lotteryStatus; }

    /**
     * lotteryStatus is the only field with a setter; writing 1 here makes isLotteryDone return
     * true without reloading the task.
     */
    public void setLotteryStatus(int lotteryStatus) { this.lotteryStatus = lotteryStatus; }

    public List<SubTaskTO> getSubTasks() { return subTasks; }

    /**
     * Any status other than exactly 1, such as 0 or an unexpected 2, counts as not finished.
     */
    public boolean isTaskFinished() { return taskStatus == 1; }

    public boolean isLotteryDone() { return lotteryStatus == 1; }
}
