/*
 * Shows daily tasks with a description, HTML-rendered reward text, a validity range built from the
 * start and end times, and a status button set from the mission status. The constructor installs a
 * child-click listener that forwards taps on the status button to statusClickListener.
 * bindStatusButton registers that button for each row, and that registration is what lets those
 * taps reach the listener.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.TaskTO;
import com.evledex.uis.widget.TaskStatusButton;
import com.evledex.util.StrUtil;
import com.evledex.util.TimeUtil;

import java.util.List;

public class DailyTaskAdapter extends BaseQuickAdapter<TaskTO, BaseViewHolder> {

    public final Context context;

    /**
     * Stays null until setStatusClickListener is called, and status taps before then are dropped.
     */
    public TaskStatusButton.OnItemChildClickListener statusClickListener;

    public DailyTaskAdapter(Context context, @Nullable List<TaskTO> data) {
        super(R.layout.z1, data);
        this.context = context;

        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.Qa) {
                    onStatusButtonClick(view, position);
                }
            }
        });
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TaskTO item) {
        helper.setText(R.id.Oa, item.getDesc());
        helper.setText(R.id.Pa, StrUtil.fromHtml(item.getRewardAmountStr()));
        // Both times are formatted with the same pattern and joined by a hyphen after the fixed
        // prefix text.
        helper.setText(R.id.Ra, "有效期：" + TimeUtil.formatTime(item.getStartTime(), "yyyy-MM-dd HH:mm") + "-" + TimeUtil.formatTime(item.getEndTime(), "yyyy-MM-dd HH:mm"));

        bindStatusButton(helper, item);
    }

    public final void onStatusButtonClick(View view, int position) {
        if (statusClickListener != null) {
            statusClickListener.onItemChildClick(view, position);
        }
    }

    public final void bindStatusButton(BaseViewHolder helper, TaskTO item) {
        TaskStatusButton statusButton = helper.getView(R.id.Qa);
        // Without this registration the constructor's listener never sees clicks on Qa.
        helper.addOnClickListener(R.id.Qa);
        statusButton.setStatus(item.getMissionStatus());
    }

    public void setStatusClickListener(TaskStatusButton.OnItemChildClickListener statusClickListener) {
        this.statusClickListener = statusClickListener;
    }
}
