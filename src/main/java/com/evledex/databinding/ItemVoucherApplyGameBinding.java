/*
 * Binds the R.layout.O2 view tree, a LinearLayout holding one ImageView and two TextViews named
 * tvName and tvVersion. An instance exists only when bind finds all three children, and every
 * field is final, so the references never change after construction.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemVoucherApplyGameBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvVersion;

    private ItemVoucherApplyGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull TextView tvName, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tvName = tvName;
        this.tvVersion = tvVersion;
    }

    /**
     * Walks t5, Ma and db in sequence, each lookup nested inside the previous success. i is
     * updated just before each lookup, so if t5 and Ma are found but db is not, the exception
     * names db. Falling out of any level reaches the single throw.
     */
    @NonNull
    public static ItemVoucherApplyGameBinding bind(@NonNull View rootView) {
        int i = R.id.t5;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.t5);
        if (imageView != null) {
            i = R.id.Ma;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Ma);
            if (textView != null) {
                i = R.id.db;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.db);
                if (textView2 != null) {
                    return new ItemVoucherApplyGameBinding((LinearLayout) rootView, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching, so parent only supplies layout params; attaching, when
     * requested, happens before bind checks the children.
     */
    @NonNull
    public static ItemVoucherApplyGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.O2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates with no parent, leaving the root detached and without parent layout params.
     */
    @NonNull
    public static ItemVoucherApplyGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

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
