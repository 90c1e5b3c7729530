/*
 * Wraps a layout whose FrameLayout root holds one required BaseZoneItem with id M0. inflate and
 * inflateAttached inflate the layout and give its root to bind. bind finds that child and, if it
 * is absent, throws NullPointerException carrying the child's resource name.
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

public final class ItemIndexGameListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final BaseZoneItem item;

    private ItemIndexGameListItemBinding(@NonNull FrameLayout layout, @NonNull BaseZoneItem item) {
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
    public static ItemIndexGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexGameListItemBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexGameListItemBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root the parent's layout params
        // without adding it; adding happens only when attachToParent is true.
        final View root = inflater.inflate(R.layout.Y1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameListItemBinding.bind(root);
    }

    @NonNull
    public static ItemIndexGameListItemBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below rootView, so the root itself does not count as M0
        // even if it carries that id.
        final BaseZoneItem itemView = ViewBindings.findChildViewById(rootView, R.id.M0);
        if (itemView == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.M0);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ItemIndexGameListItemBinding((FrameLayout) rootView, itemView);
    }
}
