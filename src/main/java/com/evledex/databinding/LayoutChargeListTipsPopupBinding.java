/*
 * Holds typed references to the root FrameLayout, one ImageView and one TextView of an inflated
 * layout. bind is the single place that resolves and checks the children, and both inflate
 * overloads end in it. A returned binding therefore always has all three fields non-null.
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

public final class LayoutChargeListTipsPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Private, so the children reach this constructor only after bind has confirmed that each one
     * exists.
     */
    private LayoutChargeListTipsPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutChargeListTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutChargeListTipsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but attaching manually keeps the parent's layout params on
        // the root while the caller decides whether to attach.
        View root = inflater.inflate(R.layout.V2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutChargeListTipsPopupBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // The two lookups run in order. A failure on the first skips the second, so each call
        // reports at most one missing id.
        missingId: {
            id = R.id.M7;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.M7);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.N7;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.N7);
            if (textView == null) {
                break missingId;
            }

            return new LayoutChargeListTipsPopupBinding((FrameLayout) rootView, imageView, textView);
        }
        // Runs only after a break. The success path returns from inside the labelled block, so a
        // complete layout never reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
