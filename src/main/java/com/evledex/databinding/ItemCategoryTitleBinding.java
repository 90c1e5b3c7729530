/*
 * Binds R.layout.u1, a FrameLayout root whose TextView sits under R.id.d6, to typed fields; apart
 * from the layout resource its structure matches ItemCategoryTabBinding. Both inflate overloads
 * end in bind, which returns a binding holding the root and the TextView, or throws naming R.id.d6
 * if that child is not found below the root.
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

public final class ItemCategoryTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView titleView;

    private ItemCategoryTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView titleView) {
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
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the inflated root itself, which bind casts to
        // FrameLayout. When attachToParent is true, parent must be non-null because addView is
        // then called on it.
        View view = inflater.inflate(R.layout.u1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemCategoryTitleBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        missingId: {
            id = R.id.d6;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new ItemCategoryTitleBinding((FrameLayout) rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
