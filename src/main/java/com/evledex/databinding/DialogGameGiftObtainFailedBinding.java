/*
 * Binds layout b0, keeping a LinearLayout root, a nested LinearLayout and three text views in
 * final fields. Either inflate overload builds the views and passes the root to bind. bind then
 * fetches each child by id in a fixed order and throws at the first one missing. A returned
 * binding always has every field set.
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

/**
 * Binding for {@link R.layout#b0}.
 */
public final class DialogGameGiftObtainFailedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView reasonText;

    @NonNull
    public final TextView confirmText;

    private DialogGameGiftObtainFailedBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout buttonLayout,
            @NonNull TextView titleText,
            @NonNull TextView reasonText,
            @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.reasonText = reasonText;
        this.confirmText = confirmText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogGameGiftObtainFailedBinding bind(@NonNull View view) {
        int id;
        // The ids are checked in the order a7, ha, Ha, wc, and id is set before each lookup so the
        // throw can name the failing one. If a7 is absent, the other three are never looked up.
        // findChildViewById returns its result cast to the variable's type, so an a7 that is not a
        // LinearLayout throws ClassCastException at the assignment.
        missingId: {
            id = R.id.a7;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(view, R.id.a7);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.ha;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.ha);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Ha;
            TextView reasonText = ViewBindings.findChildViewById(view, R.id.Ha);
            if (reasonText == null) {
                break missingId;
            }

            id = R.id.wc;
            TextView confirmText = ViewBindings.findChildViewById(view, R.id.wc);
            if (confirmText == null) {
                break missingId;
            }

            // The root cast is last, so missing children are reported before a root of the wrong
            // type.
            return new DialogGameGiftObtainFailedBinding((LinearLayout) view, buttonLayout, titleText, reasonText, confirmText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameGiftObtainFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root's XML layout parameters have no container to
        // resolve against and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameGiftObtainFailedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the returned view is layout b0's root, which bind
        // requires. The parent is added to by hand only when attachToParent is true, and it must
        // then be non-null.
        View root = inflater.inflate(R.layout.b0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
