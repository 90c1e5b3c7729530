/*
 * A full-screen dialog that pages through a list of image URLs in a ViewPager, starting at a
 * chosen index, with one child fragment per page from the adapter. Data comes in through the
 * three-argument constructor. The pager is built in onViewCreated, onResume stretches the dialog
 * window to match the parent, and setCurrentPosition moves an existing pager or keeps the index
 * for when the pager is built.
 */
package com.evledex.uis.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.adapters.ImagePreviewAdapter;

import java.util.List;

/**
 * 图片预览
 */
public class ImagePreviewDialog extends DialogFragment {

    public List<String> imageUrls;
    public boolean showPageIndex;

    public View rootView;
    public ViewPager viewPager;
    public int currentPosition;

    /**
     * The framework uses the no-argument constructor when it recreates a fragment. imageUrls is
     * then null, and onViewCreated leaves the view without a pager.
     */
    public ImagePreviewDialog() {
    }

    @SuppressLint("ValidFragment")
    public ImagePreviewDialog(List<String> imageUrls, int currentPosition, boolean showPageIndex) {
        this.imageUrls = imageUrls;
        this.currentPosition = currentPosition;
        this.showPageIndex = showPageIndex;
    }

    /**
     * 设置图片索引
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.g0,
                container, false);
        return rootView;
    }

    @Override
    public void onResume() {
        // The window size is set on each resume, before super, so the dialog always fills the
        // screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (imageUrls == null) {
            return;
        }
        //图片预览
        viewPager = rootView.findViewById(R.id.ge);
        // The offscreen limit equals the number of images, so every page stays alive once created
        // and swiping never rebuilds one.
        viewPager.setOffscreenPageLimit(imageUrls.size());
        // The child fragment manager is used because the pages are fragments nested inside this
        // dialog fragment.
        viewPager.setAdapter(new ImagePreviewAdapter(
                getChildFragmentManager(), imageUrls, showPageIndex));
        viewPager.setCurrentItem(currentPosition);
    }
}
