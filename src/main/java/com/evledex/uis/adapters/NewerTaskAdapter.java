/*
 * Binds task records into rows of one layout, showing the task name, a reward text, an icon picked
 * from the task id and an action button whose text and selected state follow the task's progress.
 * convert registers the button for the adapter's child-click callback, so taps are handled by
 * whoever sets that listener.
 */
package com.evledex.uis.adapters;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.NewerTaskTO;

import java.util.List;

public class NewerTaskAdapter extends BaseQuickAdapter<NewerTaskTO, BaseViewHolder> {

    public NewerTaskAdapter(List<NewerTaskTO> data) {
        super(R.layout.r2, data);
    }
    /**
     * Ids 1 to 4 each map to their own drawable; any other id, such as 0 or 5, falls back to the
     * drawable used for id 1.
     */
    public final int getIconResource(NewerTaskTO item) {
        int i = item.getTaskId();
        if (i == 1) {
            return R.drawable.H4;
        } else if (i == 2) {
            return R.drawable.I2;
        } else if (i == 3) {
            return R.drawable.o3;
        } else if (i == 4) {
            return R.drawable.I3;
        }
        return R.drawable.H4;
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, NewerTaskTO item) {
        helper.setText(R.id.Ec, item.getName());
        helper.setText(R.id.Ac,"奖励："+item.getLotteryReward());
        helper.setImageResource(R.id.T5, getIconResource(item));
        helper.addOnClickListener(R.id.Bc);
        TextView setButton=helper.getView(R.id.Bc);
        boolean isTaskFinish = item.isTaskFinished();
        boolean lotteryDone = item.isLotteryDone();
        // An unfinished task shows a details label; a finished task shows a collect-reward label
        // until the lottery is done, then a done label with selected set. Every branch sets
        // selected so a recycled row drops its old state.
        if (isTaskFinish) {
            if (lotteryDone) {
                setButton.setText("已完成");
                setButton.setSelected(true);
            } else {
                setButton.setText("领取奖励");
                setButton.setSelected(false);
            }
        } else {
            setButton.setText("查看详情");
            setButton.setSelected(false);
        }
    }
}
