package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.marker.NeverNull;
import app.marker.Nullable2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Layout q1 has no bound children, so only the root is kept.
 */
public final class ItemCategoryFooterBinding implements RootViewProvider {
    @NeverNull
    public final FrameLayout rootView;

    @NeverNull
    public static ItemCategoryFooterBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ItemCategoryFooterBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.q1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NeverNull
    public static ItemCategoryFooterBinding bind(@NeverNull View rootView) {
        // A null cast to FrameLayout would pass silently and store null despite the marker, so
        // null is rejected here with a named error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        return new ItemCategoryFooterBinding((FrameLayout) rootView);
    }

    private ItemCategoryFooterBinding(@NeverNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NeverNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NeverNull
    public View getRoot() {
        return rootView;
    }
}
