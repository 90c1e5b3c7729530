/*
 * Binds the R.layout.N2 view tree, a LinearLayout containing two TextViews, to the fields textView
 * and textView2. bind resolves both children once, and the inflate overloads create the tree
 * before calling it.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemVipPriceTableBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    private ItemVipPriceTableBinding(@NonNull LinearLayout rootView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.textView = textView;
        this.textView2 = textView2;
    }

    /**
     * Tc is sought first and stored as textView, then Uc as textView2. i always holds the ID
     * currently sought, so a missing Uc produces a message naming Uc even though Tc was found.
     */
    @NonNull
    public static ItemVipPriceTableBinding bind(@NonNull View rootView) {
        int i = R.id.Tc;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Tc);
        if (textView != null) {
            i = R.id.Uc;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.Uc);
            if (textView2 != null) {
                return new ItemVipPriceTableBinding((LinearLayout) rootView, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The root is inflated detached and added to parent only when attachToParent is true, in which
     * case parent must not be null.
     */
    @NonNull
    public static ItemVipPriceTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.N2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPriceTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns rootView typed as LinearLayout; getRoot returns the same object as View.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
