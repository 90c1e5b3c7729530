/*
 * Draws sign-in day cells: each row labels its day from signRuleId, and bindDayState picks a
 * background and a day icon from whether the day is signed, whether it has a lottery rule and
 * whether it is day 7. Day 7 overrides the other styles and gets extra padding. When no icon
 * applies, the icon view is hidden and the uc view is shown in its place.
 */
package com.evledex.uis.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.SignLogTO;
import com.evledex.util.ScreenUtil;

import java.util.List;

public class SignLogAdapter extends BaseQuickAdapter<SignLogTO, BaseViewHolder> {

    public final Context context;

    public SignLogAdapter(Context context, List<SignLogTO> data) {
        super(R.layout.H2, data);
        this.context = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SignLogTO item) {
        holder.setText(R.id.Sa,"第"+item.getSignRuleId()+"天");
        //每日显示
        bindDayState(holder, item);
    }

    /**
     * Signed and lucky flags give four base styles, and day 7 replaces both resources whatever the
     * lucky flag; e.g. signed, lucky, day 3 gives W4 and V3, while signed day 7 gives U4 and O2.
     */
    public final void bindDayState(BaseViewHolder holder, SignLogTO item) {
        int bgResId;
        int dayIconResId;
        //是否是第七天
        boolean isSeventhDay;

        boolean signed = item.isSigned();
        boolean isLucky = item.hasLotteryRule();
        int signRuleId = item.getSignRuleId();
        if (signed) {
            if (isLucky) {
                bgResId = R.drawable.W4;
                dayIconResId = R.drawable.V3;
            } else {
                bgResId = R.drawable.Y4;
                dayIconResId = R.drawable.t3;
            }

            isSeventhDay = signRuleId == 7;
            if (isSeventhDay) {
                //第七天样式
                bgResId = R.drawable.U4;
                dayIconResId = R.drawable.O2;
            }
        } else {
            if (isLucky) {
                bgResId = R.drawable.X4;
                dayIconResId = R.drawable.W3;
            } else {
                bgResId = R.drawable.Z4;
                // -1 marks no icon; only an unsigned, non-lucky day other than day 7 keeps it,
                // because the day-7 branch overwrites it.
                dayIconResId = -1;
            }
            isSeventhDay = signRuleId == 7;
            if (isSeventhDay) {
                //第七天样式
                bgResId = R.drawable.V4;
                dayIconResId = R.drawable.P2;
            }
        }
        // Both views are set each time, so a recycled cell never shows both or neither.
        if (dayIconResId == -1) {
            holder.setVisible(R.id.Q5, false);
            holder.setVisible(R.id.uc, true);
        } else {
            holder.setVisible(R.id.uc, false);
            holder.setVisible(R.id.Q5, true);
            holder.setImageResource(R.id.Q5, dayIconResId);
        }
        //设置背景
        holder.setBackgroundRes(R.id.y7, bgResId);
        // Only day-7 cells get horizontal padding of ScreenUtil.dp2px(2.5f). Other cells reset it to
        // zero because holders are recycled.
        if (isSeventhDay) {
            int padding = ScreenUtil.dp2px(2.5f);
            holder.getView(R.id.y7).setPadding(padding, 0, padding, 0);
        } else {
            holder.getView(R.id.y7).setPadding(0, 0, 0, 0);
        }
    }
}
