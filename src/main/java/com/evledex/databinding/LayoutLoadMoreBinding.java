/*
 * Binds an inflated layout with a FrameLayout root and six required descendants: two FrameLayouts,
 * a LinearLayout, a ProgressBar and two TextViews. The inflate overloads create the tree from
 * R.layout.b3 and pass it to bind. bind resolves the six ids in a fixed sequence and either
 * returns a fully populated binding or throws for the first id not found. Instances hold only view
 * references.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evledex.R;

public final class LayoutLoadMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final FrameLayout frameLayout2;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    /**
     * The argument order must match bind's call. Because the two FrameLayouts share a type, as do
     * the two TextViews, swapping them would compile but bind the wrong views.
     */
    private LayoutLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout, @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.textView = textView;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so the root comes back detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false keeps layout params from the parent. The addView branch
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.b3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        // Example: if R.id.C8 is absent, the first two lookups succeed, id is set to R.id.C8, the
        // third returns null and the exception names it, and the ProgressBar and TextViews are
        // never searched.
        missingId: {
            id = R.id.A8;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.A8);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.B8;
            FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, R.id.B8);
            if (frameLayout2 == null) {
                break missingId;
            }

            id = R.id.C8;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.C8);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.D8;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.D8);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.E8;
            TextView textView = ViewBindings.findChildViewById(rootView, R.id.E8);
            if (textView == null) {
                break missingId;
            }

            // The second TextView is required like the rest. A layout lacking it fails only after
            // the five earlier lookups have succeeded.
            id = R.id.bc;
            TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.bc);
            if (textView2 == null) {
                break missingId;
            }

            // Only this line creates an instance, so every field is set from a lookup that
            // returned non-null.
            return new LayoutLoadMoreBinding((FrameLayout) rootView, frameLayout, frameLayout2, linearLayout, progressBar, textView, textView2);
        }
        // The fully qualified resource name identifies the view even when several layouts share
        // the same id names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
