package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;
import com.evledex.uis.widget.BaseZoneItem;

import plugin.view.RootViewProvider;

/**
 * Binding for a FrameLayout root wrapping one required BaseZoneItem with ID M0.
 */
public final class ItemIndexGameListItemBinding implements RootViewProvider {
    @m0_2
    public final FrameLayout layout;

    @m0_2
    public final BaseZoneItem item;

    private ItemIndexGameListItemBinding(@m0_2 FrameLayout layout, @m0_2 BaseZoneItem item) {
        this.layout = layout;
        this.item = item;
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
    public static ItemIndexGameListItemBinding inflate(@m0_2 LayoutInflater inflater) {
        return ItemIndexGameListItemBinding.inflateAttached(inflater, null, false);
    }

    @m0_2
    public static ItemIndexGameListItemBinding inflateAttached(@m0_2 LayoutInflater inflater,
                                                           @o0_2 ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent gives layout params only; the view is added below only when attachToParent is
        // true.
        final View root = inflater.inflate(R.layout.Y1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameListItemBinding.bind(root);
    }

    @m0_2
    public static ItemIndexGameListItemBinding bind(@m0_2 View rootView) {
        // With a single required child the missing ID is known, so no tracking variable is needed.
        final BaseZoneItem itemView = ViewBindings.findChildViewById(rootView, R.id.M0);
        if (itemView == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.M0);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast unchecked; a different root type throws ClassCastException.
        return new ItemIndexGameListItemBinding((FrameLayout) rootView, itemView);
    }
}
