/*
 * Binds a layout rooted in MaxHeightView to a LinearLayout and a RecyclerView, both found by ID.
 * inflate creates the root and bind wires it up. bind builds an instance only when both children
 * exist; otherwise it throws, naming the first missing ID.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.evledex.R;
import com.evledex.uis.widget.MaxHeightView;

import androidx.viewbinding.ViewBinding;

public final class DialogContactCustomerBinding implements ViewBinding {

    @NonNull
    public final MaxHeightView rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView contactList;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private DialogContactCustomerBinding(@NonNull MaxHeightView rootLayout, @NonNull LinearLayout headerLayout, @NonNull RecyclerView contactList) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.contactList = contactList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public MaxHeightView getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public static DialogContactCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the inflated root reaches bind. If attachToParent is true,
        // addView then requires a non-null parent.
        View root = inflater.inflate(R.layout.U, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContactCustomerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.n2;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.n2);
            if (headerLayout != null) {
                id = R.id.o2;
                RecyclerView contactList = ViewBindings.findChildViewById(rootView, R.id.o2);
                if (contactList != null) {
                    // The root cast assumes a MaxHeightView, so another root type throws
                    // ClassCastException even though both children were found.
                    return new DialogContactCustomerBinding((MaxHeightView) rootView, headerLayout, contactList);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
