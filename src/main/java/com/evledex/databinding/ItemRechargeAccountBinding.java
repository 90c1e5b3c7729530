/*
 * Binds the FrameLayout root inflated from R.layout.B2 and its two TextViews, so callers reach
 * them through fields instead of repeated lookups. The inflate overloads inflate the layout,
 * optionally add it to a parent, then pass it to bind. Bind resolves Gb and then Sc, and fails
 * with a NullPointerException naming whichever one is absent.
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

public final class ItemRechargeAccountBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private ItemRechargeAccountBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRechargeAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.B2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeAccountBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order matters only for the error message: if both ids are absent, the message
        // names Gb because the block exits at the first null.
        missingId: {
            id = R.id.Gb;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.Sc;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The Sc id bound here as secondText is the same id that
            // ItemRechargeAccountObtainBinding binds as its only text.
            return new ItemRechargeAccountBinding((FrameLayout) rootView, firstText, secondText
            );
        }
        // This is reached only by a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
