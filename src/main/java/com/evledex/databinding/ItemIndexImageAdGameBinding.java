/*
 * Wraps a layout rooted at a LinearLayout with three required children: a BaseZoneItem (M0), an
 * ImageView (s6) and a VideoPlayer (fe). It uses the same ids and lookup order as
 * ItemIndexImageGameBinding. It differs only in inflating layout d2 and casting its root to
 * LinearLayout. bind returns a filled binding or throws naming the first missing id.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseZoneItem;
import com.evledex.video.VideoPlayer;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexImageAdGameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final BaseZoneItem item;

    @NonNull
    public final ImageView image;

    @NonNull
    public final VideoPlayer player;

    private ItemIndexImageAdGameBinding(@NonNull LinearLayout layout,
                                        @NonNull BaseZoneItem item, @NonNull ImageView image,
                                        @NonNull VideoPlayer player) {
        this.layout = layout;
        this.item = item;
        this.image = image;
        this.player = player;
    }

    @NonNull
    public LinearLayout getLayout() {
        return layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }

    @NonNull
    public static ItemIndexImageAdGameBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexImageAdGameBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexImageAdGameBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // With attachToRoot false the parent only contributes layout params. The root is attached
        // below only if attachToParent is true, which then needs a non-null parent.
        final View root = inflater.inflate(R.layout.d2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexImageAdGameBinding.bind(root);
    }

    @NonNull
    public static ItemIndexImageAdGameBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a null result it holds the id to report.
        int i;
        // Never exited by break. Returns happen inside, and a null lookup falls through to the
        // throw.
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
                        // The root must be a LinearLayout, or this cast throws ClassCastException.
                        return new ItemIndexImageAdGameBinding((LinearLayout) rootView, item, image, player);
                    }
                }
            }
        }
        // Example: M0 found but s6 missing leaves i at R.id.s6, and fe is never searched for.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
