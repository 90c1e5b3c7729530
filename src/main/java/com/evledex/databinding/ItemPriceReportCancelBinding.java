/*
 * Wraps the LinearLayout inflated from R.layout.z2 as a ViewBinding: the inflate overloads build
 * the view tree and hand it to bind, which wraps the root without looking up any child. Both
 * public fields and both getters refer to the same root view.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPriceReportCancelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    private ItemPriceReportCancelBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemPriceReportCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceReportCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for it, and attaching is
        // left to the addView call below. With attachToParent true and a null parent, that call
        // throws.
        View root = inflater.inflate(R.layout.z2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceReportCancelBinding bind(@NonNull View rootView) {
        // The check is explicit because the @NonNull annotation is not enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself serves as contentLayout, so a root that is not a LinearLayout fails here
        // with ClassCastException.
        LinearLayout contentLayout = (LinearLayout) rootView;

        return new ItemPriceReportCancelBinding((LinearLayout) rootView, contentLayout
        );
    }
}
