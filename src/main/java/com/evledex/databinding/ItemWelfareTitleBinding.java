/*
 * Wraps the R.layout.R2 view tree, a bare FrameLayout with no bound children, so the root view is
 * the binding's only content.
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

public final class ItemWelfareTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    private ItemWelfareTitleBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * With no children to find, the only check is on rootView itself, which throws
     * NullPointerException with the message rootView when it is null; otherwise it is cast to
     * FrameLayout.
     */
    @NonNull
    public static ItemWelfareTitleBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new ItemWelfareTitleBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ItemWelfareTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.R2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelfareTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
