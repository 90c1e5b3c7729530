/*
 * Binds an inflated layout whose root is a SwipeRefreshLayout holding one RecyclerView, and
 * exposes both through final fields. Inflation ends in bind, which finds the RecyclerView among
 * the root's descendants and reuses the root itself as the refresh layout. As a result, rootView
 * and refreshLayout always reference the same object.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evledex.R;

public final class LayoutBaseListBinding implements ViewBinding {
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private LayoutBaseListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.T2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBaseListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the error below can name the missing view.
        int id;
        missingId: {
            id = R.id.H9;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.H9);
            if (recyclerView == null) {
                break missingId;
            }

            // The refresh layout is the root, not a child, so it is taken by cast rather than
            // looked up; findChildViewById only searches below the root and would return null for
            // it.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new LayoutBaseListBinding((SwipeRefreshLayout) rootView, recyclerView, refreshLayout);
        }
        // Reached only when the RecyclerView lookup fails, so that is the only id this binding can
        // report.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
