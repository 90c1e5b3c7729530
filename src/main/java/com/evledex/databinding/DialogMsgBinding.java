/*
 * Binds four required TextViews, found under R.id.N2, O2, P2 and Q2, inside a dialog layout rooted
 * in a LinearLayout. Every route to an instance passes through bind: inflate delegates to
 * inflateAndAttach, which inflates R.layout.k0, attaches it on request and calls bind. bind checks
 * the four ids in that order and either returns a binding holding all four or throws a
 * NullPointerException with the first missing id's name.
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

public final class DialogMsgBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogMsgBinding} instance
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    /**
     * Field values are assigned exactly once here, so the binding never changes which views it
     * refers to after construction.
     */
    private DialogMsgBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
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
    public static DialogMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }


    @NonNull
    public static DialogMsgBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View rootLayout = inflater.inflate(R.layout.k0, parent, false);

        // A true attachToParent needs a non-null parent; when the flag is false, parent is left
        // untouched.
        if (attachToParent) {
            parent.addView(rootLayout);
        }

        return bind(rootLayout);
    }


    @NonNull
    public static DialogMsgBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if N2 and O2 exist but P2 does not, the break happens with id equal to R.id.P2,
        // Q2 is never looked up, and the thrown message names P2's resource.
        missingId: {
            id = R.id.N2;
            TextView textView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView1 == null) {
                break missingId;
            }

            id = R.id.O2;
            TextView textView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView2 == null) {
                break missingId;
            }

            id = R.id.P2;
            TextView textView3 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView3 == null) {
                break missingId;
            }

            id = R.id.Q2;
            TextView textView4 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView4 == null) {
                break missingId;
            }

            return new DialogMsgBinding((LinearLayout) rootLayout, textView1, textView2, textView3, textView4);
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
