/*
 * Lists subtasks with a name and a description, showing the U5 view only while the subtask is
 * unfinished.
 */
package com.evledex.uis.adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.SubTaskTO;

import java.util.List;

public class SubTaskAdapter extends BaseQuickAdapter<SubTaskTO, BaseViewHolder> {

    public SubTaskAdapter(List<SubTaskTO> data) {
        super(R.layout.J2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SubTaskTO item) {
        holder.setText(R.id.zc, item.getName());
        holder.setText(R.id.yc, item.getDescription());
        // Set on every bind, so a recycled row for a finished subtask hides the view again.
        holder.setVisible(R.id.U5, !item.isFinishTask());
    }
}
