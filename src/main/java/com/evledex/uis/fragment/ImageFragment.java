/*
 * Shows one zoomable image in a PhotoView, loaded from imageUrl with one of two placeholder
 * drawables. A tap posts CloseImagePreviewDialogEvent, so whatever listens on EventBus can close
 * the preview.
 */
package com.evledex.uis.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.evledex.R;
import com.evledex.tos.events.CloseImagePreviewDialogEvent;
import com.evledex.util.glide.GlideUtil;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class ImageFragment extends BaseFragment {

    public String imageUrl;
    public boolean placeholderAlt;

    @SuppressLint("ValidFragment")
    public ImageFragment(String imageUrl, boolean placeholderAlt) {
        this.imageUrl = imageUrl;
        this.placeholderAlt = placeholderAlt;
    }

    /**
     * No-argument constructor for framework re-creation. Instances built this way keep imageUrl
     * null and placeholderAlt false.
     */
    public ImageFragment() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.P0;
    }

    @Override
    public void viewCreated(@NotNull View rootView) {
        PhotoView photoView = (PhotoView) findViewById(R.id.s5);
        GlideUtil.loadImageAsBackground(
                getActivity(),
                photoView,
                imageUrl,
                placeholderAlt ? R.drawable.L4 : R.drawable.K4
        );
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击关闭预览窗
                EventBus.getDefault().post(new CloseImagePreviewDialogEvent());
            }
        });
    }
}
