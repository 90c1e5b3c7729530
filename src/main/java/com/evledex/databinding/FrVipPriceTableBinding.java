/*
 * Binds the layout from R.layout.V0, whose root is a NestedScrollView, to four typed child views.
 * bind checks the four ids in order and throws, naming the first one that is absent. inflate and
 * inflateAttached only create the view tree and hand its root to bind.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

public final class FrVipPriceTableBinding implements ViewBinding {
    /**
     * Not looked up by id: it is the view given to bind, cast to NestedScrollView.
     */
    @NonNull
    public final NestedScrollView rootScrollView;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout footerLayout;

    private FrVipPriceTableBinding(@NonNull NestedScrollView rootScrollView,
            @NonNull LinearLayout headerLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText,
            @NonNull LinearLayout footerLayout) {
        this.rootScrollView = rootScrollView;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
    }

    /**
     * The nested ifs stop at the first missing child, and missingId already holds its id, so the
     * message names that view. For example, a layout lacking R.id.le passes the R.id.D7 and
     * R.id.H9 checks and then reports R.id.le's resource name.
     */
    @NonNull
    public static FrVipPriceTableBinding bind(@NonNull View view) {
        // Tracks the id of the view being looked up, for the error message
        int missingId = R.id.D7;
        LinearLayout headerLayout = ViewBindings.findChildViewById(view, missingId);
        if (headerLayout != null) {
            missingId = R.id.H9;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, missingId);
            if (recyclerView != null) {
                missingId = R.id.le;
                TextView emptyText = ViewBindings.findChildViewById(view, missingId);
                if (emptyText != null) {
                    missingId = R.id.me;
                    LinearLayout footerLayout = ViewBindings.findChildViewById(view, missingId);
                    if (footerLayout != null) {
                        // The cast throws ClassCastException if the given root is not a
                        // NestedScrollView.
                        return new FrVipPriceTableBinding((NestedScrollView) view, headerLayout, recyclerView, emptyText, footerLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static FrVipPriceTableBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false here, so attaching, when asked for, happens through addView before
        // binding, and then needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.V0, viewGroup, false);
        boolean shouldAttach = attachToParent;
        if (shouldAttach) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrVipPriceTableBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the returned root is detached and must be added to a container by
        // the caller.
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public NestedScrollView getRootScrollView() {
        return rootScrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootScrollView;
    }
}
