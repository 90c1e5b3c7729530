/*
 * Binds a LinearLayout-rooted layout to three TextView fields. inflate produces the root and
 * passes it to bind. bind finds the three children in a fixed order and builds the binding only if
 * all exist; otherwise it throws with the name of the first missing ID.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAdTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView textTop;

    @NonNull
    public final TextView textMiddle;

    @NonNull
    public final TextView textBottom;

    /**
     * Only bind constructs this, and only after all three lookups succeed, which keeps each field
     * non-null.
     */
    private DialogAdTextBinding(@NonNull LinearLayout rootLayout, @NonNull TextView textTop, @NonNull TextView textMiddle, @NonNull TextView textBottom) {
        this.rootLayout = rootLayout;
        this.textTop = textTop;
        this.textMiddle = textMiddle;
        this.textBottom = textBottom;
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
    public static DialogAdTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout's root as the value handed to bind. The
        // optional addView then needs a non-null parent.
        View root = inflater.inflate(R.layout.R, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAdTextBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before each lookup. For example, when R.id.ha and R.id.Ha are found
            // but R.id.Ja is not, the message names R.id.Ja.
            id = R.id.ha;
            TextView textTop = ViewBindings.findChildViewById(rootView, R.id.ha);
            if (textTop != null) {
                id = R.id.Ha;
                TextView textMiddle = ViewBindings.findChildViewById(rootView, R.id.Ha);
                if (textMiddle != null) {
                    id = R.id.Ja;
                    TextView textBottom = ViewBindings.findChildViewById(rootView, R.id.Ja);
                    if (textBottom != null) {
                        return new DialogAdTextBinding((LinearLayout) rootView, textTop, textMiddle, textBottom);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
