/*
 * Binds the h3 layout: a relative-layout root holding an icon, a progress bar, a title text and a
 * status text. Both inflate overloads inflate the layout and call bind. bind resolves the four
 * children in the order O8, P8, Q8, R8, recording each id before its lookup, and either constructs
 * the binding or throws naming the first child that was not found.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * 下载中通知布局绑定类。
 * 对应 res/layout/h3.xml。
 */
public final class LayoutNotificationDownloadingBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    /**
     * Reachable only through bind, which passes views only after every lookup returned non-null.
     */
    private LayoutNotificationDownloadingBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.statusText = statusText;
    }

    /**
     * This returns the same root as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutNotificationDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationDownloadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. If attachToParent is true, addView runs on
        // that parent, so it must not be null in that case.
        View root = inflater.inflate(R.layout.h3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationDownloadingBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // id takes R.id.O8 before the search runs, which lets the exception after the block
            // name this view when it is absent.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.O8);
            if (icon == null) {
                break missingId;
            }

            // Found views are cast to their declared types; a child with the right id but another
            // class throws ClassCastException rather than the missing-view error.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id = R.id.P8);
            if (progressBar == null) {
                break missingId;
            }

            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.Q8);
            if (titleText == null) {
                break missingId;
            }

            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.R8);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast last, after all four children are found, so a wrong root type is
            // detected only once every child lookup has passed.
            return new LayoutNotificationDownloadingBinding((RelativeLayout) rootView, icon, progressBar, titleText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
