package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;
import com.evledex.uis.widget.BaseZoneItem;
import com.evledex.video.VideoPlayer;

import plugin.view.RootViewProvider;

/**
 * Binding for a FrameLayout root with a required BaseZoneItem, ImageView and VideoPlayer.
 */
public final class ItemIndexImageGameBinding implements RootViewProvider {
    @m0_2
    public final FrameLayout layout;

    @m0_2
    public final BaseZoneItem item;

    @m0_2
    public final ImageView image;

    @m0_2
    public final VideoPlayer player;

    private ItemIndexImageGameBinding(@m0_2 FrameLayout layout,
                                      @m0_2 BaseZoneItem item, @m0_2 ImageView image,
                                      @m0_2 VideoPlayer player) {
        this.layout = layout;
        this.item = item;
        this.image = image;
        this.player = player;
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
    public static ItemIndexImageGameBinding inflate(@m0_2 LayoutInflater inflater) {
        return ItemIndexImageGameBinding.inflateAttached(inflater, null, false);
    }

    @m0_2
    public static ItemIndexImageGameBinding inflateAttached(@m0_2 LayoutInflater inflater,
                                                           @o0_2 ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent gives layout params only; the view is attached below only when attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.e2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexImageGameBinding.bind(root);
    }

    @m0_2
    public static ItemIndexImageGameBinding bind(@m0_2 View rootView) {
        // Set before every lookup so the exception names the first missing ID, in the order M0,
        // s6, fe.
        int i;
        missingId: {
            i = R.id.M0;
            final BaseZoneItem item = ViewBindings.findChildViewById(rootView, R.id.M0);
            if (item != null) {
                i = R.id.s6;
                final ImageView image = ViewBindings.findChildViewById(rootView, R.id.s6);
                if (image != null) {
                    i = R.id.fe;
                    final VideoPlayer player = ViewBindings.findChildViewById(rootView, R.id.fe);
                    if (player != null) {
                        // Same child IDs as ItemIndexImageAdGameBinding; this variant needs a
                        // FrameLayout root and fails at the cast otherwise.
                        return new ItemIndexImageGameBinding((FrameLayout) rootView, item, image, player);
                    }
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
