/*
 * Binds eleven required children of a dialog layout rooted in a ConstraintLayout: three
 * ImageViews, five TextViews, one TopLeftDrawableTextView and two Guidelines. inflate and
 * inflateAndAttach inflate R.layout.m0 and pass the root to bind. bind looks the children up by
 * id, image views first and guidelines last, and constructs the binding only when all eleven are
 * found. Any absent child aborts with a NullPointerException naming its resource id, so a returned
 * binding has every field non-null.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.TopLeftDrawableTextView;

import androidx.viewbinding.ViewBinding;

public final class DialogObtainCpsAccountSuccessBinding implements ViewBinding {
    /**
     * The root view of this {@link DialogObtainCpsAccountSuccessBinding} instance
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    /**
     * The guidelines are declared among the fields before the text views, but the constructor
     * takes them last and bind looks them up last.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TopLeftDrawableTextView topLeftDrawableTextView;

    @NonNull
    public final TextView textView5;

    /**
     * Parameter order differs from field declaration order: the two Guidelines come after
     * textView5 here, so callers must pass them at the end, as bind does.
     */
    private DialogObtainCpsAccountSuccessBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView imageView1, @NonNull ImageView imageView2,
            @NonNull ImageView imageView3, @NonNull TextView textView1, @NonNull TextView textView2,
            @NonNull TextView textView3, @NonNull TextView textView4,
            @NonNull TopLeftDrawableTextView topLeftDrawableTextView, @NonNull TextView textView5,
            @NonNull Guideline guideline1, @NonNull Guideline guideline2) {
        this.rootLayout = rootLayout;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.topLeftDrawableTextView = topLeftDrawableTextView;
        this.textView5 = textView5;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static DialogObtainCpsAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static DialogObtainCpsAccountSuccessBinding inflateAndAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the new root itself, which bind then casts to
        // ConstraintLayout; attaching with true would return parent instead.
        final View rootLayout = inflater.inflate(R.layout.m0, parent, false);
        // A true attachToParent requires a non-null container, since addView is called on parent
        // directly.
        if (attachToParent) {
            parent.addView(rootLayout);
        }
        return bind(rootLayout);
    }


    @NonNull
    public static DialogObtainCpsAccountSuccessBinding bind(@NonNull View rootLayout) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // All eleven lookups share one failure exit: a missing view breaks out with id set to that
        // view's id, so a missing R.id.G2 leaves id at R.id.G2 and skips the H2, D4 and F4
        // lookups.
        missingId: {
            id = R.id.N0;
            ImageView imageView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(imageView1 == null) {
                break missingId;
            }

            id = R.id.v2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(imageView2 == null) {
                break missingId;
            }

            id = R.id.x2;
            ImageView imageView3 = ViewBindings.findChildViewById(rootLayout, id);
            if(imageView3 == null) {
                break missingId;
            }

            id = R.id.A2;
            TextView textView1 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView1 == null) {
                break missingId;
            }

            id = R.id.C2;
            TextView textView2 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView2 == null) {
                break missingId;
            }

            id = R.id.E2;
            TextView textView3 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView3 == null) {
                break missingId;
            }

            id = R.id.F2;
            TextView textView4 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView4 == null) {
                break missingId;
            }

            id = R.id.G2;
            // The variable's type is the custom TopLeftDrawableTextView, so a view of another type
            // under this id makes the assignment throw ClassCastException rather than reaching the
            // null check.
            TopLeftDrawableTextView topLeftDrawableTextView = ViewBindings.findChildViewById(rootLayout, id);
            if(topLeftDrawableTextView == null) {
                break missingId;
            }

            id = R.id.H2;
            TextView textView5 = ViewBindings.findChildViewById(rootLayout, id);
            if(textView5 == null) {
                break missingId;
            }

            // Guidelines are views too, so they are found and null-checked the same way as the
            // visible children.
            id = R.id.D4;
            Guideline guideline1 = ViewBindings.findChildViewById(rootLayout, id);
            if(guideline1 == null) {
                break missingId;
            }

            id = R.id.F4;
            Guideline guideline2 = ViewBindings.findChildViewById(rootLayout, id);
            if(guideline2 == null) {
                break missingId;
            }

            // Arguments are passed in constructor order, with the guidelines last, and the root
            // must be a ConstraintLayout for the cast to succeed.
            return new DialogObtainCpsAccountSuccessBinding((ConstraintLayout) rootLayout, imageView1,
                    imageView2, imageView3, textView1, textView2, textView3, textView4, topLeftDrawableTextView,
                    textView5, guideline1, guideline2);
        }
        // Only the failure path reaches here; the numeric id is resolved to its full resource name
        // for the message.
        String missingId = rootLayout.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
