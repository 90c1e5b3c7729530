/*
 * Wraps the R.layout.L2 view tree, a FrameLayout with a single TextView child, in a binding with a
 * final field for that child.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleScrollviewTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView textView;

    private ItemTitleScrollviewTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    /**
     * With only one child to find there is no running ID variable; G6 is looked up once and, if
     * absent, its resource name is used directly in the exception. The root must be a FrameLayout
     * or the cast fails.
     */
    @NonNull
    public static ItemTitleScrollviewTitleBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.G6);
        if (textView != null) {
            return new ItemTitleScrollviewTitleBinding((FrameLayout) rootView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.G6)));
    }

    /**
     * Inflating against parent with attachToRoot false lets the root pick up parent's layout
     * params even when it is not attached.
     */
    @NonNull
    public static ItemTitleScrollviewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.L2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleScrollviewTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
