/*
 * Binds each GameTaskTo into a task detail row showing a resource name, a mission type
 * description, an icon and a total amount. Name and icon come from the nested ResInfo, and rows
 * that lack one are blanked.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.GameTaskTo;
import com.evledex.util.StrUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

/**
 * 游戏任务详情列表适配器
 */

public class GameTaskItemAdapter extends BaseQuickAdapter<GameTaskTo,BaseViewHolder> {

    public GameTaskItemAdapter(@Nullable List<GameTaskTo> data) {
        super(R.layout.Q1, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GameTaskTo gameTaskTo) {
        Context context=holder.itemView.getContext();

        GameTaskTo.ResInfo resInfo=gameTaskTo.getResInfo();
        // Rows without ResInfo clear every view before returning, so a recycled row shows
        // nothing from its previous item.
        if(resInfo==null) {
            holder.setText(R.id.h5,"");
            holder.setText(R.id.i5,"");
            ((ImageView) holder.getView(R.id.f5)).setImageDrawable(null);
            ((TextView) holder.getView(R.id.g5)).setText("");
            return;
        }

        String name=resInfo.getName();
        String desc=gameTaskTo.getMissionTypeDesc();
        String iconUrl=resInfo.getIconUrl();

        holder.setText(R.id.h5,name);
        holder.setText(R.id.i5,desc);
        // The icon is loaded through GlideUtil with the row's own context rather than a stored
        // one.
        GlideUtil.loadImage(context,(ImageView) holder.getView(R.id.f5),iconUrl);

        String totalAmount=gameTaskTo.getTotalAmount();
        TextView tv=holder.getView(R.id.g5);
        // The amount goes through StrUtil.fromHtml before display, the same treatment the task
        // list gives reward amounts.
        tv.setText(StrUtil.fromHtml(totalAmount)) ;
    }
}
