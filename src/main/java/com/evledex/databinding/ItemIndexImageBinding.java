package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.marker.m0_2;
import app.marker.o0_2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding whose root is itself the ImageView; there are no child lookups.
 */
public final class ItemIndexImageBinding implements RootViewProvider {
    @m0_2
    public final ImageView image;

    /**
     * Refers to the same view as image, since bind passes the root for both.
     */
    @m0_2
    public final ImageView imageAlias;

    private ItemIndexImageBinding(@m0_2 ImageView image, @m0_2 ImageView imageAlias) {
        this.image = image;
        this.imageAlias = imageAlias;
    }

    @m0_2
    public ImageView getLayout() {
        return image;
    }

    @m0_2
    @Override
    public View getRoot() {
        return image;
    }

    @m0_2
    public static ItemIndexImageBinding inflate(@m0_2 LayoutInflater inflater) {
        return ItemIndexImageBinding.inflateAttached(inflater, null, false);
    }

    @m0_2
    public static ItemIndexImageBinding inflateAttached(@m0_2 LayoutInflater inflater,
                                                     @o0_2 ViewGroup parent,
                                                     boolean attachToParent) {
        final View root = inflater.inflate(R.layout.c2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexImageBinding.bind(root);
    }

    @m0_2
    public static ItemIndexImageBinding bind(@m0_2 View rootView) {
        // Only null is rejected here; a root that is not an ImageView fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemIndexImageBinding((ImageView) rootView, (ImageView) rootView);
    }
}
