/*
 * Wraps a layout whose root is itself a single ImageView, so bind performs no child lookups and
 * only checks for null and casts. image, imageAlias, getLayout and getRoot all yield that one
 * object.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexImageBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    /**
     * Refers to the same ImageView object as image, so a change made through either field is seen
     * through the other.
     */
    @NonNull
    public final ImageView imageAlias;

    private ItemIndexImageBinding(@NonNull ImageView image, @NonNull ImageView imageAlias) {
        this.image = image;
        this.imageAlias = imageAlias;
    }

    @NonNull
    public ImageView getLayout() {
        return image;
    }

    @NonNull
    @Override
    public View getRoot() {
        return image;
    }

    @NonNull
    public static ItemIndexImageBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexImageBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexImageBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only supplies layout params here. It must be non-null when attachToParent is
        // true, since the root is then added to it.
        final View root = inflater.inflate(R.layout.c2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexImageBinding.bind(root);
    }

    @NonNull
    public static ItemIndexImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The layout's root must be an ImageView, or this cast throws ClassCastException.
        return new ItemIndexImageBinding((ImageView) rootView, (ImageView) rootView);
    }
}
