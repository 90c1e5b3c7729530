/*
 * Scales pager pages by their offset from the centre: maxScale at position 0, falling linearly to
 * 1 at position ±1. The page is first mapped to its child index in the pager. Subclasses then
 * return, through getPageView, the view that is actually scaled.
 */
package com.evledex.uis.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ScalePageTransformer implements ViewPager.PageTransformer {
    public final ViewPager mViewPager;

    public ScalePageTransformer(@NonNull ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void transformPage(@NonNull final View page, final float position) {
        // Pages more than one page away are not touched and keep their last scale.
        if (position < -1 || position > 1) {
            //超出了一页的界限了
            return;
        }
        final int pageIndex = indexOfPage(page);
        if (pageIndex == -1) {
            return;
        }
        float maxScale = maxScale();
        // For example, with maxScale 1.2 and position -0.5, scale is 1.2 - 0.5 × 0.2 = 1.1.
        float scale = maxScale - Math.abs(position) * (maxScale - 1f);
        scaleChild(pageIndex, scale);
    }

    public void scaleChild(int index, float scale) {
        View child = getPageView(index);
        if (child != null) {
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    @Nullable
    public abstract View getPageView(int pageIndex);

    public float maxScale() {
        return 1.2f;
    }

    public int indexOfPage(@NonNull View view) {
        // The index is among the pager's current children, not the adapter position. It is -1 when
        // the page is not a direct child.
        int count = mViewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mViewPager.getChildAt(i);
            if (view == child) {
                return i;
            }
        }
        return -1;
    }
}
