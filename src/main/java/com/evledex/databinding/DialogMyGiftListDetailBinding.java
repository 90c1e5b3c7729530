/*
 * Binds nine required children of a dialog layout whose root is a MaxHeightView: two ImageViews,
 * six TextViews and one LinearLayout. inflate and inflateAndAttach inflate R.layout.l0 and hand
 * the root to bind. bind looks each child up by id in declaration order and builds the immutable
 * binding only when all nine are present. The first missing child ends the lookup chain with a
 * NullPointerException naming its resource id, so callers get either a fully populated binding or
 * an exception.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.MaxHeightView;

import androidx.viewbinding.ViewBinding;

public final class DialogMyGiftListDetailBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogMyGiftListDetailBinding} instance
     */
    @NonNull
    public final MaxHeightView rootLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView textView1;

    /**
     * Unlike the other children this one is a container; bind requires a view under R.id.r4, and
     * assigning it to a LinearLayout variable means a view of another type there fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    /**
     * The parameter order matches the field declaration order and the argument order used in bind.
     */
    private DialogMyGiftListDetailBinding(@NonNull MaxHeightView rootLayout,
            @NonNull ImageView imageView1, @NonNull TextView textView1,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull ImageView imageView2, @NonNull TextView textView4,
            @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.linearLayout = linearLayout;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    @NonNull
    public MaxHeightView getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogMyGiftListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogMyGiftListDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflated root is kept as the returned view because attach is false here; with true,
        // inflate would return parent instead, and the MaxHeightView cast in bind would be applied
        // to the wrong view.
        final View rootLayout = inflater.inflate(R.layout.l0, parent, false);
        if (attachToParent) {
            parent.addView(rootLayout);
        }
        return bind(rootLayout);
    }

    @NonNull
    public static DialogMyGiftListDetailBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Each step overwrites id before its lookup, so a break always carries the id of the child
        // that was not found; for instance, a missing R.id.u4 stops the chain before v4, w4 and y4
        // are tried.
        missingId: {
            id = R.id.q1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(imageView1 == null) {
                break missingId;
            }

            id = R.id.p4;
            TextView textView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView1 == null) {
                break missingId;
            }

            id = R.id.r4;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootLayout, id);
            if(linearLayout == null) {
                break missingId;
            }

            id = R.id.s4;
            TextView textView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView2 == null) {
                break missingId;
            }

            id = R.id.t4;
            TextView textView3 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView3 == null) {
                break missingId;
            }

            id = R.id.u4;
            ImageView imageView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(imageView2 == null) {
                break missingId;
            }

            id = R.id.v4;
            TextView textView4 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView4 == null) {
                break missingId;
            }

            id = R.id.w4;
            TextView textView5 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView5 == null) {
                break missingId;
            }

            id = R.id.y4;
            TextView textView6 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView6 == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a MaxHeightView.
            return new DialogMyGiftListDetailBinding((MaxHeightView) rootLayout, imageView1,
                    textView1, linearLayout, textView2, textView3, imageView2, textView4, textView5,
                    textView6);
        }
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
