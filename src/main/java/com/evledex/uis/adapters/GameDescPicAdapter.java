/*
 * Shows a horizontal strip of game pictures and videos, binding item type 0 as a picture and any
 * other type as a video player. Both row kinds share applyLayoutParams, which sizes them from the
 * screen width captured at construction and from the expanded flag. setExpanded switches that flag
 * and the placeholder drawable used for pictures, then rebinds every row.
 */
package com.evledex.uis.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evledex.R;
import com.evledex.tos.box.GamePicVideoTO;
import com.evledex.util.ScreenUtil;
import com.evledex.util.UiUtil;
import com.evledex.util.glide.GlideUtil;
import com.evledex.video.VideoPlayHelper;
import com.evledex.video.VideoPlayer;

import java.util.List;

public class GameDescPicAdapter extends BaseMultiItemQuickAdapter<GamePicVideoTO, BaseViewHolder> {

    public final Context context;

    // 屏幕宽
    public final int screenWidth;
    // 间距
    public final int spacing;
    public boolean expanded;

    /**
     * Placeholder passed to the picture loader; it is 0 until setExpanded is first called.
     */
    public int picResId;

    public GameDescPicAdapter(Context context, @Nullable List<GamePicVideoTO> data) {
        super(data);
        this.context = context;

        screenWidth = ScreenUtil.getScreenWidth(context);
        spacing = ScreenUtil.dp2px(6.5f);

        addItemType(0, R.layout.E1);
        addItemType(1, R.layout.F1);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GamePicVideoTO item) {
        if (item.getItemType() == 0) {
            bindPicItem(helper, item);
        } else {
            bindVideoItem(helper, item);
        }
    }

    public boolean isExpanded() {
        return this.expanded;
    }

    public final void bindPicItem(@NonNull BaseViewHolder helper, GamePicVideoTO item) {
        ImageView imageView = helper.getView(R.id.K5);

        applyLayoutParams(helper, imageView, false);

        UiUtil.setCornerRadius(imageView, 20);

        GlideUtil.loadImageAsBackground(context, imageView, item.getPictureUrl(), picResId);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        picResId = expanded ? R.drawable.L4 : R.drawable.K4;
        notifyDataSetChanged();
    }

    public final void bindVideoItem(@NonNull BaseViewHolder helper, GamePicVideoTO item) {
        VideoPlayer videoPlayer = helper.getView(R.id.fe);

        applyLayoutParams(helper, videoPlayer, true);

        videoPlayer.setThumbImage(item.getPictureUrl());

        // The id combines the video URL's hash with the binding position, so the URL must not be
        // null.
        videoPlayer.setVideoId(VideoPlayHelper.makeVideoId(item.getVideoUrl().hashCode(), helper.getBindingAdapterPosition()));

        String url = item.getVideoUrl();
        // The third argument pairs the layout position and the URL as text, for example "3="
        // followed by the URL for the fourth row.
        videoPlayer.setUpInList("", url, helper.getLayoutPosition() + "=" + url, helper.getLayoutPosition());

        // 视频圆角
        UiUtil.setCornerRadius(videoPlayer, 20);
    }

    /**
     * 设置 宽高
     */
    public final void applyLayoutParams(@NonNull BaseViewHolder helper, View view, boolean isVideo) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The last item gets no right margin so the strip ends flush, and every other item is
        // followed by the 6.5dp spacing.
        if (helper.getLayoutPosition() == mData.size() - 1) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = spacing;
        }

        // Height is four ninths of the screen width, so a 1080px screen gives 480px rows. Videos
        // and collapsed pictures are 285/360 of the width (855px), and expanded pictures are one
        // quarter of it (270px).
        int height = (int) (screenWidth / 9f * 4);

        if (isVideo) {
            // 视频固定比例
            layoutParams.width = (int) (screenWidth / 360f * 285);
        } else if (expanded) {
            // 平铺
            layoutParams.width = screenWidth / 4;
        } else {
            // 固定比例
            layoutParams.width = (int) (screenWidth / 360f * 285);
        }

        // 都固定高度
        layoutParams.height = height;

        view.setLayoutParams(layoutParams);
    }
}
