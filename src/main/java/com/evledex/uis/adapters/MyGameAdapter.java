/*
 * Binds each UserGameTo into a game row showing the name, a rounded icon, the platform short name,
 * an introduction and a line with the first-recharge and renewal discounts. Three child views are
 * registered for click reporting.
 */
package com.evledex.uis.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.UserGameTo;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class MyGameAdapter extends BaseQuickAdapter<UserGameTo, BaseViewHolder> {

    public MyGameAdapter(List<UserGameTo> data) {
        super(R.layout.o2, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, UserGameTo item) {
        helper.setText(R.id.i4, item.getGameName());
        ImageView imageView = helper.getView(R.id.g4);
        GlideUtil.loadRoundedCornerImage(imageView.getContext(), imageView, item.getIconUrl());
        helper.setText(R.id.b4, item.getPlatformShortName());
        helper.setText(R.id.h4, item.getIntroduction());
        // Each discount goes through UiUtil.formatDiscount and fills one %s of "首充%s 续充%s".
        helper.setText(R.id.c4, String.format("首充%s 续充%s", UiUtil.formatDiscount(item.getFirstDiscount()),
                UiUtil.formatDiscount(item.getDiscount())));

        // Registering these ids sends taps on them, with the view and position, to the
        // item-child-click listener set on the adapter.
        helper.addOnClickListener(R.id.g4, R.id.A6, R.id.l4);
    }
}
