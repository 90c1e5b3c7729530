/*
 * Binds the R.layout.M2 view tree, a FrameLayout with an ImageView and a TextView, exposing them
 * as ivAvatar and userName. Both inflate overloads end in bind, so the fields are always non-null
 * once an instance exists.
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

public final class ItemUsernameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView userName;

    private ItemUsernameBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView userName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.userName = userName;
    }

    /**
     * Looks up H6 as the ImageView and I6 as the TextView, in that order. i moves to I6 only after
     * H6 succeeds, so the error names the first ID not found.
     */
    @NonNull
    public static ItemUsernameBinding bind(@NonNull View rootView) {
        int i = R.id.H6;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.H6);
        if (imageView != null) {
            i = R.id.I6;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.I6);
            if (textView != null) {
                return new ItemUsernameBinding((FrameLayout) rootView, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.M2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same as the three-argument overload with no parent, so the root is inflated without parent
     * layout params and never attached.
     */
    @NonNull
    public static ItemUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Returns the FrameLayout root as View, the type the ViewBinding interface requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
