package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import app.marker.NeverNull;
import app.marker.Nullable2;

import com.evledex.R;
import com.evledex.uis.widget.BaseZoneItem;

import plugin.view.RootViewProvider;

/**
 * Binds layout r1, whose FrameLayout root holds one BaseZoneItem under id M0.
 */
public final class ItemCategoryGameBinding implements RootViewProvider {
    @NeverNull
    public final FrameLayout rootView;

    @NeverNull
    public final BaseZoneItem gameItem;

    private ItemCategoryGameBinding(@NeverNull FrameLayout rootView,
            @NeverNull BaseZoneItem gameItem) {
        this.rootView = rootView;
        this.gameItem = gameItem;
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
    public static ItemCategoryGameBinding inflate(@NeverNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NeverNull
    public static ItemCategoryGameBinding inflate(@NeverNull LayoutInflater inflater,
            @Nullable2 ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. With attachToParent true it must be non-null,
        // since addView is then called on it directly.
        View view = inflater.inflate(R.layout.r1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NeverNull
    public static ItemCategoryGameBinding bind(@NeverNull View rootView) {
        // The first missing child view breaks out with its id.
        int id;
        missingId: {
            id = R.id.M0;
            // The generic result is cast on assignment, so a view at M0 that is not a BaseZoneItem
            // throws ClassCastException rather than giving null.
            BaseZoneItem gameItem = ViewBindings.findChildViewById(rootView, id);
            if (gameItem == null) {
                break missingId;
            }

            return new ItemCategoryGameBinding((FrameLayout) rootView, gameItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
