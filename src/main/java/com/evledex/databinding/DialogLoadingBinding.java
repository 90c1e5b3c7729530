/*
 * Wraps a dialog layout with a LinearLayout root and one required TextView found under R.id.M2.
 * Creation always goes through bind, either directly on an existing view tree or through inflate
 * and inflateAndAttach, which inflate R.layout.h0 first. bind fails fast with a
 * NullPointerException carrying the id's resource name when the TextView is missing.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogLoadingBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogLoadingBinding} instance
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView;

    private DialogLoadingBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflateAndAttach with a null parent and no attaching, so the root has no
        // layout parameters from a container.
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootLayout = inflater.inflate(R.layout.h0, parent, false);
        if (attachToParent) {
            parent.addView(rootLayout);
        }
        return bind(rootLayout);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.M2;
            TextView textView = ViewBindings.findChildViewById(rootLayout, id);
            if(textView == null) {
                break missingId;
            }

            // Only reached when the lookup succeeded; the root must be a LinearLayout or this cast
            // throws.
            return new DialogLoadingBinding((LinearLayout) rootLayout, textView);
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
