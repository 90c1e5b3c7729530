/*
 * Binds layout a0, keeping a LinearLayout root, an image view, a RecyclerView and two text views
 * in final fields. inflate creates the view tree and passes it to bind, which resolves each child
 * by id beneath the given root. Any absent child ends binding with a NullPointerException naming
 * it.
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
 * Binding for {@link R.layout#a0}.
 */
public final class DialogGameGiftListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RecyclerView giftList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView emptyText;

    private DialogGameGiftListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView closeImage,
            @NonNull RecyclerView giftList,
            @NonNull TextView titleText,
            @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.closeImage = closeImage;
        this.giftList = giftList;
        this.titleText = titleText;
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
    public static DialogGameGiftListBinding bind(@NonNull View view) {
        int id;
        // Lookups search only beneath the view passed in. Ids such as r5, H9 and Hc, which other
        // bindings here also use, therefore resolve to this layout's own children. The order is
        // r5, H9, wc, Hc, and id holds the id being checked, so a missing wc produces a message
        // naming wc.
        missingId: {
            id = R.id.r5;
            ImageView closeImage = ViewBindings.findChildViewById(view, R.id.r5);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.H9;
            RecyclerView giftList = ViewBindings.findChildViewById(view, R.id.H9);
            if (giftList == null) {
                break missingId;
            }

            id = R.id.wc;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.wc);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Hc;
            TextView emptyText = ViewBindings.findChildViewById(view, R.id.Hc);
            if (emptyText == null) {
                break missingId;
            }

            // The cast to LinearLayout runs after every child is found. A root of another type
            // throws ClassCastException instead of the missing-view exception.
            return new DialogGameGiftListBinding((LinearLayout) view, closeImage, giftList, titleText, emptyText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment leaves the returned root detached, and its XML layout
        // parameters are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGameGiftListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the inflater returns layout a0's root and not the parent.
        // Attaching happens afterwards, and only when attachToParent is true, so in that case the
        // parent must be non-null.
        View root = inflater.inflate(R.layout.a0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
