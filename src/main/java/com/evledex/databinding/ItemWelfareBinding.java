/*
 * Binds the R.layout.Q2 view tree, a RelativeLayout with six TextViews, to the fields textView
 * through textView6. bind looks up all six children in a nested chain and builds the instance only
 * when every one is present; both inflate overloads inflate the tree and delegate to it.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemWelfareBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    private ItemWelfareBinding(@NonNull RelativeLayout rootView, @NonNull TextView textView,
            @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6) {
        this.rootView = rootView;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Lookup order is S6, id, jd, kd, ld, nd, stored as textView to textView6 in that order. i is
     * set before each lookup, so it always names the child whose lookup is pending. If the first
     * four resolve and ld is null, the throw reports ld and nd is never looked up. A child found
     * with a non-TextView type fails at its cast instead.
     */
    @NonNull
    public static ItemWelfareBinding bind(@NonNull View rootView) {
        int i = R.id.S6;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.S6);
        if (textView != null) {
            i = R.id.id;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.id);
            if (textView2 != null) {
                i = R.id.jd;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.jd);
                if (textView3 != null) {
                    i = R.id.kd;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.kd);
                    if (textView4 != null) {
                        i = R.id.ld;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ld);
                        if (textView5 != null) {
                            i = R.id.nd;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.nd);
                            if (textView6 != null) {
                                return new ItemWelfareBinding((RelativeLayout) rootView, textView,
                                        textView2, textView3, textView4, textView5, textView6);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Uses attachToRoot false, so the root gets parent's layout params without being attached,
     * then adds it to parent only when attachToParent is true, which needs parent to be non-null.
     */
    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.Q2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the RelativeLayout root directly, for callers that need it as that type rather than
     * the View from getRoot.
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
