/*
 * Binds R.layout.s1, whose root is a RelativeLayout, to a NarrowBaseZoneItem found under R.id.M0,
 * the same id ItemCategoryGameBinding looks up. Callers go through inflate, which inflates,
 * optionally attaches and delegates to bind, or they call bind directly on an inflated view. bind
 * returns a complete binding or throws naming the missing id.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.activities.NarrowBaseZoneItem;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryGameNarrowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final NarrowBaseZoneItem gameItem;

    private ItemCategoryGameNarrowBinding(@NonNull RelativeLayout rootView,
            @NonNull NarrowBaseZoneItem gameItem) {
        this.rootView = rootView;
        this.gameItem = gameItem;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryGameNarrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryGameNarrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated RelativeLayout rather than the parent, so bind gets
        // the layout root. parent must be non-null when attachToParent is true because addView is
        // called on it.
        View view = inflater.inflate(R.layout.s1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryGameNarrowBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        missingId: {
            id = R.id.M0;
            NarrowBaseZoneItem gameItem = ViewBindings.findChildViewById(rootView, id);
            if (gameItem == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ItemCategoryGameNarrowBinding((RelativeLayout) rootView, gameItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
