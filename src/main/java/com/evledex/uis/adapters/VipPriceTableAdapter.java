/*
 * Renders VIP price rows, each showing the level and a price prefixed with a yuan sign, on a
 * background striped by adapter position.
 */
package com.evledex.uis.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.VipPriceItemTO;

import java.util.List;

public class VipPriceTableAdapter extends BaseQuickAdapter<VipPriceItemTO, BaseViewHolder> {
    public VipPriceTableAdapter(@Nullable List<VipPriceItemTO> data) {
        super(R.layout.N2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VipPriceItemTO item) {
        Context context = holder.itemView.getContext();
        if (context == null) {
            return;
        }
        // Even positions get the opaque light tint 0xfffff6eb and odd ones 0, which is fully
        // transparent; e.g. rows 0, 2 and 4 are tinted. Both branches set a color so recycled rows
        // don't keep a stripe.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(0xfffff6eb);
        }else {
            holder.itemView.setBackgroundColor(0);
        }
        holder.setText(R.id.Tc,String.valueOf(item.getVipLevel()));
        holder.setText(R.id.Uc,"¥"+item.getVipPrice());
    }
}
