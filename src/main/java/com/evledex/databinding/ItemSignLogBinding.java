/*
 * Holds direct references to the child views of the R.layout.H2 view tree, whose root is a
 * FrameLayout. The inflate overloads build the tree and pass it to bind, which resolves each
 * required child once and stores it in a final field, so later code reads fields instead of
 * searching the tree.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSignLogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final RelativeLayout rlSignLog;

    @NonNull
    public final TextView tvSignDate;

    @NonNull
    public final TextView tvSignDes;

    private ItemSignLogBinding(@NonNull FrameLayout rootView, @NonNull ImageView img, @NonNull RelativeLayout rlSignLog, @NonNull TextView tvSignDate, @NonNull TextView tvSignDes) {
        this.rootView = rootView;
        this.img = img;
        this.rlSignLog = rlSignLog;
        this.tvSignDate = tvSignDate;
        this.tvSignDes = tvSignDes;
    }

    /**
     * Resolves the children in the order Q5, y7, Sa, uc, setting i before each lookup so that it
     * names the one that failed. If Q5 and y7 are found but Sa is not, the exception reports the
     * resource name of Sa. The root is cast to FrameLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    public static ItemSignLogBinding bind(@NonNull View rootView) {
        int i = R.id.Q5;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.Q5);
        if (imageView != null) {
            i = R.id.y7;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.y7);
            if (relativeLayout != null) {
                i = R.id.Sa;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.Sa);
                if (textView != null) {
                    i = R.id.uc;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.uc);
                    if (textView2 != null) {
                        return new ItemSignLogBinding((FrameLayout) rootView, imageView, relativeLayout, textView, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Inflates with attachToRoot false, so the root takes layout params from parent but stays
     * detached, then adds it only when attachToParent is true. Passing true therefore needs a
     * non-null parent.
     */
    @NonNull
    public static ItemSignLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.H2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignLogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
