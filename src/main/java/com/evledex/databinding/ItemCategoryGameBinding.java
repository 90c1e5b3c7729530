/*
 * Binds R.layout.r1, a FrameLayout root holding one BaseZoneItem under R.id.M0, to typed fields.
 * inflate inflates without attaching so it gets the layout root back, adds it to the parent only
 * on request and delegates to bind. bind returns the binding, or throws NullPointerException
 * naming R.id.M0 when that child is absent.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.BaseZoneItem;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryGameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final BaseZoneItem gameItem;

    private ItemCategoryGameBinding(@NonNull FrameLayout rootView,
            @NonNull BaseZoneItem gameItem) {
        this.rootView = rootView;
        this.gameItem = gameItem;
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
    public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.r1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryGameBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        missingId: {
            id = R.id.M0;
            // The generic return is cast on assignment, so a view with this id that is not a
            // BaseZoneItem fails with ClassCastException instead of the missing-view error.
            BaseZoneItem gameItem = ViewBindings.findChildViewById(rootView, id);
            if (gameItem == null) {
                break missingId;
            }

            return new ItemCategoryGameBinding((FrameLayout) rootView, gameItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
