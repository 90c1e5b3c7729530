/*
 * Wraps the single FrameLayout root of R.layout.q1 in a ViewBinding with no child references.
 * inflate inflates the layout, optionally attaches it to a parent and passes it to bind, which
 * only checks and casts the root.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public static ItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.q1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryFooterBinding bind(@NonNull View rootView) {
        // A null reference casts without error in Java, so without this check bind would return a
        // binding whose root is null instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemCategoryFooterBinding((FrameLayout) rootView);
    }

    private ItemCategoryFooterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
