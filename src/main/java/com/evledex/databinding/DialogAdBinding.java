/*
 * Binds a LinearLayout-rooted layout to two ImageView fields, either by inflating it through
 * inflate or by binding an existing root with bind. bind fails fast with a NullPointerException
 * naming whichever of the two IDs is missing first.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAdBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageBottom;

    /**
     * Private and called only by bind once both images were found, so neither field can be null.
     */
    private DialogAdBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView imageTop, @NonNull ImageView imageBottom) {
        this.rootLayout = rootLayout;
        this.imageTop = imageTop;
        this.imageBottom = imageBottom;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. Attaching is deferred to addView, so
        // passing attachToParent as true with a null parent throws.
        View root = inflater.inflate(R.layout.Q, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If R.id.h2 is missing, id still equals R.id.h2 and R.id.i2 is never searched, so
            // only the first gap is reported.
            id = R.id.h2;
            ImageView imageTop = ViewBindings.findChildViewById(rootView, R.id.h2);
            if (imageTop != null) {
                id = R.id.i2;
                ImageView imageBottom = ViewBindings.findChildViewById(rootView, R.id.i2);
                if (imageBottom != null) {
                    return new DialogAdBinding((LinearLayout) rootView, imageTop, imageBottom);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
