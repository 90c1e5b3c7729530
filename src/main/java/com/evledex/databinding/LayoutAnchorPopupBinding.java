/*
 * Wraps an inflated view tree so callers reach its root and three child views through typed final
 * fields instead of repeated lookups. Both inflate overloads inflate the layout and hand the root
 * to bind. bind resolves the children in a fixed order and builds the instance through the private
 * constructor. Code that already holds an inflated view can call bind directly. Instances share no
 * state, and each field is assigned once.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evledex.R;

public final class LayoutAnchorPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * child for null.
     */
    private LayoutAnchorPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnchorPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's own layout attributes are dropped and the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnchorPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can generate layout params for the root.
        // Attaching happens by hand below, so attachToParent set to true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.S2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnchorPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.L6;
            // findChildViewById searches below rootView, so the root itself is never matched. If
            // the view found under this id is not an ImageView, the assignment throws
            // ClassCastException.
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.L6);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.Ja;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.Ja);
            if (textView == null) {
                break missingId;
            }

            id = R.id.Hc;
            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.Hc);
            if (textView2 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the inflated root is not a FrameLayout.
            return new LayoutAnchorPopupBinding((FrameLayout) rootView, imageView, textView, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
