/*
 * Binds a LinearLayout-rooted layout to one TextView and one ImageView. inflate hands the inflated
 * root to bind, which looks up the two children. bind constructs the binding only if both are
 * present; otherwise it throws with the resource name of the first missing ID.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDimBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView dimText;

    @NonNull
    public final ImageView dimImage;

    /**
     * Constructed only by bind, with both views already found.
     */
    private DialogDimBinding(@NonNull LinearLayout rootLayout, @NonNull TextView dimText, @NonNull ImageView dimImage) {
        this.rootLayout = rootLayout;
        this.dimText = dimText;
        this.dimImage = dimImage;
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
    public static DialogDimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflated root returns to bind. The addView below requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.W, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDimBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // If R.id.y2 is found but R.id.z2 is not, id ends as R.id.z2, and the exception reads
            // "Missing required view with ID:" followed by its full resource name.
            id = R.id.y2;
            TextView dimText = ViewBindings.findChildViewById(rootView, R.id.y2);
            if (dimText != null) {
                id = R.id.z2;
                ImageView dimImage = ViewBindings.findChildViewById(rootView, R.id.z2);
                if (dimImage != null) {
                    return new DialogDimBinding((LinearLayout) rootView, dimText, dimImage);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
