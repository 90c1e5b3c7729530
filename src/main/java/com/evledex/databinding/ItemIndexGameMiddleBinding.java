/*
 * Binds a layout whose FrameLayout root contains a single required BaseZoneItem, id M0. The lookup
 * mirrors ItemIndexGameListItemBinding, but the layout inflated here is Z1. bind throws with the
 * resource name of M0 when that child is missing.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseZoneItem;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexGameMiddleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final BaseZoneItem item;

    private ItemIndexGameMiddleBinding(@NonNull FrameLayout layout, @NonNull BaseZoneItem item) {
        this.layout = layout;
        this.item = item;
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
    public static ItemIndexGameMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexGameMiddleBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexGameMiddleBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent only shapes the root's layout params here. It is attached below only when
        // attachToParent is true, which needs a non-null parent.
        final View root = inflater.inflate(R.layout.Z1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameMiddleBinding.bind(root);
    }

    @NonNull
    public static ItemIndexGameMiddleBinding bind(@NonNull View rootView) {
        // Only descendants of rootView are searched; the root itself is never returned as M0.
        final BaseZoneItem itemView = ViewBindings.findChildViewById(rootView, R.id.M0);
        if (itemView == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.M0);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemIndexGameMiddleBinding((FrameLayout) rootView, itemView);
    }
}
