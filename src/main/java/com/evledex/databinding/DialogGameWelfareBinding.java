/*
 * Binds layout e0: a LinearLayout root with an ImageView and a FrameLayout, kept in final fields.
 * Both inflate overloads end in bind, which looks up the two children by id in order and throws at
 * the first one absent. Callers that already hold the inflated view can call bind directly.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@link R.layout#e0}.
 */
public final class DialogGameWelfareBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final FrameLayout contentFrame;

    private DialogGameWelfareBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView bannerImage,
            @NonNull FrameLayout contentFrame) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.contentFrame = contentFrame;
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
    public static DialogGameWelfareBinding bind(@NonNull View view) {
        int id;
        // r5 is checked before a7, with id updated ahead of each lookup so the throw names the
        // failing id. The a7 lookup here is assigned to a FrameLayout, so the view under a7 in
        // layout e0 must be a FrameLayout or the assignment throws ClassCastException.
        missingId: {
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

            // The root is cast after both children are found, so a missing child is reported
            // before a root of the wrong type.
            return new DialogGameWelfareBinding((LinearLayout) view, bannerImage, contentFrame);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attachment leave the root detached, with its XML layout parameters
        // unresolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameWelfareBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns layout e0's root. The parent is added
        // to only when attachToParent is true, and it must then be non-null.
        View root = inflater.inflate(R.layout.e0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
