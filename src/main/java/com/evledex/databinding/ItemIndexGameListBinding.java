/*
 * Wraps a layout rooted at a RelativeLayout that holds a RecyclerView (id k6) and three TextViews.
 * The TextViews use the same ids l6, m6 and n6 as ItemIndexGameHeaderBinding. inflate delegates to
 * inflateAttached with no parent, which inflates the layout and passes its root to bind. bind
 * looks up the four children in a fixed order and returns a binding only when all are found;
 * otherwise it throws with the first missing id.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexGameListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ItemIndexGameListBinding(@NonNull RelativeLayout layout,
                                     @NonNull RecyclerView recyclerView,
                                     @NonNull TextView firstText, @NonNull TextView secondText,
                                     @NonNull TextView thirdText) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public RelativeLayout getLayout() {
        return layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }

    @NonNull
    public static ItemIndexGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexGameListBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexGameListBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent only provides layout params during inflation; the root is added to it on the
        // next lines when attachToParent is true, which then requires a non-null parent.
        final View root = inflater.inflate(R.layout.X1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameListBinding.bind(root);
    }

    @NonNull
    public static ItemIndexGameListBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress; it is what the error message reports if that
        // lookup returns null.
        int i;
        missingId: {
            i = R.id.k6;
            // The RecyclerView is checked first, so if it is absent the error names k6 even when
            // the text views are also missing.
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.k6);
            if (recyclerView != null) {
                i = R.id.l6;
                final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.l6);
                if (firstText != null) {
                    i = R.id.m6;
                    final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.m6);
                    if (secondText != null) {
                        i = R.id.n6;
                        final TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.n6);
                        if (thirdText != null) {
                            // The root must be a RelativeLayout, or this cast throws
                            // ClassCastException.
                            return new ItemIndexGameListBinding((RelativeLayout) rootView, recyclerView,
                                    firstText, secondText, thirdText);
                        }
                    }
                }
            }
        }
        // Example: with k6 and l6 found but m6 absent, i is R.id.m6, and n6 is never looked up.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
