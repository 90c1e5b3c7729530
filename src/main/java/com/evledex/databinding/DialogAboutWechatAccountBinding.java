/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for one ImageView, one
 * LinearLayout and four TextViews. Inflation goes through inflate, which hands the root to bind.
 * bind looks up the six children in order and either constructs the binding with all of them or
 * throws, naming the first ID it did not find.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class DialogAboutWechatAccountBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout linearBody;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView actionText;

    /**
     * Only bind reaches this constructor, after every lookup returned a view, so once built no
     * field is ever null.
     */
    private DialogAboutWechatAccountBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull LinearLayout linearBody, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView accountText, @NonNull TextView actionText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.linearBody = linearBody;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.accountText = accountText;
        this.actionText = actionText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogAboutWechatAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAboutWechatAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false, so the returned view is the layout root rather than the parent.
        // The parent, if any, only shapes layout params until the optional addView below, which
        // needs it to be non-null.
        View root = inflater.inflate(R.layout.P, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAboutWechatAccountBinding bind(@NonNull View rootView) {
        int id;
        // Each step first stores the ID it is about to look for. A null result makes control fall
        // out of the remaining nested checks with that ID still stored, so a missing R.id.Bd, for
        // example, is the name reported.
        missingId:
        {
            id = R.id.M5;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.M5);
            if (iconImage != null) {
                id = R.id.r8;
                LinearLayout linearBody = ViewBindings.findChildViewById(rootView, R.id.r8);
                if (linearBody != null) {
                    id = R.id.vd;
                    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.vd);
                    if (titleText != null) {
                        id = R.id.Bd;
                        TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.Bd);
                        if (subtitleText != null) {
                            id = R.id.Id;
                            TextView accountText = ViewBindings.findChildViewById(rootView, R.id.Id);
                            if (accountText != null) {
                                id = R.id.Od;
                                TextView actionText = ViewBindings.findChildViewById(rootView, R.id.Od);
                                if (actionText != null) {
                                    // Reached only when all six views are present. The root is
                                    // cast to ConstraintLayout, so a different root type throws
                                    // ClassCastException instead.
                                    return new DialogAboutWechatAccountBinding((ConstraintLayout) rootView, iconImage, linearBody, titleText, subtitleText, accountText, actionText);
                                }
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
