/*
 * Lists reward previews, each row showing the reward name and its picture loaded through GlideUtil
 * with rounded corners, using the context given at construction.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.SignRewardDetailTO;
import com.evledex.util.glide.GlideUtil;

import java.util.List;

public class PreviewRewardAdapter extends BaseQuickAdapter<SignRewardDetailTO, BaseViewHolder> {

    public final Context context;

    public PreviewRewardAdapter(Context context, @Nullable List<SignRewardDetailTO> data) {
        super(R.layout.y2, data);
        this.context = context;
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, SignRewardDetailTO item) {
        helper.setText(R.id.Zb, item.getName());
        ImageView rewardImage = helper.getView(R.id.L5);
        // Runs on every bind, so a recycled row's image view is given the current item's URL.
        GlideUtil.loadRoundedCornerImage(context, rewardImage, item.getPicUrl());
    }
}
