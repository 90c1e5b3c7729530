/*
 * A FrameLayout that shows one status view at a time on top of its other content: a loading text,
 * an error text with an icon above it, an empty view, or nothing. Each show method removes the
 * current status view, inflates a new one, adds it and records the state. currentView and state
 * are shared by all the methods and decide what the next call removes and whether showEmpty can
 * skip its work.
 */
package com.evledex.uis.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

/**
 * 显示加载 layout
 */

public class LoadingFramLayout extends FrameLayout implements View.OnClickListener {

    public final static int STATE_EMPTY = 0;
    public final static int STATE_LOADING = 1;
    public final static int STATE_ERROR = 2;
    //隐藏
    public final static int STATE_HIDDEN = 3;
    /**
     * After hide this still refers to the removed view, so the next show method calls removeView
     * on a view that is no longer a child.
     */
    public View currentView;
    public int state;

    public LoadingFramLayout(@NonNull Context context) {
        super(context);
    }

    public LoadingFramLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingFramLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        if (null != currentView) {
            removeView(currentView);
        }
        state = STATE_LOADING;
        // Inflating with a null root drops the layout's root parameters, so addView gives the view
        // FrameLayout's defaults, matching the parent in both directions. Loading and error share
        // this layout and differ only in text and drawable.
        currentView = inflate(getContext(), R.layout.X2, null);
        TextView loadingView = currentView.findViewById(R.id.Q7);
        loadingView.setText(R.string.ly_loading);
        // The drawables are cleared because the shared layout is also used for the error state,
        // which has an icon.
        loadingView.setCompoundDrawables(null, null, null, null);
        addView(currentView);
        // Making the status view clickable means it takes taps, so they do not reach the content
        // beneath it.
        currentView.setOnClickListener(this);
    }

    /**
     * Removes the status view without inflating a new one.
     */
    public void hide() {
        if (null != currentView) {
            removeView(currentView);
        }
        state = STATE_HIDDEN;
    }

    public void showError() {
        if (null != currentView) {
            removeView(currentView);
        }
        state = STATE_ERROR;
        currentView = inflate(getContext(), R.layout.X2, null);
        TextView errorView = currentView.findViewById(R.id.Q7);
        errorView.setText(getContext().getString(R.string.f2));

        Drawable drawable = getResources().getDrawable(R.drawable.A0);
        // Bounds are set to the intrinsic size so setCompoundDrawables can draw the icon in the
        // top slot.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        errorView.setCompoundDrawables(null, drawable, null, null);

        addView(currentView);
        currentView.setOnClickListener(this);
    }

    public void showEmpty() {
        if (null != currentView) {
            // Returns early only when an empty view already exists and the state is still empty,
            // so repeated calls reuse it. After hide the state differs and a new view is inflated.
            if (state == STATE_EMPTY) {
                return;
            }
            removeView(currentView);
        }
        state = STATE_EMPTY;
        currentView = inflate(getContext(), R.layout.t3, null);
        addView(currentView);
        currentView.setOnClickListener(this);
    }

    /**
     * Empty on purpose: registering it only makes the status views consume clicks.
     */
    @Override
    public void onClick(View v) {

    }
}
