/*
 * Gives typed access to three required TextViews inside a dialog layout with a LinearLayout root.
 * inflateAndAttach inflates R.layout.i0, optionally adds it to a parent, and delegates to bind.
 * bind resolves R.id.Ba, R.id.Ja and R.id.bb in that order and builds the binding only if all
 * three exist.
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

public final class DialogMarkReadBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogMarkReadBinding} instance
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * Private, so every instance comes from bind and all three text views are known to be
     * non-null.
     */
    private DialogMarkReadBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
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
    public static DialogMarkReadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogMarkReadBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootLayout = inflater.inflate(R.layout.i0, parent, false);
        if (attachToParent) {
            parent.addView(rootLayout);
        }
        return bind(rootLayout);
    }

    @NonNull
    public static DialogMarkReadBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run in a fixed order, so with several views missing the exception names only the
        // earliest: if Ja and bb are both absent, id is R.id.Ja when the block is left and bb is
        // never tried.
        missingId: {
            id = R.id.Ba;
            TextView textView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView1 == null) {
                break missingId;
            }

            id = R.id.Ja;
            TextView textView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView2 == null) {
                break missingId;
            }

            id = R.id.bb;
            TextView textView3 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView3 == null) {
                break missingId;
            }

            return new DialogMarkReadBinding((LinearLayout) rootLayout, textView1, textView2,
                    textView3);
        }
        // Converting the id to its resource name happens only on the failure path, after the
        // labeled block has been left.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
