package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.marker.NeverNull;
import app.marker.Nullable2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Holds the views of layout p1. bind sets every field exactly once, and none is null after it
 * returns.
 */
public final class ItemBenefitZoneVoucherMoreBinding implements RootViewProvider {
    @NeverNull
    public final FrameLayout rootView;

    @NeverNull
    public final FrameLayout container;

    @NeverNull
    public final TextView label;

    private ItemBenefitZoneVoucherMoreBinding(@NeverNull FrameLayout rootView,
            @NeverNull FrameLayout container, @NeverNull TextView label) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
    }

    @NeverNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @Override
    @NeverNull
    public View getRoot() {
        return rootView;
    }

    @NeverNull
    public static ItemBenefitZoneVoucherMoreBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ItemBenefitZoneVoucherMoreBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.p1, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NeverNull
    public static ItemBenefitZoneVoucherMoreBinding bind(@NeverNull View rootView) {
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

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ItemBenefitZoneVoucherMoreBinding((FrameLayout) rootView, container, label);
        }
        // id still holds the lookup that failed, so the message names the first absent view; I7 is
        // reported before Zc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
