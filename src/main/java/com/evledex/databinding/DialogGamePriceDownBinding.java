/*
 * Binds layout c0 under a FrameLayout root and holds ten required children: an EditText, a
 * GridLayout, an ImageView, two LinearLayouts, an AppCompatSpinner and four TextViews. The inflate
 * methods create the tree and hand the root to bind. bind resolves every child in a fixed order
 * and throws NullPointerException at the first absent id. Once built, the binding exposes the
 * views through final fields and never looks them up again.
 */
package com.evledex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evledex.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for {@link R.layout#c0}.
 */
public final class DialogGamePriceDownBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout priceLayout;

    @NonNull
    public final EditText priceInput;

    @NonNull
    public final GridLayout optionGrid;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout serverLayout;

    /**
     * Declared as AppCompatSpinner, so the view found under X9 must be that type or a subclass.
     * Otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatSpinner serverSpinner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView confirmText;

    /**
     * Stores the views exactly as bind passes them. The parameter order must match the argument
     * order in bind, because several parameters share a type and a swap would compile without
     * error.
     */
    private DialogGamePriceDownBinding(
            @NonNull FrameLayout rootLayout,
            @NonNull LinearLayout priceLayout,
            @NonNull EditText priceInput,
            @NonNull GridLayout optionGrid,
            @NonNull ImageView closeImage,
            @NonNull LinearLayout serverLayout,
            @NonNull AppCompatSpinner serverSpinner,
            @NonNull TextView titleText,
            @NonNull TextView priceText,
            @NonNull TextView discountText,
            @NonNull TextView confirmText) {
        this.rootLayout = rootLayout;
        this.priceLayout = priceLayout;
        this.priceInput = priceInput;
        this.optionGrid = optionGrid;
        this.closeImage = closeImage;
        this.serverLayout = serverLayout;
        this.serverSpinner = serverSpinner;
        this.titleText = titleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.confirmText = confirmText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Either returns a binding with all eleven fields set or throws. It never returns null and
     * never returns a partly filled binding.
     */
    @NonNull
    public static DialogGamePriceDownBinding bind(@NonNull View view) {
        int id;
        // The ten lookups run in the order u1, q3, z4, r5, t7, X9, ha, Ia, wc, wd. Each step
        // stores its id in id before the lookup and leaves the block on a miss. For example, if
        // the first nine are found but wd is absent, id holds wd and the message ends with wd's
        // resource name. If u1 is absent, none of the other nine are looked up.
        missingId: {
            id = R.id.u1;
            LinearLayout priceLayout = ViewBindings.findChildViewById(view, R.id.u1);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.q3;
            EditText priceInput = ViewBindings.findChildViewById(view, R.id.q3);
            if (priceInput == null) {
                break missingId;
            }

            id = R.id.z4;
            GridLayout optionGrid = ViewBindings.findChildViewById(view, R.id.z4);
            if (optionGrid == null) {
                break missingId;
            }

            id = R.id.r5;
            ImageView closeImage = ViewBindings.findChildViewById(view, R.id.r5);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.t7;
            LinearLayout serverLayout = ViewBindings.findChildViewById(view, R.id.t7);
            if (serverLayout == null) {
                break missingId;
            }

            id = R.id.X9;
            AppCompatSpinner serverSpinner = ViewBindings.findChildViewById(view, R.id.X9);
            if (serverSpinner == null) {
                break missingId;
            }

            id = R.id.ha;
            TextView titleText = ViewBindings.findChildViewById(view, R.id.ha);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Ia;
            TextView priceText = ViewBindings.findChildViewById(view, R.id.Ia);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.wc;
            TextView discountText = ViewBindings.findChildViewById(view, R.id.wc);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.wd;
            TextView confirmText = ViewBindings.findChildViewById(view, R.id.wd);
            if (confirmText == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all ten children exist. A root of another
            // type throws ClassCastException here rather than the missing-view exception.
            return new DialogGamePriceDownBinding((FrameLayout) view, priceLayout, priceInput, optionGrid, closeImage, serverLayout, serverSpinner, titleText, priceText, discountText, confirmText);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogGamePriceDownBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attachment returns a detached root whose XML layout parameters are
        // not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGamePriceDownBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the inflater returns layout c0's own root
        // rather than the parent. Adding the view to the parent is done below and only when
        // attachToParent is true, so a null parent is allowed only with false.
        View root = inflater.inflate(R.layout.c0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
