/*
 * Binds the R.layout.J2 view tree, whose root is a RelativeLayout, to one ImageView and two
 * TextView fields. Callers either inflate it here or pass an existing tree to bind; both paths end
 * in the private constructor, which sets each final field once.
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

public final class ItemSubTaskBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextView tvSubTaskName;

    @NonNull
    public final TextView tvSubTaskProcessDes;

    private ItemSubTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img, @NonNull TextView tvSubTaskName, @NonNull TextView tvSubTaskProcessDes) {
        this.rootView = rootView;
        this.img = img;
        this.tvSubTaskName = tvSubTaskName;
        this.tvSubTaskProcessDes = tvSubTaskProcessDes;
    }

    /**
     * Looks up U5, yc and zc in that order and returns only when all three exist. i tracks the
     * current ID, so if U5 resolves and yc does not, the message names yc rather than U5.
     */
    @NonNull
    public static ItemSubTaskBinding bind(@NonNull View rootView) {
        int i = R.id.U5;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.U5);
        if (imageView != null) {
            i = R.id.yc;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.yc);
            if (textView != null) {
                i = R.id.zc;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.zc);
                if (textView2 != null) {
                    return new ItemSubTaskBinding((RelativeLayout) rootView, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * The root is always inflated detached; the attachToParent flag alone decides whether it is
     * added to parent, and that happens before bind runs.
     */
    @NonNull
    public static ItemSubTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.J2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout for callers that need
     * layout-specific methods.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
