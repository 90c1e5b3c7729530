/*
 * Binds the f3 popup layout: a frame root holding an icon and a tips text. Both inflate paths call
 * bind, which finds the two children under the root and builds the binding, or throws naming the
 * first one missing.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * 我的-优惠券列表-提示气泡布局绑定类。
 * 对应 res/layout/f3.xml。
 */
public final class LayoutMyVoucherListTipsPopupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView tipsText;

    /**
     * Only bind calls this, after both lookups succeeded, so every field is non-null.
     */
    private LayoutMyVoucherListTipsPopupBinding(@NonNull FrameLayout rootLayout,
                                               @NonNull ImageView icon,
                                               @NonNull TextView tipsText) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.tipsText = tipsText;
    }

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
    public static LayoutMyVoucherListTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMyVoucherListTipsPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // The parent only supplies layout params here; the view is attached afterwards only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.f3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMyVoucherListTipsPopupBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The id is assigned inside the call argument, so it is set before findChildViewById
            // runs and still names this view if the lookup returns null.
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.y8);
            if (icon == null) {
                break missingId;
            }

            TextView tipsText = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.z8);
            if (tipsText == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a root that is not a
            // FrameLayout throws ClassCastException here instead of the missing-view error.
            return new LayoutMyVoucherListTipsPopupBinding((FrameLayout) rootView, icon, tipsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
