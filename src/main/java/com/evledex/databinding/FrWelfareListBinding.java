/*
 * Binds the layout from R.layout.X0, a FrameLayout root holding one RecyclerView under R.id.H9,
 * the same id FrVipPriceTableBinding uses for its list. With a single lookup, bind needs no
 * tracking variable and names R.id.H9 directly when it throws.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrWelfareListBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final RecyclerView recyclerView;

    private FrWelfareListBinding(@NonNull FrameLayout rootFrame,
            @NonNull RecyclerView recyclerView) {
        this.rootFrame = rootFrame;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns a binding only when the RecyclerView is present; otherwise it throws
     * NullPointerException with that id's resource name. A root that is not a FrameLayout fails
     * the cast.
     */
    @NonNull
    public static FrWelfareListBinding bind(@NonNull View view) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.H9);
        if (recyclerView != null) {
            return new FrWelfareListBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.H9)));
    }

    @NonNull
    public static FrWelfareListBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached; when requested, attaching is done by addView before binding, which
        // needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.X0, viewGroup, false);
        boolean shouldAttach = attachToParent;
        if (shouldAttach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrWelfareListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public FrameLayout getRootFrame() {
        return rootFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootFrame;
    }
}
