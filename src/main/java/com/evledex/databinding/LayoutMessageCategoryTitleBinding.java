/*
 * Wraps the inflated d3 layout so callers reach its frame root and four child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind, which resolves the
 * children once and builds the instance through the private constructor. getRoot and getRootLayout
 * return the same root frame.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * 消息分类标题栏布局绑定。
 * 对应 res/layout/d3.xml。
 */
public final class LayoutMessageCategoryTitleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * This is not a child lookup: bind casts the root view itself into this field, so container
     * and rootLayout refer to the same FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final AppCompatImageView badge;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    private LayoutMessageCategoryTitleBinding(@NonNull FrameLayout rootLayout,
            @NonNull FrameLayout container, @NonNull ImageView icon,
            @NonNull AppCompatImageView badge, @NonNull TextView titleView,
            @NonNull TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.icon = icon;
        this.badge = badge;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * This typed twin of getRoot returns the same object as a FrameLayout, so callers need no
     * cast.
     */
    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutMessageCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMessageCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it; attaching is
        // left to the check below. An attachToParent of true therefore needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.d3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMessageCategoryTitleBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        // Each lookup writes id before searching, so when a break leaves this block, id still
        // holds the id of the failing view. Children are checked in the order f, g, h, i.
        missingId: {
            // This cast runs before any child is searched, so a root that is not a FrameLayout
            // fails with ClassCastException rather than a missing-view message.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.f;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.g;
            AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.h;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.i;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null; rootView is cast a second time
            // to fill rootLayout while container already holds it.
            return new LayoutMessageCategoryTitleBinding((FrameLayout) rootView, container, icon,
                    badge, titleView, subtitleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
