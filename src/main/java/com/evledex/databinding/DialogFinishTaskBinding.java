/*
 * Binds layout Z under a RelativeLayout root, keeping two image views, one text view and the root
 * in final fields. Both inflate overloads end in bind, which locates the children beneath the root
 * and throws on the first missing one. The contentLayout field does not come from a lookup: it is
 * the root view itself.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@link R.layout#Z}.
 */
public final class DialogFinishTaskBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Refers to the same object as rootLayout, because bind passes the root view for both.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView finishText;

    private DialogFinishTaskBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull ImageView badgeImage,
            @NonNull RelativeLayout contentLayout,
            @NonNull TextView finishText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.finishText = finishText;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFinishTaskBinding bind(@NonNull View view) {
        int id;
        // The ids are checked in the order r5, z5, cb. For example, if r5 is present and z5 is
        // absent, id holds z5 when the block is left.
        missingId: {
            id = R.id.r5;
            ImageView iconImage = ViewBindings.findChildViewById(view, R.id.r5);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.z5;
            ImageView badgeImage = ViewBindings.findChildViewById(view, R.id.z5);
            if (badgeImage == null) {
                break missingId;
            }

            // Needs no lookup or null check because it is the root itself. id still holds z5 at
            // this point, but a root that is not a RelativeLayout throws ClassCastException here,
            // not the missing-view exception.
            RelativeLayout contentLayout = (RelativeLayout) view;
            id = R.id.cb;
            TextView finishText = ViewBindings.findChildViewById(view, R.id.cb);
            if (finishText == null) {
                break missingId;
            }

            return new DialogFinishTaskBinding((RelativeLayout) view, iconImage, badgeImage, contentLayout, finishText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFinishTaskBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates without attaching, so that bind receives layout Z's root rather than the
        // parent. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.Z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
