package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import marker.NonNullMarker;
import app.marker.Nullable2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for {@link R.layout#Z}.
 */
public final class DialogFinishTaskBinding implements RootViewProvider {
    @NonNullMarker
    public final RelativeLayout rootLayout;

    @NonNullMarker
    public final ImageView iconImage;

    @NonNullMarker
    public final ImageView badgeImage;

    @NonNullMarker
    public final RelativeLayout contentLayout;

    @NonNullMarker
    public final TextView finishText;

    private DialogFinishTaskBinding(
            @NonNullMarker RelativeLayout rootLayout,
            @NonNullMarker ImageView iconImage,
            @NonNullMarker ImageView badgeImage,
            @NonNullMarker RelativeLayout contentLayout,
            @NonNullMarker TextView finishText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.contentLayout = contentLayout;
        this.finishText = finishText;
    }

    @NonNullMarker
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNullMarker
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNullMarker
    public static DialogFinishTaskBinding bind(@NonNullMarker View view) {
        int id;
        missingId: {
            // id tracks the view currently being looked up, so the exception can report which one
            // was missing.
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

            // contentLayout is the root view itself, not a child. It therefore always refers to
            // the same object as rootLayout, and no id check applies to it.
            RelativeLayout contentLayout = (RelativeLayout) view;
            id = R.id.cb;
            TextView finishText = ViewBindings.findChildViewById(view, R.id.cb);
            if (finishText == null) {
                break missingId;
            }

            return new DialogFinishTaskBinding((RelativeLayout) view, iconImage, badgeImage, contentLayout, finishText);
        }
        // The message uses the resource name of the id that was last set before the break.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNullMarker
    public static DialogFinishTaskBinding inflate(@NonNullMarker LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNullMarker
    public static DialogFinishTaskBinding inflate(
            @NonNullMarker LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // A null parent is allowed only when attachToParent is false. Otherwise addView below
        // throws.
        View root = inflater.inflate(R.layout.Z, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
