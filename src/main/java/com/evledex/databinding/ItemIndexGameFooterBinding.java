/*
 * Wraps a layout whose root is a FrameLayout and looks up no child views, so the root is the
 * binding's only view and both getLayout and getRoot return it. inflate and inflateAttached build
 * the view tree, then hand the root to bind, which only checks it for null and casts it.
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

public final class ItemIndexGameFooterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layout;

    private ItemIndexGameFooterBinding(@NonNull FrameLayout layout) {
        this.layout = layout;
    }

    @NonNull
    public FrameLayout getLayout() {
        return layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }

    @NonNull
    public static ItemIndexGameFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexGameFooterBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexGameFooterBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // With attachToRoot false, the parent only supplies layout params for the new root and
        // does not adopt it. The view is added on the next line when asked.
        final View root = inflater.inflate(R.layout.V1, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return ItemIndexGameFooterBinding.bind(root);
    }

    @NonNull
    public static ItemIndexGameFooterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemIndexGameFooterBinding((FrameLayout) rootView);
    }
}
