/*
 * Binds each TaskTO into a task row, and forwards taps on the row's status button to one listener.
 * The constructor installs the library's item-child-click callback. bindStatusButton registers the
 * button id on every bind so that this callback fires. notifyChildClick then hands the view and
 * position to childClickListener, which callers set through setChildClickListener. Each row also
 * shows a title, an HTML-rendered reward, a validity range and a tag whose look depends on the
 * mission store kind.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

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

/**
 * 游戏任务列表适配器
 */

public class GameTaskAdapter extends BaseQuickAdapter<TaskTO,BaseViewHolder> {

    /**
     * Receives the button taps relayed by notifyChildClick; while it is null, those taps are
     * dropped.
     */
    public TaskStatusButton.OnItemChildClickListener childClickListener;
    public final Context context;

    public GameTaskAdapter(Context context,@Nullable List<TaskTO> data) {
        super(R.layout.H1, data);
        this.context=context;
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the status button id is handled here; any other registered child id falls
                // through with no effect.
                switch (view.getId()){
                    case R.id.rb:   //按钮
                        notifyChildClick(view,position);
                        break;
                }
            }
        });
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TaskTO taskTO) {
        //标题
        holder.setText(R.id.pb,taskTO.getDesc());
        //奖励
        holder.setText(R.id.qb, StrUtil.fromHtml(taskTO.getRewardAmountStr()));
        //有效期
        holder.setText(R.id.sb,"有效期："
                + TimeUtil.formatTime(taskTO.getStartTime(),"yyyy-MM-dd HH:mm")+"-"
                + TimeUtil.formatTime(taskTO.getEndTime(),"yyyy-MM-dd HH:mm"));
        // Sets the button state from getMissionStatus and registers the button id for child
        // clicks, which the constructor's callback depends on.
        bindStatusButton(holder,taskTO);

        TextView tv=holder.getView(R.id.e5);
        Context context=holder.itemView.getContext();
        int textColor=context.getResources().getColor(R.color.h);
        int res;
        int textRes;
        // Kind 1 swaps the colour, background and label together; every other kind keeps the
        // default colour R.color.h and uses drawable a1 with string o4.
        if(taskTO.getMissionStoreKind()==1){
            textColor=context.getResources().getColor(R.color.q);
            res=R.drawable.h1;
            textRes=R.string.p4;
        }else {
            res=R.drawable.a1;
            textRes=R.string.o4;
        }
        tv.setBackground(context.getResources().getDrawable(res));
        tv.setText(textRes);
        tv.setTextColor(textColor);
    }

    public final void notifyChildClick(View childView, int position) {
        if (this.childClickListener != null) {
            this.childClickListener.onItemChildClick(childView, position);
        }

    }

    public final void bindStatusButton(BaseViewHolder holder, TaskTO taskTO) {
        TaskStatusButton taskStatusButton = holder.getView(R.id.rb);
        holder.addOnClickListener(R.id.rb);
        taskStatusButton.setStatus(taskTO.getMissionStatus());
    }

    public void setChildClickListener(TaskStatusButton.OnItemChildClickListener childClickListener){
        this.childClickListener = childClickListener;
    }
}
