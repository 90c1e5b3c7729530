/*
 * Binds the R.layout.P2 view tree, whose root is a OneLineLayout, to two TextView fields, tvExtra
 * and tvKey. bind resolves both, and the inflate overloads feed it a freshly inflated root.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.OneLineLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemVoucherApplySearchBinding implements ViewBinding {
    @NonNull
    public final OneLineLayout rootView;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvKey;

    private ItemVoucherApplySearchBinding(@NonNull OneLineLayout rootView, @NonNull TextView tvExtra, @NonNull TextView tvKey) {
        this.rootView = rootView;
        this.tvExtra = tvExtra;
        this.tvKey = tvKey;
    }

    /**
     * Looks up vc for tvExtra and then Ad for tvKey, keeping i on the ID being looked up so the
     * exception names the first missing one. The root is cast to OneLineLayout, so binding a tree
     * with a different root class fails with ClassCastException.
     */
    @NonNull
    public static ItemVoucherApplySearchBinding bind(@NonNull View rootView) {
        int i = R.id.vc;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.vc);
        if (textView != null) {
            i = R.id.Ad;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.Ad);
            if (textView2 != null) {
                return new ItemVoucherApplySearchBinding((OneLineLayout) rootView, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * attachToParent set to true requires a non-null parent.
     */
    @NonNull
    public static ItemVoucherApplySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.P2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVoucherApplySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the root typed as OneLineLayout, the same object getRoot returns as View.
     */
    @NonNull
    public OneLineLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
