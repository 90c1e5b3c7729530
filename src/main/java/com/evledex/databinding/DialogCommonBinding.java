/*
 * Binds a ConstraintLayout-rooted layout to four TextView fields and a Guideline. Callers get an
 * instance from inflate, or from bind on an existing root. bind searches the five children in a
 * fixed order and builds the binding only once every one is found, so any missing view, the
 * Guideline included, aborts with a NullPointerException naming its ID.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogCommonBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView positiveText;
    @NonNull
    public final TextView negativeText;

    /**
     * Required just like the text views: bind throws if this Guideline is absent from the layout.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Reached only from bind, with all five children non-null.
     */
    private DialogCommonBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull TextView positiveText, @NonNull TextView negativeText, @NonNull Guideline guideline) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.guideline = guideline;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the result handed to bind. A given parent only
        // supplies layout params until the optional addView, which requires it to be non-null.
        View root = inflater.inflate(R.layout.T, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCommonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id always holds the ID being searched. If R.id.H2 is missing, the first three
            // lookups succeed, id stays R.id.H2, and that name ends up in the message.
            id = R.id.B2;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.B2);
            if (titleText != null) {
                id = R.id.C2;
                TextView messageText = ViewBindings.findChildViewById(rootView, R.id.C2);
                if (messageText != null) {
                    id = R.id.D2;
                    TextView positiveText = ViewBindings.findChildViewById(rootView, R.id.D2);
                    if (positiveText != null) {
                        id = R.id.H2;
                        TextView negativeText = ViewBindings.findChildViewById(rootView, R.id.H2);
                        if (negativeText != null) {
                            id = R.id.E4;
                            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.E4);
                            if (guideline != null) {
                                // The root is cast to ConstraintLayout, so any other root type
                                // fails with ClassCastException.
                                return new DialogCommonBinding((ConstraintLayout) rootView, titleText, messageText, positiveText, negativeText, guideline);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
