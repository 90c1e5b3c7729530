package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import marker.NonNullMarker;
import app.marker.Nullable2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for {@link R.layout#X}.
 */
public final class DialogDownloadSourcesBinding implements RootViewProvider {
    @NonNullMarker
    public final LinearLayout rootLayout;

    @NonNullMarker
    public final ImageView topImage;

    @NonNullMarker
    public final ImageView bottomImage;

    @NonNullMarker
    public final RecyclerView sourceList;

    @NonNullMarker
    public final TextView titleText;

    @NonNullMarker
    public final View divider;

    private DialogDownloadSourcesBinding(
            @NonNullMarker LinearLayout rootLayout,
            @NonNullMarker ImageView topImage,
            @NonNullMarker ImageView bottomImage,
            @NonNullMarker RecyclerView sourceList,
            @NonNullMarker TextView titleText,
            @NonNullMarker View divider) {
        this.rootLayout = rootLayout;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.sourceList = sourceList;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNullMarker
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNullMarker
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNullMarker
    public static DialogDownloadSourcesBinding bind(@NonNullMarker View view) {
        int id;
        missingId: {
            // The id is set before each lookup so that, if a view is absent, the exception below
            // names the first missing one in this order.
            id = R.id.r5;
            ImageView topImage = ViewBindings.findChildViewById(view, R.id.r5);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.w5;
            ImageView bottomImage = ViewBindings.findChildViewById(view, R.id.w5);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.H9;
            RecyclerView sourceList = ViewBindings.findChildViewById(view, R.id.H9);
            if (sourceList == null) {
                break missingId;
            }

            id = R.id.Fb;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.Fb);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ce;
            View divider = ViewBindings.findChildViewById(view, R.id.ce);
            if (divider == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a layout whose root is not a
            // LinearLayout fails here with a ClassCastException, not the missing-view error.
            return new DialogDownloadSourcesBinding((LinearLayout) view, topImage, bottomImage, sourceList, titleText, divider);
        }
        // Reached only through a break, with id holding the view that was not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNullMarker
    public static DialogDownloadSourcesBinding inflate(@NonNullMarker LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNullMarker
    public static DialogDownloadSourcesBinding inflate(
            @NonNullMarker LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent without attaching lets the root take its layout parameters from the
        // parent. Attaching happens separately below.
        View root = inflater.inflate(R.layout.X, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
