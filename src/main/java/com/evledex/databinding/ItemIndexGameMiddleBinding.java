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
 * Same shape as the list item binding: a FrameLayout root with one required BaseZoneItem (M0).
 */
public final class ItemIndexGameMiddleBinding implements RootViewProvider {
    @m0_2
    public final FrameLayout layout;

    @m0_2
    public final BaseZoneItem item;

    private ItemIndexGameMiddleBinding(@m0_2 FrameLayout layout, @m0_2 BaseZoneItem item) {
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
    public static ItemIndexGameMiddleBinding inflate(@m0_2 LayoutInflater inflater) {
        return ItemIndexGameMiddleBinding.inflateAttached(inflater, null, false);
    }

    @m0_2
    public static ItemIndexGameMiddleBinding inflateAttached(@m0_2 LayoutInflater inflater,
                                                           @o0_2 ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflated without attaching so that attachment happens only through the explicit addView
        // below.
        final View root = inflater.inflate(R.layout.Z1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameMiddleBinding.bind(root);
    }

    @m0_2
    public static ItemIndexGameMiddleBinding bind(@m0_2 View rootView) {
        // If M0 is absent the lookup returns null and the exception below names it.
        final BaseZoneItem itemView = ViewBindings.findChildViewById(rootView, R.id.M0);
        if (itemView == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.M0);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new ItemIndexGameMiddleBinding((FrameLayout) rootView, itemView);
    }
}
