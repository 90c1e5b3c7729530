/*
 * Caches the newbie task list handed to setTasks and answers progress questions from it, and
 * reports task events to the server. reportTask skips events whose subtask the cache already marks
 * finished; when the server says an event's task is completed it shows FinishTaskDialog and
 * updates the cached subtask.
 */
package com.evledex.util;

import android.app.Activity;
import android.text.TextUtils;

import com.evledex.SygApp;
import com.evledex.datas.AccountManager;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.NewerTaskTO;
import com.evledex.tos.box.SubTaskTO;
import com.evledex.tos.box.TaskResultTO;
import com.evledex.uis.dialog.FinishTaskDialog;

import java.util.List;

public class ReportTaskUtil {

    /**
     * Null means no list is loaded: allTasksFinished then answers true, while isSubTaskFinished
     * and hasUnclaimedReward answer false.
     */
    private static List<NewerTaskTO> tasks;

    public static boolean allTasksFinished() {
        if (null == tasks)
            return true;
        for (NewerTaskTO to : tasks) {
            // A task counts as open while either its task status or its lottery status is 0.
            if (to.getTaskStatus() == 0 || to.getLotteryStatus() == 0)
                return false;
        }
        return true;
    }

    /**
     * 子任务是否完成
     */
    public static boolean isSubTaskFinished(String event) {
        if (null == tasks)
            return false;
        for (NewerTaskTO to : tasks) {
            List<SubTaskTO> list = to.getSubTasks();
            if (null == list)
                continue;
            for (SubTaskTO sub : list) {
                if (event.equals(sub.getEventName()) && sub.isFinishTask())
                    return true;
            }
        }
        return false;
    }

    public static void clearTasks() {
        // setTasks keeps the caller's list itself, so clear() also empties that list for anyone
        // still holding it.
        if (null != tasks) {
            tasks.clear();
            tasks = null;
        }
    }

    /*
    新手专享所剩余时间
     */
    public static long getRemainingNewbieSeconds() {
        if (!AccountManager.isLoggedIn(SygApp.getInstance()))
            return 0;
        long registerTime = AccountManager.currentUser.getRegisterTime();
        // Seven days is 604800 seconds; with registerTime in milliseconds, a user registered two
        // days ago gets 604800 - 172800 = 432000. After seven days the result goes negative.
        return 7 * 24 * 60 * 60 - (System.currentTimeMillis() - registerTime) / 1000;
    }

    public static boolean hasUnclaimedReward() {
        if (null == tasks)
            return false;
        for (NewerTaskTO task : tasks) {
            if (task.isTaskFinished() && !task.isLotteryDone())
                return true;
        }
        return false;
    }

    /**
     * Sets taskStatus to 1 on the first subtask whose event name matches, then stops searching all
     * tasks.
     */
    private static void markSubTaskFinished(String eventName) {
        if (null == tasks)
            return;
        for (NewerTaskTO to : tasks) {
            List<SubTaskTO> list = to.getSubTasks();
            if (null == list)
                continue;
            boolean found = false;
            for (SubTaskTO task : list) {
                if (eventName.equals(task.getEventName())) {
                    task.setTaskStatus(1);
                    found = true;
                    break;
                }
            }
            if (found)
                break;
        }
    }

    public static void setTasks(List<NewerTaskTO> list) {
        tasks = list;
    }

    public static void reportTask(Activity activity, String eventName) {
        // Guards run before any request: logged in, a non-empty event name, and no cached finished
        // subtask for it.
        if (!AccountManager.isLoggedIn(activity))
            return;
        if (TextUtils.isEmpty(eventName))
            return;
        if (isSubTaskFinished(eventName))
            return;
        SygNetService.loadTaskResult(eventName, new BaseObserver<ResponseTO<TaskResultTO>>(activity) {

            @Override
            public void onNext(ResponseTO<TaskResultTO> bundle) {
                if (null == bundle)
                    return;
                TaskResultTO result = bundle.getData();
                if (null == result)
                    return;

                // Both the success flag and the completed flag must hold; network errors are
                // ignored.
                if (bundle.isSuccess() && result.isCompleted()) {
                    showFinishTaskDialog(activity, eventName);
                    markSubTaskFinished(eventName);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private static void showFinishTaskDialog(Activity activity, String event) {
        FinishTaskDialog dialog = new FinishTaskDialog(activity, event);
        dialog.show();
    }

    public static boolean isNewbieTaskInProgress() {
        if (!AccountManager.isLoggedIn(SygApp.getInstance()))
            return false;
        if (getRemainingNewbieSeconds() <= 0)
            return false;
        // With no task list loaded allTasksFinished returns true, so this returns false.
        return !allTasksFinished();
    }
}
