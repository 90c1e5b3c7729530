/*
 * Binds R.layout.v1, a FrameLayout root with a TextView under R.id.d6, to typed fields, using the
 * same lookup as ItemCategoryTitleBinding over a different layout resource. inflate inflates
 * unattached, adds to the parent on request and calls bind. bind finds the TextView or throws a
 * NullPointerException naming the id.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryTitleNarrowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleView;

    private ItemCategoryTitleNarrowBinding(@NonNull FrameLayout rootView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryTitleNarrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryTitleNarrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.v1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryTitleNarrowBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        missingId: {
            // findChildViewById searches the views under rootView and yields null when nothing
            // matches, which triggers the break. A view of another class under this id fails the
            // TextView cast instead.
            id = R.id.d6;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout and throws ClassCastException
            // otherwise.
            return new ItemCategoryTitleNarrowBinding((FrameLayout) rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
