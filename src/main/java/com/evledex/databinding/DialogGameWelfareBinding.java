package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import marker.NonNullMarker;
import app.marker.Nullable2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for {@link R.layout#e0}.
 */
public final class DialogGameWelfareBinding implements RootViewProvider {
    @NonNullMarker
    public final LinearLayout rootLayout;

    @NonNullMarker
    public final ImageView bannerImage;

    @NonNullMarker
    public final FrameLayout contentFrame;

    private DialogGameWelfareBinding(
            @NonNullMarker LinearLayout rootLayout,
            @NonNullMarker ImageView bannerImage,
            @NonNullMarker FrameLayout contentFrame) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.contentFrame = contentFrame;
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
    public static DialogGameWelfareBinding bind(@NonNullMarker View view) {
        int id;
        missingId: {
            // Each lookup records its id first. If a view is absent, the exception names the first
            // missing one in this order.
            id = R.id.r5;
            ImageView bannerImage = ViewBindings.findChildViewById(view, R.id.r5);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.a7;
            FrameLayout contentFrame = ViewBindings.findChildViewById(view, R.id.a7);
            if (contentFrame == null) {
                break missingId;
            }

            // rootLayout is the passed view cast to LinearLayout. A root of any other type fails
            // with ClassCastException here.
            return new DialogGameWelfareBinding((LinearLayout) view, bannerImage, contentFrame);
        }
        // Reached only through a break, with id naming the view that was not found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNullMarker
    public static DialogGameWelfareBinding inflate(@NonNullMarker LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNullMarker
    public static DialogGameWelfareBinding inflate(
            @NonNullMarker LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root its parent's layout
        // parameters. Attaching is done below only when requested, and needs a non-null parent.
        View root = inflater.inflate(R.layout.e0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
