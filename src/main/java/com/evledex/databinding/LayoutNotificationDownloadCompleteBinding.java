/*
 * Binds the g3 layout, a relative-layout root with an icon, a title text and a description text.
 * inflate builds the view tree and passes its root to bind. bind looks up the three children in
 * the order L8, M8, N8 and returns a binding, or throws NullPointerException naming the first
 * missing child.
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
 * 下载完成通知布局绑定类。
 * 对应 res/layout/g3.xml。
 */
public final class LayoutNotificationDownloadCompleteBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    /**
     * Only bind calls this, after all three lookups succeeded, so every field is non-null.
     */
    private LayoutNotificationDownloadCompleteBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView icon,
            @NonNull TextView titleText,
            @NonNull TextView descriptionText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * This returns the same object as getRoot, typed as RelativeLayout, so callers can use
     * layout-specific API without casting.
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
    public static LayoutNotificationDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationDownloadCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and calling addView separately means bind always
        // receives the layout root, never the parent.
        View root = inflater.inflate(R.layout.g3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationDownloadCompleteBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // Assigning id inside the argument records which view is being sought, so the error
            // path can name it if the result is null.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.L8);
            if (icon == null) {
                break missingId;
            }

            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.M8);
            if (titleText == null) {
                break missingId;
            }

            TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.N8);
            if (descriptionText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all three children exist; a
            // different root type fails with ClassCastException at this point.
            return new LayoutNotificationDownloadCompleteBinding((RelativeLayout) rootView, icon, titleText, descriptionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
