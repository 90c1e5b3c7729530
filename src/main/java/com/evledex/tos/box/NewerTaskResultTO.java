/*
 * Gson-mapped wrapper for the novice task list, readable through the public field or its getter.
 */
package com.evledex.tos.box;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewerTaskResultTO {
    @SerializedName("taskList")
    public List<NewerTaskTO> taskList;

    public List<NewerTaskTO> getTaskList() { return taskList; }
}
