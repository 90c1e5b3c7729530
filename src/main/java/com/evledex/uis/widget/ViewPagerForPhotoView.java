/*
 * ViewPager whose intercept step swallows the IllegalArgumentException raised by multi-finger
 * gestures while a photo is zoomed.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 图片预览用的 ViewPager：PhotoView 缩放时多指事件会让 ViewPager 抛 IllegalArgumentException，这里吞掉
 */
public class ViewPagerForPhotoView extends ViewPager {
    public ViewPagerForPhotoView(Context context) {
        super(context);
    }

    public ViewPagerForPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
