/*
 * Binds the R.layout.I2 view tree, rooted at a LinearLayout, to typed fields: two text views and
 * one plain View. bind does the lookups once, and both inflate overloads route through it, so each
 * instance is either fully populated or never created.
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

public final class ItemSignRewardProbabilityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvGrade;

    @NonNull
    public final TextView tvProbability;

    @NonNull
    public final View viewScreen;

    private ItemSignRewardProbabilityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGrade, @NonNull TextView tvProbability, @NonNull View viewScreen) {
        this.rootView = rootView;
        this.tvGrade = tvGrade;
        this.tvProbability = tvProbability;
        this.viewScreen = viewScreen;
    }

    /**
     * Checks ac, then jc, then ae, keeping i equal to the ID being sought; the first null lookup
     * stops the chain, and its resource name goes into the NullPointerException. The ae child is
     * kept as a bare View, so any view type satisfies it, while ac and jc must be TextViews or
     * their casts fail.
     */
    @NonNull
    public static ItemSignRewardProbabilityBinding bind(@NonNull View rootView) {
        int i = R.id.ac;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ac);
        if (textView != null) {
            i = R.id.jc;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.jc);
            if (textView2 != null) {
                i = R.id.ae;
                View view = ViewBindings.findChildViewById(rootView, R.id.ae);
                if (view != null) {
                    return new ItemSignRewardProbabilityBinding((LinearLayout) rootView, textView, textView2, view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemSignRewardProbabilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.I2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes a null parent and false, so the root is built with no parent layout params and is
     * left unattached.
     */
    @NonNull
    public static ItemSignRewardProbabilityBinding inflate(@NonNull LayoutInflater inflater) {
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
