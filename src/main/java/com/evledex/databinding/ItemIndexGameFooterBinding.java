package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding whose root FrameLayout has no required child views, so bind checks only the root.
 */
public final class ItemIndexGameFooterBinding implements RootViewProvider {
    @m0_2
    public final FrameLayout layout;

    private ItemIndexGameFooterBinding(@m0_2 FrameLayout layout) {
        this.layout = layout;
    }

    @m0_2
    public FrameLayout getLayout() {
        return layout;
    }

    @m0_2
    @Override
    public View getRoot() {
        return layout;
    }

    @m0_2
    public static ItemIndexGameFooterBinding inflate(@m0_2 LayoutInflater inflater) {
        return ItemIndexGameFooterBinding.inflateAttached(inflater, null, false);
    }

    @m0_2
    public static ItemIndexGameFooterBinding inflateAttached(@m0_2 LayoutInflater inflater,
                                                     @o0_2 ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params, while the addView
        // below does the attaching.
        final View root = inflater.inflate(R.layout.V1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameFooterBinding.bind(root);
    }

    @m0_2
    public static ItemIndexGameFooterBinding bind(@m0_2 View rootView) {
        // A root that is not a FrameLayout passes this check and fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemIndexGameFooterBinding((FrameLayout) rootView);
    }
}
