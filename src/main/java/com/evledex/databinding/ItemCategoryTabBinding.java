/*
 * Binds R.layout.t1, a FrameLayout root with a TextView under R.id.d6, to typed fields. inflate
 * inflates the layout unattached, adds it to the parent only when attachToParent is true and then
 * runs bind. bind looks up R.id.d6 and either returns the binding or throws a NullPointerException
 * carrying that id's resource name.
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

public final class ItemCategoryTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Holds the TextView found under R.id.d6; ItemCategoryTitleBinding and
     * ItemCategoryTitleNarrowBinding look up the same id.
     */
    @NonNull
    public final TextView titleView;

    private ItemCategoryTabBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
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
    public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.t1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryTabBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        missingId: {
            id = R.id.d6;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ItemCategoryTabBinding((FrameLayout) rootView, titleView);
        }
        // Reached only through the break, with id still R.id.d6; getResourceName converts it to
        // its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
