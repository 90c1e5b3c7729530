/*
 * Binds the row inflated from R.layout.E2, whose root is a GrayLinearLayout, to sixteen child
 * views. These are a CheckBox, two ImageViews, four layouts, and nine text views, two of which are
 * AppCompatTextView. The inflate overloads hand the new tree to bind, which resolves the ids in
 * order from p1 to pe. It builds the binding only after every lookup succeeds; a missing child
 * ends binding with a NullPointerException that names its resource.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;
import com.evledex.uis.widget.GrayLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemRechargeSelectVoucherBinding implements ViewBinding {
    /**
     * The root is typed as the project widget GrayLinearLayout, so getRootLayout exposes that
     * class while getRoot returns the same object as a plain View.
     */
    @NonNull
    public final GrayLinearLayout rootLayout;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * This field is declared as AppCompatTextView rather than TextView, so the view with id sa
     * must be that class or a subclass, or the assignment in bind fails its cast.
     */
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * The same AppCompatTextView requirement applies to the view with id bd.
     */
    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    @NonNull
    public final TextView eighthText;

    @NonNull
    public final TextView ninthText;

    @NonNull
    public final RelativeLayout footerLayout;

    /**
     * The constructor takes seventeen parameters in field order. Since nine of them are text
     * views, only the argument positions in bind tie each id to its field.
     */
    private ItemRechargeSelectVoucherBinding(@NonNull GrayLinearLayout rootLayout,
            @NonNull CheckBox checkBox, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull FrameLayout frameLayout,
            @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout,
            @NonNull AppCompatTextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull AppCompatTextView fifthText, @NonNull TextView sixthText,
            @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
            @NonNull RelativeLayout footerLayout) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.linearLayout = linearLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public GrayLinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemRechargeSelectVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRechargeSelectVoucherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it supplies layout params during inflation; the attach happens
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.E2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRechargeSelectVoucherBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so the shared error path after the block can name
        // the exact view that was null. The sixteen lookups run in order and the first miss skips
        // the rest.
        missingId: {
            id = R.id.p1;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.C5;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.D5;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = R.id.o7;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.p7;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.F7;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.sa;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.Ta;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.Db;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = R.id.Eb;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.bd;
            AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = R.id.dd;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.ed;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.fd;
            TextView eighthText = ViewBindings.findChildViewById(rootView, id);
            if (eighthText == null) {
                break missingId;
            }

            id = R.id.qd;
            TextView ninthText = ViewBindings.findChildViewById(rootView, id);
            if (ninthText == null) {
                break missingId;
            }

            // footerLayout is looked up last, so when only it is missing, every earlier view has
            // already been found and the message names pe.
            id = R.id.pe;
            RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            // The root cast to GrayLinearLayout is the one type check that no lookup performs; a
            // root of another class throws ClassCastException here.
            return new ItemRechargeSelectVoucherBinding((GrayLinearLayout) rootView, checkBox, firstImage, secondImage, frameLayout, relativeLayout, linearLayout, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, footerLayout
            );
        }
        // The numeric id is mapped back to its resource name so the exception identifies the
        // absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
