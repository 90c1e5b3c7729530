/*
 * Wraps a layout rooted at a FrameLayout with three required children: a BaseZoneItem (M0), an
 * ImageView (s6) and a VideoPlayer (fe). It uses the same ids and lookup order as
 * ItemIndexImageAdGameBinding, but inflates layout e2 and casts its root to FrameLayout. bind
 * returns a binding with all four fields set, or throws NullPointerException naming the first id
 * not found.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseZoneItem;
import com.evledex.video.VideoPlayer;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexImageGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout layout;

    @NonNull
    public final BaseZoneItem item;

    @NonNull
    public final ImageView image;

    @NonNull
    public final VideoPlayer player;

    private ItemIndexImageGameBinding(@NonNull FrameLayout layout,
                                      @NonNull BaseZoneItem item, @NonNull ImageView image,
                                      @NonNull VideoPlayer player) {
        this.layout = layout;
        this.item = item;
        this.image = image;
        this.player = player;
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
    public static ItemIndexImageGameBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexImageGameBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexImageGameBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params. The root is added below
        // only if attachToParent is true, and that requires a non-null parent.
        final View root = inflater.inflate(R.layout.e2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexImageGameBinding.bind(root);
    }

    @NonNull
    public static ItemIndexImageGameBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that a null result can be reported by its id.
        int i;
        // Nothing breaks out of this block. Success returns from inside, and any failed lookup
        // falls through to the throw below.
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
                        // The root must be a FrameLayout, or this cast throws ClassCastException.
                        return new ItemIndexImageGameBinding((FrameLayout) rootView, item, image, player);
                    }
                }
            }
        }
        // Example: with M0 and s6 present but fe absent, i is R.id.fe and the message ends with
        // that id's full resource name.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
