/*
 * Wraps a layout whose root is a RelativeLayout holding three TextViews with ids l6, m6 and n6.
 * inflate and inflateAttached inflate the layout and pass its root to bind. bind resolves the
 * three children in that order and either returns a binding with every field filled or throws
 * naming the first id it could not find.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemIndexGameHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    private ItemIndexGameHeaderBinding(@NonNull RelativeLayout layout,
                                       @NonNull TextView firstText, @NonNull TextView secondText,
                                       @NonNull TextView thirdText) {
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public RelativeLayout getLayout() {
        return layout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }

    @NonNull
    public static ItemIndexGameHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemIndexGameHeaderBinding.inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ItemIndexGameHeaderBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent, when given, only supplies layout params here. Attaching happens below and
        // needs a non-null parent whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.W1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemIndexGameHeaderBinding.bind(root);
    }

    @NonNull
    public static ItemIndexGameHeaderBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after any failed lookup it holds the id of the view that was
        // missing.
        int i;
        // Nothing breaks out of this labeled block. Success returns from inside it, and any null
        // lookup falls through to the throw after it.
        missingId: {
            i = R.id.l6;
            final TextView firstText = ViewBindings.findChildViewById(rootView, R.id.l6);
            if (firstText != null) {
                i = R.id.m6;
                final TextView secondText = ViewBindings.findChildViewById(rootView, R.id.m6);
                if (secondText != null) {
                    i = R.id.n6;
                    final TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.n6);
                    if (thirdText != null) {
                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new ItemIndexGameHeaderBinding((RelativeLayout) rootView, firstText, secondText, thirdText);
                    }
                }
            }
        }
        // For example, if l6 and m6 resolve but n6 does not, i is R.id.n6 and the message ends
        // with that id's full resource name.
        final String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
