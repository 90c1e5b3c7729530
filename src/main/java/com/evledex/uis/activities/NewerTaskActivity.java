/*
 * Lists beginner tasks loaded from the network and lets the user claim rewards or view task
 * details in dialogs. The UNCLAIMED_ONLY_KEY extra limits the list to finished but unclaimed
 * tasks. The "data" extra names an event, and after each load the detail of any task with a
 * matching subtask is opened. The row button claims a reward when the task is finished and
 * unclaimed, and otherwise opens details; a plain row click opens details only for claimed tasks.
 * A successful claim shows the reward dialog, marks the row claimed and posts
 * ReceiveTaskRewardEvent. Both dialogs are created on first use and then reused.
 */
package com.evledex.uis.activities;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.nets.BaseObserver;
import com.evledex.nets.SygNetService;
import com.evledex.tos.ResponseTO;
import com.evledex.tos.box.NewerTaskResultTO;
import com.evledex.tos.box.NewerTaskTO;
import com.evledex.tos.box.SubTaskTO;
import com.evledex.tos.box.TaskResultTO;
import com.evledex.tos.events.ReceiveTaskRewardEvent;
import com.evledex.uis.adapters.NewerTaskAdapter;
import com.evledex.uis.dialog.ReceiveRewardDialog;
import com.evledex.uis.dialog.TaskDetailDialog;
import com.evledex.util.DialogHelper;
import com.evledex.util.ReportTaskUtil;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新手任务
 */
public class NewerTaskActivity extends BaseListActivity<NewerTaskTO> implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Intent extra key for the boolean that switches on the unclaimed-only filter.
     */
    public static final String UNCLAIMED_ONLY_KEY = "unclaimedOnly";
    /**
     * Event name taken from the "data" extra and matched against subtask event names in
     * openMatchingTask.
     */
    public String eventName;
    public boolean unclaimedOnly = false;
    /**
     * Created on first use and reused afterwards; showTaskDetail and showReceiveRewardDialog
     * update its content instead of rebuilding it.
     */
    public TaskDetailDialog detailDialog;
    public ReceiveRewardDialog rewardDialog;

    @Override
    public BaseQuickAdapter<NewerTaskTO, BaseViewHolder> getAdapter() {
        return new NewerTaskAdapter(items);
    }

    @Override
    public void init() {
        super.init();
        setTitle("新手任务");
        eventName = getIntent().getStringExtra("data");
        unclaimedOnly = getIntent().getBooleanExtra(UNCLAIMED_ONLY_KEY, false);
        refreshLayout.setBackgroundColor(Color.TRANSPARENT);
        // Adds the spacing defined by TaskDividerItemDecoration between task rows.
        recyclerView.addItemDecoration(new TaskDividerItemDecoration());
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData(int page) {

        // The page argument is not used, so every call reloads the whole task list.
        SygNetService.loadNewerTasks(new BaseObserver<ResponseTO<NewerTaskResultTO>>(NewerTaskActivity.this) {

            @Override
            public void onError(Throwable e) {
                // On error the refresh is still ended through refreshOk, and the current items are
                // left unchanged.
                refreshOk(false);
            }

            @Override
            public void onNext(ResponseTO<NewerTaskResultTO> to) {
                // Items are cleared before the response is checked, so a null or incomplete
                // response leaves the list empty.
                items.clear();
                if (to != null && to.getData() != null && to.getData().getTaskList() != null) {
                    List<NewerTaskTO> list = to.getData().getTaskList();
                    // The full, unfiltered list is handed to ReportTaskUtil before any filtering
                    // is applied.
                    ReportTaskUtil.setTasks(list); //新手任务缓存到内存
                    if (unclaimedOnly) {
                        for (NewerTaskTO task : list) {
                            // In unclaimed-only mode a task is kept only when it is finished and
                            // its lottery is not yet done, the same condition that enables
                            // claiming.
                            if (task.isTaskFinished() && !task.isLotteryDone()) {
                                items.add(task);
                            }
                        }
                    } else {
                        items.addAll(list);
                    }
                }
                refreshOk(false);
                // Runs after every successful load, including refreshes, so a matching task's
                // detail opens again each time while eventName is set.
                openMatchingTask();//尝试打开对应的任务
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used directly as an index into items.
        NewerTaskTO newerTaskTO = items.get(position);
        if (view.getId() == R.id.Bc) {//点击了按钮
            // Claiming is allowed only for finished tasks whose lottery is not done; any other
            // state opens the task detail instead.
            if (newerTaskTO.isTaskFinished() && !newerTaskTO.isLotteryDone()) {//按钮为立即领取并且可点击
                receiveTaskReward(newerTaskTO.getTaskId(), position);
            } else {
                showTaskDetail(newerTaskTO);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewerTaskTO newerTaskTO = items.get(position);
        // A row click does something only for finished, already claimed tasks; the other states
        // are handled by the button.
        if (newerTaskTO.isTaskFinished() && newerTaskTO.isLotteryDone()) {//按钮为已领取，点击才有效
            showTaskDetail(newerTaskTO);
        }
    }

    public final void showTaskDetail(NewerTaskTO task) {
        // The first call builds the dialog with this task, and later calls swap the task into the
        // same instance.
        if (detailDialog == null) {
            detailDialog = new TaskDetailDialog(NewerTaskActivity.this, task);
        } else {
            detailDialog.updateTaskInfo(task);
        }
        detailDialog.show();
    }

    /**
     * 领取任务奖励
     *
     * @param taskId   任务id
     * @param position 某个任务的索引
     */
    public final void receiveTaskReward(final int taskId, final int position) {
        //显示等待
        DialogHelper.showLoading(NewerTaskActivity.this, "领取中");
        // Each callback path dismisses the loading dialog first, so it closes on success, on
        // failure and on error.
        SygNetService.loadTaskResultById(taskId, new BaseObserver<ResponseTO<TaskResultTO>>(NewerTaskActivity.this) {
            @Override
            public void onError(Throwable e) {//请求奖励异常
                DialogHelper.dismissLoading();
                UiUtil.showToast("领取失败");
            }

            @Override
            public void onNext(ResponseTO<TaskResultTO> to) {
                DialogHelper.dismissLoading();
                if (to == null) {
                    UiUtil.showToast("领取失败");
                    return;
                }
                TaskResultTO resultTO = to.getData();
                // A claim counts as successful only when the response succeeds and carries a
                // non-empty actual reward; otherwise the server's message is shown.
                if (to.isSuccess() && resultTO != null && !TextUtils.isEmpty(resultTO.getActualReward())) {
                    showReceiveRewardDialog(resultTO.getActualReward());//展示领取奖励的弹框

                    //展现领取成功状态
                    items.get(position).setLotteryStatus(1);
                    adapter.notifyItemChanged(position);
                    // Tells other EventBus subscribers that a reward was claimed.
                    EventBus.getDefault().post(new ReceiveTaskRewardEvent());

                } else {
                    UiUtil.showToast(to.getMsg());
                }

            }
        });
    }

    /**
     * 弹出领取奖励成功的弹框
     *
     * @param rewardContent 领取成功的奖励的内容
     */
    public final void showReceiveRewardDialog(String rewardContent) {
        if (rewardDialog == null) {
            rewardDialog = new ReceiveRewardDialog(this, rewardContent);
        } else {
            rewardDialog.setMessage(rewardContent);
        }
        rewardDialog.show();
    }

    /**
     * 启动NewerTaskActivity 页面后，并进入指定应该打开对应的任务
     */
    public final void openMatchingTask() {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Nothing can match when the list is empty, for example after a failed or fully filtered
        // load.
        if (items.size() == 0) {
            return;
        }
        for (NewerTaskTO task : items) {
            List<SubTaskTO> subTaskTOS = task.getSubTasks();
            for (SubTaskTO subTaskTO : subTaskTOS) {
                String taskEventNmae = subTaskTO.getEventName();
                if (eventName.equals(taskEventNmae)) {
                    showTaskDetail(task);
                    // break leaves only the subtask loop, so the scan goes on to later tasks. If
                    // several tasks match, the shared detail dialog ends up showing the last one.
                    break;
                }

            }
        }
    }

    /**
     * 任务 item 之间的分割线（间距）
     */
    public static class TaskDividerItemDecoration extends RecyclerView.ItemDecoration {

        public final int spacing;

        /**
         * The spacing is converted from 12 dp once, when the decoration is created.
         */
        TaskDividerItemDecoration() {
            spacing = ScreenUtil.dp2px(12);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            NewerTaskAdapter taskAdapter = (NewerTaskAdapter) parent.getAdapter();
            LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
            // Offsets are only set when the RecyclerView has both its adapter and layout manager
            // attached.
            if (manager != null && taskAdapter != null) {
                int position = manager.getPosition(view);
                int itemViewType = taskAdapter.getItemViewType(position);
                // Rows with view type 1365 get no offsets at all.
                if (itemViewType == 1365) {// 该类型条目不设置间隔
                    return;
                }
                // Example with spacing 12 dp: the first row gets 12 on every side, while later
                // rows get 12 on the left, right and bottom only. The gap between rows therefore
                // stays 12 dp instead of 24.
                if (position == 0) {//如果是第一个,上下左右都设置成spacing
                    outRect.set(spacing, spacing, spacing, spacing);
                } else {//其他左右均设置成spacing,不设置顶部，设置底部
                    outRect.set(spacing, 0, spacing, spacing);
                }
            }
        }
    }
}
