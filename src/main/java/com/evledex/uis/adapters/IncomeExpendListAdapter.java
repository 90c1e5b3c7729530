/*
 * Binds each OrderDetailTO into an income or expense row showing the order number, source type, a
 * signed coloured amount and a creation time line. The sign of the amount picks the amount's
 * colour and prefix, and also the format string used for the time line.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.OrderDetailTO;
import com.evledex.util.BigDecimalUtils;
import com.evledex.util.TimeUtil;

import java.util.List;

public class IncomeExpendListAdapter extends BaseQuickAdapter<OrderDetailTO,BaseViewHolder> {

    public final Context context;

    public IncomeExpendListAdapter(Context context,@Nullable List<OrderDetailTO> list) {
        super(R.layout.T1, list);
        this.context=context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, OrderDetailTO data) {
        TextView tv_order_num=holder.getView(R.id.f9);
        TextView tv_type=holder.getView(R.id.g1);
        TextView tv_coins=holder.getView(R.id.e9);
        TextView tv_time=holder.getView(R.id.f1);

        // R.string.x2 is a format string filled with the order id.
        tv_order_num.setText(context.getResources().getString(R.string.x2, data.getOrderId()));
        tv_type.setText(data.getIncomeSourceTypeDesc());
        //balance
        if(data.getAmount()>=0){
            tv_coins.setTextColor(context.getResources().getColor(R.color.e));
            tv_coins.setText("+"+BigDecimalUtils.formatAmount(data.getAmount().doubleValue()));
        }else {
            tv_coins.setTextColor(context.getResources().getColor(R.color.V));
            tv_coins.setText(BigDecimalUtils.formatAmount(data.getAmount().doubleValue()));
        }
        // Zero counts as income here too, matching the branch above: only amounts below zero use
        // R.string.D2, and all others use R.string.J.
        if(data.getAmount()<0.0){
            tv_time.setText(context.getResources().getString(R.string.D2,
                    TimeUtil.formatTime(Long.parseLong(data.getCreateTime()),"yyyy-MM-dd HH:mm:ss")));
        }else{
            tv_time.setText(context.getResources().getString(R.string.J,
                    TimeUtil.formatTime(Long.parseLong(data.getCreateTime()),"yyyy-MM-dd HH:mm:ss")));
        }
    }
}
