/*
 * Binds layout d0: a LinearLayout root holding a RecyclerView and a TextView, kept in final
 * fields. The inflate methods create the view tree and pass its root to bind. bind fetches both
 * children by id and throws NullPointerException naming whichever is missing first.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@link R.layout#d0}.
 */
public final class DialogGameVoucherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView voucherList;

    @NonNull
    public final TextView emptyText;

    private DialogGameVoucherBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView voucherList,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.voucherList = voucherList;
        this.emptyText = emptyText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogGameVoucherBinding bind(@NonNull View view) {
        int id;
        // H9 is checked before Hc, and id is set ahead of each lookup. If H9 is absent, the
        // message names H9 and Hc is never looked up. If H9 is found and Hc is not, id holds Hc.
        missingId: {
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

            // The cast to LinearLayout happens only after both children are found. A root of
            // another type throws ClassCastException rather than the missing-view exception.
            return new DialogGameVoucherBinding((LinearLayout) view, voucherList, emptyText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameVoucherBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that bind receives layout d0's root. With attachToParent
        // true, the parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.d0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
