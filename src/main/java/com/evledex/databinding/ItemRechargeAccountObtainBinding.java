/*
 * Binds the FrameLayout root inflated from R.layout.C2 and the single TextView with id Sc beneath
 * it. Callers either inflate through one of the overloads or pass an existing view to bind. In
 * both cases bind either returns a complete binding or throws.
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

public final class ItemRechargeAccountObtainBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView firstText;

    private ItemRechargeAccountObtainBinding(@NonNull FrameLayout rootLayout,
            @NonNull TextView firstText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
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
    public static ItemRechargeAccountObtainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeAccountObtainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.C2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeAccountObtainBinding bind(@NonNull View rootView) {
        int id;
        // Even with a single lookup, the labelled block still routes the missing case to the
        // shared message built from the resource name.
        missingId: {
            id = R.id.Sc;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            // The root is cast rather than searched, so a root of another type throws
            // ClassCastException here.
            return new ItemRechargeAccountObtainBinding((FrameLayout) rootView, firstText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
