/*
 * Binds the FrameLayout-rooted layout R.layout.p1 to typed references for its child FrameLayout
 * R.id.I7 and TextView R.id.Zc. Both inflate overloads end in bind, and bind can also take a view
 * inflated elsewhere. bind finds the children in a fixed order and returns a binding holding all
 * three views, or throws naming the first id it could not find.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBenefitZoneVoucherMoreBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView label;

    private ItemBenefitZoneVoucherMoreBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container, @NonNull TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBenefitZoneVoucherMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBenefitZoneVoucherMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still uses the parent to build layout params, but returns
        // the inflated root instead of the parent, and bind needs that root. Attaching is done by
        // hand, so parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.p1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemBenefitZoneVoucherMoreBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        missingId: {
            id = R.id.I7;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.Zc;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            return new ItemBenefitZoneVoucherMoreBinding((FrameLayout) rootView, container, label);
        }
        // getResourceName turns the numeric id into its resource name for the message. For
        // example, with I7 found and Zc missing, id is R.id.Zc here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
