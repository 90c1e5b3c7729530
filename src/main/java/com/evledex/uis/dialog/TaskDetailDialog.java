/*
 * Builds a dialog that shows a task's title and its sub-tasks in a list, at 80% of screen width.
 * The constructor finds the views, creates the shared sub-task list and its adapter, and fills
 * them from the task. Only after that does it attach the click listeners. Tapping a sub-task that
 * has an event name runs that event through IntentHelper, then closes both the dialog and the host
 * activity.
 */
package com.evledex.uis.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evledex.R;
import com.evledex.tos.box.NewerTaskTO;
import com.evledex.tos.box.SubTaskTO;
import com.evledex.uis.adapters.SubTaskAdapter;
import com.evledex.uis.widget.SubTaskItemDecoration;
import com.evledex.util.IntentHelper;
import com.evledex.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailDialog extends Dialog {

    public TextView titleView;
    public final NewerTaskTO task;
    public RecyclerView recyclerView;
    public List<SubTaskTO> subTasks;
    public final Activity activity;
    public SubTaskAdapter subTaskAdapter;

    public TaskDetailDialog(Activity activity, NewerTaskTO task) {
        super(activity, R.style.g);
        setContentView(R.layout.D0);
        this.activity = activity;
        this.task = task;

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The width is 80% of the screen width, cast down to whole pixels; for example, 1080 px
        // gives 864 px. The height wraps the content.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        // This order is required because bindListeners uses subTaskAdapter, which exists only
        // after initViews has run initRecyclerView.
        initViews();
        bindListeners();
    }

    public final void bindListeners() {
        findViewById(R.id.r5).setOnClickListener(v -> dismiss());
        subTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
            SubTaskTO subTaskTO = subTasks.get(position);
            // A sub-task with a null or empty event name does nothing when tapped, and the dialog
            // stays open.
            if (TextUtils.isEmpty(subTaskTO.getEventName())) return;

            IntentHelper.handleEventAction(activity, subTaskTO.getEventName());
            // The event action starts first; the dialog is then dismissed and the host activity
            // finished, so the user leaves the current screen.
            TaskDetailDialog.this.dismiss();
            activity.finish();
        });
    }

    public final void initRecyclerView() {
        recyclerView = findViewById(R.id.j8);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new SubTaskItemDecoration(activity));
        // The adapter keeps this same list instance, so later updates must change its contents
        // rather than replace it.
        subTasks = new ArrayList<>();
        subTaskAdapter = new SubTaskAdapter(subTasks);
        recyclerView.setAdapter(subTaskAdapter);
        // titleView must already be set, and initViews assigns it before calling this method.
        updateTaskInfo(task);
    }

    public final void initViews() {
        titleView = findViewById(R.id.Cc);
        initRecyclerView();
    }

    public void updateTaskInfo(NewerTaskTO task) {
        titleView.setText("完成以下全部任务将获得\"" + task.getName() + "\"专属奖励 ");
        // Clearing and refilling the list the adapter holds, then notifying it, redraws every row
        // for the new task.
        subTasks.clear();
        subTasks.addAll(task.getSubTasks());
        subTaskAdapter.notifyDataSetChanged();
    }

}
