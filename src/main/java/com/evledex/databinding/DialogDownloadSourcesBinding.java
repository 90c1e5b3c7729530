/*
 * Holds typed references to the root LinearLayout and the five child views of layout X that must
 * be present. A caller either inflates the layout through one of the inflate methods or hands an
 * existing view to bind. Both paths end in bind, which looks the children up in a fixed order and
 * stops at the first one that is absent. The fields are final, so a binding keeps pointing at the
 * views it found when it was bound.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@link R.layout#X}.
 */
public final class DialogDownloadSourcesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final RecyclerView sourceList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View divider;

    private DialogDownloadSourcesBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView topImage,
            @NonNull ImageView bottomImage,
            @NonNull RecyclerView sourceList,
            @NonNull TextView titleText,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.sourceList = sourceList;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same object as getRootLayout, but typed as a plain View as the ViewBinding
     * interface requires.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogDownloadSourcesBinding bind(@NonNull View view) {
        int id;
        // Each step stores its id in id before the lookup, then leaves this labelled block if the
        // child is not found. The throw after the block therefore knows which id failed. For
        // example, if r5 resolves but w5 does not, id still holds w5 and the message ends with
        // w5's full resource name. Lookups stop at the first miss, so later ids such as H9 are
        // never checked.
        missingId: {
            id = R.id.r5;
            ImageView topImage = ViewBindings.findChildViewById(view, R.id.r5);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.w5;
            ImageView bottomImage = ViewBindings.findChildViewById(view, R.id.w5);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.H9;
            RecyclerView sourceList = ViewBindings.findChildViewById(view, R.id.H9);
            if (sourceList == null) {
                break missingId;
            }

            id = R.id.Fb;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.Fb);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ce;
            View divider = ViewBindings.findChildViewById(view, R.id.ce);
            if (divider == null) {
                break missingId;
            }

            // The root is cast only after all five children have been found. A root of another
            // type throws ClassCastException here rather than the missing-view exception.
            return new DialogDownloadSourcesBinding((LinearLayout) view, topImage, bottomImage, sourceList, titleText, divider);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogDownloadSourcesBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated view stays detached and has no container
        // to resolve its XML layout parameters against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadSourcesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated layout itself
        // rather than the parent. Attaching is then done by hand, which means attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.X, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
