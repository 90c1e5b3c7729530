/*
 * Binds an inflated layout rooted at a LinearLayout with two ImageViews and one TextView, giving
 * callers typed references without findViewById calls. The inflate overloads produce the view and
 * delegate to bind. bind looks up the three children one after another, stops at the first absent
 * one and reports its resource name in the thrown exception.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evledex.R;

public final class LayoutBottomTabBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView;

    /**
     * Stores the references exactly as bind resolved them. The fields are final, so a binding
     * never switches to a different view tree.
     */
    private LayoutBottomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached form: with no parent, the root's own layout attributes are not applied until
        // the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.U2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Order matters for the error. If both R.id.R0 and R.id.T0 are absent, only R.id.R0 is
        // reported, because the block is left at the first failure.
        missingId: {
            id = R.id.R0;
            ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.R0);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.S0;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.S0);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.T0;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.T0);
            if (textView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException when the root is not a LinearLayout, so no
            // binding is created for a mismatched layout.
            return new LayoutBottomTabBinding((LinearLayout) rootView, imageView, imageView2, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
