package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import marker.NonNullMarker;
import app.marker.Nullable2;

import com.evledex.R;

import plugin.view.RootViewProvider;

/**
 * Binding for {@link R.layout#d0}.
 */
public final class DialogGameVoucherBinding implements RootViewProvider {
    @NonNullMarker
    public final LinearLayout rootLayout;

    @NonNullMarker
    public final RecyclerView voucherList;

    @NonNullMarker
    public final TextView emptyText;

    private DialogGameVoucherBinding(
            @NonNullMarker LinearLayout rootLayout,
            @NonNullMarker RecyclerView voucherList,
            @NonNullMarker TextView emptyText) {
        this.rootLayout = rootLayout;
        this.voucherList = voucherList;
        this.emptyText = emptyText;
    }

    @NonNullMarker
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNullMarker
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNullMarker
    public static DialogGameVoucherBinding bind(@NonNullMarker View view) {
        int id;
        missingId: {
            // id is set before each lookup so the exception can name the first missing view.
            id = R.id.H9;
            RecyclerView voucherList = ViewBindings.findChildViewById(view, R.id.H9);
            if (voucherList == null) {
                break missingId;
            }

            id = R.id.Hc;
            TextView emptyText = ViewBindings.findChildViewById(view, R.id.Hc);
            if (emptyText == null) {
                break missingId;
            }

            // The root is cast, so a non-LinearLayout root throws ClassCastException instead of
            // the missing-view error.
            return new DialogGameVoucherBinding((LinearLayout) view, voucherList, emptyText);
        }
        // Only a break leads here. id holds the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNullMarker
    public static DialogGameVoucherBinding inflate(@NonNullMarker LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNullMarker
    public static DialogGameVoucherBinding inflate(
            @NonNullMarker LayoutInflater inflater,
            @Nullable2 ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached while inflating. The explicit addView below does that, and a
        // null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.d0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
