/*
 * Binds the R.layout.K2 view tree, a FrameLayout holding an ImageView and a TextView, so callers
 * get both children from fields. Inflation goes through bind, which throws rather than returning a
 * partly filled instance.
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

public final class ItemTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    private ItemTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    /**
     * Resolves Q6 and then xc; i starts at Q6 and moves to xc only after Q6 is found, so the
     * exception names whichever lookup came back null first.
     */
    @NonNull
    public static ItemTabBinding bind(@NonNull View rootView) {
        int i = R.id.Q6;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Q6);
        if (imageView != null) {
            i = R.id.xc;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.xc);
            if (textView != null) {
                return new ItemTabBinding((FrameLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Requires a non-null parent when attachToParent is true, since parent.addView is then called
     * on it.
     */
    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.K2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Satisfies the ViewBinding contract with the same FrameLayout that getRootLayout returns,
     * widened to View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
